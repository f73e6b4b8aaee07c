/* Replacement for the channel SDK layer (outside code that no registry serves): keeps the application context. */
package b.h.j.a;

import android.content.Context;

public class a {
    public final Context context;

    public a(Context context) {
        this.context = context.getApplicationContext();
    }
}
