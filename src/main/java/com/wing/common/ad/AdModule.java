/*
 * AdService calls init on every module once, after all four exist, then show (or hide, for the
 * banner) when the script asks; subclasses use the protected activity.
 */
package com.wing.common.ad;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base of the ad modules: each is created with the game's activity, then initialised once.
 */
public abstract class AdModule {
    protected Cocos2dxActivity activity;

    public AdModule(Cocos2dxActivity activity) {
        this.activity = activity;
    }

    public abstract void init();

    public abstract void show();

    public abstract void hide();
}
