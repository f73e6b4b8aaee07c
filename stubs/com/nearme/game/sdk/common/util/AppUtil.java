/* Stand-in for the OPPO game-center SDK (a platform service, not rebuilt): ends the game by finishing its activity, never the process. */
package com.nearme.game.sdk.common.util;

import android.app.Activity;

public class AppUtil {
    public static void exitGameProcess(Activity activity) {
        activity.finish();
    }
}
