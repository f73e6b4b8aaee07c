/* Replacement for the channel SDK layer (outside code that no registry serves): an ad plugin. */
package b.h.i;

import android.content.res.Configuration;

public interface d_2 {
    void doOnConfigurationChanged(Configuration newConfig);

    void doOnLowMemory();

    void doOnTerminate();

    void doOnTrimMemory();
}
