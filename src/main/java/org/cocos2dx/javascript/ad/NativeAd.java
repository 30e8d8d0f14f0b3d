/*
 * Drives an SDK interstitial video ad. init builds the ad with a listener and loads it, onAdReady
 * marks it ready, and show plays it once for each ready signal. Closing a video loads the next one
 * right away, so repeated shows usually find an ad waiting. When nothing is ready, show pops a
 * short toast on the UI thread and requests another load.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.wing.common.MainActivity;
import com.wing.common.ad.AdModule;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeAd extends AdModule {

    private InterstitialVideoAd mInterstitialVideoAd;
    private boolean isReady=false;

    public NativeAd(Cocos2dxActivity activity) {
        super(activity);
    }

    @Override
    public void init() {
        mInterstitialVideoAd = new InterstitialVideoAd(activity, "NATIVE_POS_ID", new IInterstitialVideoAdListener() {
            @Override
            public void onAdReady() {
                isReady=true;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onAdClose() {
                // Reloads right after each close; that reload is what sets isReady again for the
                // next show.
                mInterstitialVideoAd.loadAd();
            }

            @Override
            public void onAdFailed(String msg) {
                Log.d(MainActivity.TAG,"Inter on ad failed:"+msg);
            }

            @Override
            public void onAdFailed(int code, String msg) {

            }

            @Override
            public void onAdClick() {

            }
        });
        load();
    }

    public void load() {
        mInterstitialVideoAd.loadAd();
    }

    @Override
    public void show() {
        if (isReady){
            // Cleared before display so the same loaded video is not shown twice; it becomes true
            // again only through onAdReady after a later load.
            isReady=false;
            activity.runOnUiThread(() -> {
                mInterstitialVideoAd.showAd();
            });
        }else{
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, "暂无广告", Toast.LENGTH_SHORT).show();
            });
            load();
        }
    }

    @Override
    public void hide() {

    }
}
