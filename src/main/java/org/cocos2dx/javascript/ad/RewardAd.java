/*
 * Shows rewarded videos and reports the outcome to the game's JavaScript through
 * onVideoAdComplete, passing 1 for a granted reward and 0 otherwise. The SDK listener sets
 * videoWatch when a reward is earned, so the close callback can tell a finished watch from an
 * early exit. It sets isLoadFail when loading fails, so show knows to retry. JS calls are posted
 * to the GL thread, where the Cocos2d-x script engine runs, while SDK display and toasts go to the
 * UI thread. init must run before load or show.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.wing.common.MainActivity;
import com.wing.common.ad.AdModule;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardAd extends AdModule {
    private RewardVideoAd mRewardVideoAd;
    /**
     * Set by onReward and reset on every close, so it only covers the video that is currently
     * playing.
     */
    private boolean videoWatch = false;
    private boolean isLoadFail = false;

    public RewardAd(Cocos2dxActivity activity) {
        super(activity);
    }

    @Override
    public void init() {
        mRewardVideoAd = new RewardVideoAd(activity, "REWARD_POS_ID", new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {

            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onLandingPageClose() {

            }

            @Override
            public void onReward(Object... objects) {
                videoWatch = true;
                // If the close callback arrives after this one, the flag set above keeps it from
                // also reporting 0.
                activity.runOnGLThread(()->{
                    grantReward();
                });
                load();
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayError(String msg) {

            }

            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onAdClick(long l) {

            }

            @Override
            public void onVideoPlayClose(long l) {
                // Closing without a reward reports 0 to JS; closing preloads the next video.
                if (!videoWatch) {
                    activity.runOnGLThread(()->{
                        cancelReward();
                    });
                }
                videoWatch = false;
                load();
            }

            @Override
            public void onAdFailed(String msg) {
                isLoadFail = true;
                Log.d(MainActivity.TAG,"Reward ad failed:"+msg);
            }

            @Override
            public void onAdFailed(int code, String msg) {

            }
        });
        load();
    }

    public void load() {
        // Builds a fresh request on each call, with a fetch timeout of 3000 passed to the SDK.
        RewardVideoAdParams request = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
        mRewardVideoAd.loadAd(request);
    }

    private static void grantReward() {
        Cocos2dxJavascriptJavaBridge.evalString("onVideoAdComplete(1)");
    }

    private static void cancelReward() {
        Cocos2dxJavascriptJavaBridge.evalString("onVideoAdComplete(0)");
    }

    @Override
    public void show() {
        if (mRewardVideoAd.isReady()) {
            activity.runOnUiThread(() -> {
                mRewardVideoAd.showAd();
            });
        } else {
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, "暂无广告", Toast.LENGTH_SHORT).show();
                // Only a load that reported failure is retried here, and a load still in progress
                // is left alone. Clearing the flag means one failure gives one retry.
                if (isLoadFail) {
                    isLoadFail = false;
                    load();
                }
            });
            // The caller always gets an answer: when no video is ready, it receives 0 straight
            // away.
            activity.runOnGLThread(() -> {
                Cocos2dxJavascriptJavaBridge.evalString("onVideoAdComplete(0)");
            });
        }
    }

    @Override
    public void hide() {

    }
}
