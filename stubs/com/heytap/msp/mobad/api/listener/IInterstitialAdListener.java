package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the mobad ad SDK's listener of the same name.
 */
public interface IInterstitialAdListener extends IBaseAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
