/*
 * Keeps NativeBannerAd's loading and row building and overrides only place: the row stacks
 * vertically with a Close button after the picture and text, and sits centred at 280 dp wide.
 */
package com.velsavex.jni;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 原生插屏: one native ad for posId, loaded and filled as NativeBannerAd does, but centred over the
 * game with a close control.
 */
public class NativeInterstitialAd extends NativeBannerAd {

    public NativeInterstitialAd(Activity activity, String posId, int iconType) {
        super(activity, posId, iconType);
    }

    @Override
    protected void place(LinearLayout ad) {
        // Vertical order makes the button the third child (index 2), which JNIHelperTest clicks to
        // close the ad.
        ad.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row is removed; the overlay stays, so a later load of this instance can
                // fill it again.
                container.removeAllViews();
            }
        });
        ad.addView(close);
        // 280 dp is 420 px at density 1.5; the height follows the content.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(JNIHelper.dip2px(activity, 280),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(ad, lp);
    }
}
