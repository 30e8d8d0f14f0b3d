package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Stand-in for the mobad ad SDK's rewarded video: a shown video always plays to its end, then the
 * user closes it.
 */
public class RewardVideoAd extends MobAd {
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, "reward video", posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        load(listener, listener::onAdSuccess);
    }

    public boolean isReady() {
        return isLoaded();
    }

    public void showAd() {
        show(listener::onVideoPlayStart, listener::onVideoPlayComplete, listener::onReward,
                () -> listener.onVideoPlayClose(0));
    }
}
