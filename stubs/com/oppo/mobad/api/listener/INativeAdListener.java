/* Stand-in for the OPPO ads SDK (an ad service, not rebuilt). */
package com.oppo.mobad.api.listener;

import com.oppo.mobad.api.entity.NativeAdData;

import java.util.List;

public interface INativeAdListener {
    void onAdSuccess(List<NativeAdData> ads);

    void onAdFailed(String msg);
}
