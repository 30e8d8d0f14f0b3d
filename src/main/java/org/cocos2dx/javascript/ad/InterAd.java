/*
 * Wraps an SDK interstitial ad behind the AdModule show and load calls. init creates the ad with
 * its listener and starts a load. The listener's onAdReady sets isReady, and show consumes that
 * flag to display one ad; otherwise show only requests another load. init must run first, because
 * load and show use the ad object it creates.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.wing.common.MainActivity;
import com.wing.common.ad.AdModule;

import org.cocos2dx.lib.Cocos2dxActivity;

public class InterAd extends AdModule {
    private InterstitialAd mInterstitialAd;
    private boolean isReady=false;

    public InterAd(Cocos2dxActivity activity) {
        super(activity);
    }

    @Override
    public void init() {
        mInterstitialAd = new InterstitialAd(activity, "INTER_POS_ID");
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                isReady=true;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(String msg) {
                Log.d(MainActivity.TAG,"Banner on ad failed:"+msg);
            }

            @Override
            public void onAdFailed(int code, String msg) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
        load();
    }

    public void load() {
        mInterstitialAd.loadAd();
    }

    @Override
    public void show() {
        // The flag is cleared before display, so the next show call finds it false and starts a
        // new load instead of reusing this ad.
        if (isReady){
            isReady=false;
            activity.runOnUiThread(() -> {
                mInterstitialAd.showAd();
            });
        }else {
            load();
        }
    }

    @Override
    public void hide() {

    }
}
