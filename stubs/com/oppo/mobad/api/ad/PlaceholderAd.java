/* Stand-in for the OPPO ads SDK (an ad service, not rebuilt): what its placeholder ads share. */
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

abstract class PlaceholderAd {
    final Context context;
    final String posId;
    private final Handler main = new Handler(Looper.getMainLooper());

    PlaceholderAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    /** Fills while the device has a connected network; answers on the main thread after the call returns. */
    void request() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        post(() -> {
            if (online) onFill();
            else onFail("no network: ad " + posId + " not filled");
        });
    }

    abstract void onFill();

    abstract void onFail(String msg);

    void post(Runnable task) {
        main.post(task);
    }

    int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A solid box with a label, and a close control that hides it and then runs onClose. */
    View placeholder(String label, int color, final Runnable onClose) {
        final FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(color);
        TextView text = new TextView(context);
        text.setText(label + " " + posId);
        text.setTextColor(Color.WHITE);
        box.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            box.setVisibility(View.GONE);
            onClose.run();
        });
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return box;
    }
}
