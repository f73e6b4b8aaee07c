/* Stand-in for the OPPO ads SDK (an ad service, not rebuilt). */
package com.oppo.mobad.api.listener;

public interface IBannerAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(String msg);

    void onAdClose();

    void onAdClick();
}
