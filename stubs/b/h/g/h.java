/* Replacement for the channel SDK layer's logger (outside code that no registry serves). */
package b.h.g;

import android.util.Log;

public class h {
    /** Logs msg under tag while aa.b.c.a.isLog(true) is in force. */
    public static void a(String tag, String msg) {
        if (aa.b.c.a.log) {
            Log.i(tag, msg);
        }
    }
}
