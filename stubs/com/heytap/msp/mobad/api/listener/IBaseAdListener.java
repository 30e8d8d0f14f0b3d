package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the mobad ad SDK: the failure callbacks that every ad listener has.
 */
public interface IBaseAdListener {
    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);
}
