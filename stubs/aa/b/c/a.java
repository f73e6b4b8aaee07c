/*
 * Replacement for the channel SDK layer (outside code that no registry serves): its entry point,
 * with only the members this project calls.
 */
package aa.b.c;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import b.h.h.c_2;
import b.h.i.b_2;
import b.h.i.e_2;
import b.h.i.g;
import b.h.i.h;

public class a {
    public static boolean log = false;
    public static b_2 listenerA;
    public static e_2 listenerD;
    public static b.h.i.c_2 listenerB;
    public static g listenerC;

    public static void isLog(boolean on) {
        log = on;
    }

    /** Keeps the listeners, initialises each statistics plugin and asks for the SDK's permissions (code 100). */
    public static void init(Activity activity, b_2 a, e_2 d, b.h.i.c_2 b, g c) {
        listenerA = a;
        listenerD = d;
        listenerB = b;
        listenerC = c;
        for (h plugin : c_2.b_4.values()) {
            plugin.init(activity, b);
        }
        activity.requestPermissions(c_2.PERMISSIONS, 100);
    }

    public static void fullScreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void doApplication(Application application) {
        for (h plugin : c_2.b_4.values()) {
            plugin.doApplication(application);
        }
    }

    public static void doPause() {
        for (h plugin : c_2.b_4.values()) {
            plugin.doPause();
        }
    }

    public static void doRestart() {
        for (h plugin : c_2.b_4.values()) {
            plugin.doRestart();
        }
    }

    public static void doResume() {
        for (h plugin : c_2.b_4.values()) {
            plugin.doResume();
        }
    }
}
