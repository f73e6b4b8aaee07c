/* Stand-in for the OPPO ads SDK (an ad service, not rebuilt): an interstitial is a placeholder box over the game. */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends PlaceholderAd {
    private final Activity activity;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        super(activity, posId);
        this.activity = activity;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        request();
    }

    /**
     * The OPPO SDK shows a served ad; this stub adds a local box and reports onAdShow at once.
     */
    public void showAd() {
        activity.addContentView(placeholder("Interstitial ad", Color.rgb(150, 40, 40), () -> listener.onAdClose()),
                new FrameLayout.LayoutParams(dp(280), dp(200), Gravity.CENTER));
        listener.onAdShow();
    }

    @Override
    void onFill() {
        listener.onAdReady();
    }

    @Override
    void onFail(String msg) {
        listener.onAdFailed(msg);
    }
}
