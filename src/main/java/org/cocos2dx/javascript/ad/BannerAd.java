/*
 * Places an SDK banner ad in an overlay layout and toggles its visibility. init inflates the
 * layout on top of the activity content, creates the banner with its listener, moves the banner's
 * view into the container, hides it and starts the first load. After that, show and hide only flip
 * the container's visibility on the UI thread, so the banner keeps its loaded content between
 * calls. init must run before show or hide, since both use the container it sets.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.ldxyx.net.nearme.gamecenter.R;
import com.wing.common.MainActivity;
import com.wing.common.ad.AdModule;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BannerAd extends AdModule {
    private com.heytap.msp.mobad.api.ad.BannerAd mBannerAd;
    /**
     * Holds the banner view; its visibility is the only thing show and hide change.
     */
    private ViewGroup mContainer;
    private boolean isReady=false;

    public BannerAd(Cocos2dxActivity activity) {
        super(activity);
    }

    @Override
    public void init() {
        Log.i(MainActivity.TAG,"banner init");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflated with no parent, then added through addContentView with match-parent params, so
        // the overlay spans the whole window above the game view.
        View adView = layoutInflater.inflate(R.layout.activity_banner, null, false);
        mContainer = adView.findViewById(R.id.ad_container);
        activity.addContentView(adView, params);
        mBannerAd = new com.heytap.msp.mobad.api.ad.BannerAd(activity, "BANNER_POS_ID");
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
                Log.d(MainActivity.TAG,"Banner on ad ready");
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
        View view=mBannerAd.getAdView();
        // When the SDK returns no view, the container stays empty and showing it displays nothing.
        if(null!=view){
            mContainer.addView(view);
        }
        // Stays hidden until show is called, even after the ad has loaded.
        mContainer.setVisibility(View.GONE);
        load();
    }

    public void load() {
        // This guard makes a call before init do nothing instead of throwing.
        if (mBannerAd != null) {
            mBannerAd.loadAd();
        }
    }

    @Override
    public void show() {
        activity.runOnUiThread(() -> {
            mContainer.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void hide() {
        activity.runOnUiThread(() -> {
            mContainer.setVisibility(View.GONE);
        });
    }
}
