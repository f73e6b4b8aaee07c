/* Stand-in for the OPPO ads SDK (an ad service, not rebuilt): a banner is a placeholder bar that shows once loaded. */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

public class BannerAd extends PlaceholderAd {
    private IBannerAdListener listener;
    private final View view;

    public BannerAd(Activity activity, String posId) {
        super(activity, posId);
        view = placeholder("Banner ad", Color.rgb(20, 110, 60), () -> listener.onAdClose());
        view.setMinimumHeight(dp(50));
        view.setVisibility(View.GONE);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return view;
    }

    public void loadAd() {
        request();
    }

    @Override
    void onFill() {
        view.setVisibility(View.VISIBLE);
        listener.onAdReady();
        listener.onAdShow();
    }

    @Override
    void onFail(String msg) {
        listener.onAdFailed(msg);
    }
}
