package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the mobad ad SDK's listener of the same name.
 */
public interface IRewardVideoAdListener extends IBaseAdListener {
    void onAdSuccess();

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... objects);

    void onVideoPlayStart();

    void onVideoPlayError(String msg);

    void onVideoPlayComplete();

    void onAdClick(long l);

    void onVideoPlayClose(long l);
}
