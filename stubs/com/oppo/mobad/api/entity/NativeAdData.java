/* Stand-in for the OPPO ads SDK (an ad service, not rebuilt): one native ad; show and click reports are logged. */
package com.oppo.mobad.api.entity;

import android.util.Log;
import android.view.View;

public class NativeAdData {
    public static final String TAG = "NativeAdData";
    private final String posId;
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String imgUrl;

    public NativeAdData(String posId, String title, String desc, String iconUrl, String imgUrl) {
        this.posId = posId;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void onAdShow(View view) {
        Log.i(TAG, "show " + posId);
    }

    public void onAdClick(View view) {
        Log.i(TAG, "click " + posId);
    }
}
