/* Replacement for the channel SDK layer (outside code that no registry serves): a pay plugin. */
package b.h.i;

import android.content.res.Configuration;

public interface a {
    void doOnConfigurationChanged(Configuration newConfig);

    void doOnLowMemory();

    void doOnTerminate();

    void doOnTrimMemory();
}
