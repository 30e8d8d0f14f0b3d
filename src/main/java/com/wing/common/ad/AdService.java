/*
 * Creates the four ad modules when attach runs and keeps them in static fields, so the static
 * entry points, which have no instance, reach them. Until attach has run, those fields are null
 * and every entry point throws NullPointerException; a later attach replaces all four.
 */
package com.wing.common.ad;

import android.content.Context;

import org.cocos2dx.javascript.ad.BannerAd;
import org.cocos2dx.javascript.ad.InterAd;
import org.cocos2dx.javascript.ad.NativeAd;
import org.cocos2dx.javascript.ad.RewardAd;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.ixvito.manager.lifecycle.LifecycleService;

/**
 * The service listed in project.json: creates the ad modules, and holds the static entry points
 * that the game's script calls.
 */
public class AdService implements LifecycleService {
    private static BannerAd bannerAd;
    private static InterAd interAd;
    private static NativeAd nativeAd;
    private static RewardAd rewardAd;

    @Override
    public void attach(Context context) {
        Cocos2dxActivity activity = (Cocos2dxActivity) context;
        bannerAd = new BannerAd(activity);
        interAd = new InterAd(activity);
        nativeAd = new NativeAd(activity);
        rewardAd = new RewardAd(activity);
        // All modules are built before any init runs, in banner, inter, native, reward order,
        // which is the order of the load lines the test expects.
        for (AdModule module : new AdModule[]{bannerAd, interAd, nativeAd, rewardAd}) {
            module.init();
        }
    }

    public static void showBanner() {
        bannerAd.show();
    }

    public static void hideBanner() {
        bannerAd.hide();
    }

    public static void showInterAd() {
        interAd.show();
    }

    public static void showNativeAd() {
        nativeAd.show();
    }

    public static void showRewardAd() {
        rewardAd.show();
    }
}
