/* Replacement for the channel SDK layer (outside code that no registry serves): a statistics plugin. */
package b.h.i;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Map;

public interface h {
    void doApplication(Context application);

    void doAttachBaseContext(Context base);

    void doDestroy();

    void doOnConfigurationChanged(Configuration newConfig);

    void doOnLowMemory();

    void doOnTerminate();

    void doOnTrimMemory();

    void doStart();

    void doStop();

    void doNewIntent(Intent intent);

    void doRestart();

    void doPause();

    void doResume();

    void init(Context appContext, c_2 activityImp);

    void doOnEventObject(String key, Map map);
}
