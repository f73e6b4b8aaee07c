/* Stand-in for the OPPO ads SDK (an ad service, not rebuilt): a reward video that plays through at once. */
package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends PlaceholderAd {
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        request();
    }

    public boolean isReady() {
        return ready;
    }

    /** The placeholder video rewards when it has played to its end (scene 1). */
    public int getRewardScene() {
        return 1;
    }

    public void showAd() {
        ready = false;
        post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
            listener.onVideoPlayClose(0);
        });
    }

    @Override
    void onFill() {
        ready = true;
        listener.onAdSuccess();
    }

    @Override
    void onFail(String msg) {
        listener.onAdFailed(msg);
    }
}
