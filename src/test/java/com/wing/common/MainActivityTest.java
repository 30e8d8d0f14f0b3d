/*
 * Runs MainActivity under Robolectric and judges the ad flow only by its side effects: the lines
 * MobAd logs under "mobad", the script calls logged under the bridge's tag, the ad container's
 * visibility and the latest toast. MobAd posts every load and show result to the main looper, and
 * log idles that looper before reading, so the counts include the reloads those results start.
 */
package com.wing.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.ldxyx.net.nearme.gamecenter.R;
import com.wing.common.ad.AdService;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.ixvito.manager.ServiceManager;
import org.ixvito.manager.lifecycle.LifecycleService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup also runs the load results posted during it; the interstitial test's first show relies
     * on finding its ad already loaded.
     */
    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void goOffline() {
        // Affects only loads started afterwards, since MobAd reads the network when load is
        // called, not when its result runs.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    private static List<String> log(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static long sdkLines(String line) {
        // Counts exact matches only, so a "show (none loaded)" line never counts as a show.
        return log("mobad").stream().filter(line::equals).count();
    }

    private static View container(MainActivity activity) {
        return activity.findViewById(R.id.ad_container);
    }

    @Test
    public void startRequestsAllAdsAndHidesBanner() {
        MainActivity activity = start().get();
        // The load lines follow AdService's init order, and the native module loads an
        // interstitial video.
        assertEquals(View.GONE, container(activity).getVisibility());
        assertEquals(Arrays.asList("load banner BANNER_POS_ID", "load interstitial INTER_POS_ID",
                "load interstitial video NATIVE_POS_ID", "load reward video REWARD_POS_ID"), log("mobad"));
    }

    @Test
    public void lifecycleReachesServicesInListOrder() throws Exception {
        ActivityController<MainActivity> controller = start();
        // Reflection reaches ServiceManager's live private list; the proxies join after setup, so
        // the first callback they record is onPause.
        Field field = ServiceManager.class.getDeclaredField("services");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<LifecycleService> services = (List<LifecycleService>) field.get(ServiceManager.getInstance());
        List<String> calls = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            services.add((LifecycleService) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{LifecycleService.class}, (proxy, method, args) -> {
                        calls.add(name + "." + method.getName());
                        return null;
                    }));
        }
        MainActivity activity = controller.get();
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().stop().restart().resume().newIntent(new Intent())
                .configurationChange(configuration).saveInstanceState(new Bundle());
        activity.onActivityResult(1, 2, null);
        activity.onLowMemory();
        controller.pause().stop().destroy();
        List<String> expected = new ArrayList<>();
        for (String method : new String[]{"onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onConfigurationChanged", "onSaveInstanceState", "onActivityResult",
                "onLowMemory", "onPause", "onStop", "onDestroy"}) {
            expected.add("a." + method);
            expected.add("b." + method);
        }
        // a and b alternate for each callback, so every callback reaches each service, in list
        // order, before the next callback starts.
        assertEquals(expected, calls);
    }

    @Test
    public void unreadableProjectJsonLeavesNoServices() {
        MainActivity activity = start().get();
        ShadowLog.clear();
        // System assets hold no project.json of the app, so no services load and the attach below
        // requests no ads.
        ServiceManager.getInstance().attachView(null, new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });
        ServiceManager.getInstance().attach(activity);
        assertEquals(0, log("mobad").size());
    }

    @Test
    public void bannerShowsThenHides() {
        MainActivity activity = start().get();
        AdService.showBanner();
        // Visibility is read without idling the looper, so show and hide must take effect on the
        // calling thread.
        assertEquals(View.VISIBLE, container(activity).getVisibility());
        AdService.hideBanner();
        assertEquals(View.GONE, container(activity).getVisibility());
    }

    @Test
    public void interstitialShowsLoadedAdElseRequestsOne() {
        start();
        // The setup load is ready, so the first show uses it up; the second finds none and
        // requests one, giving one show and two loads. The first show's close adds no load.
        AdService.showInterAd();
        AdService.showInterAd();
        assertEquals(1, sdkLines("show interstitial INTER_POS_ID"));
        assertEquals(2, sdkLines("load interstitial INTER_POS_ID"));
    }

    @Test
    public void interstitialVideoReloadsAfterCloseElseToasts() {
        start();
        goOffline();
        // Trace: this show plays the ad loaded during setup, and its close reloads while offline
        // and fails, giving two loads. The next show toasts and loads a third time. The failures
        // start no loads, or the count would keep rising.
        AdService.showNativeAd();
        assertEquals(1, sdkLines("show interstitial video NATIVE_POS_ID"));
        assertEquals(2, sdkLines("load interstitial video NATIVE_POS_ID"));
        AdService.showNativeAd();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sdkLines("show interstitial video NATIVE_POS_ID"));
        assertEquals(3, sdkLines("load interstitial video NATIVE_POS_ID"));
    }

    @Test
    public void watchedRewardVideoTellsScriptOne() {
        start();
        // The script gets one call with 1 although four callbacks fire, and the played video leads
        // to two loads beyond the first.
        AdService.showRewardAd();
        assertEquals(Arrays.asList("onVideoAdComplete(1)"), log(Cocos2dxJavascriptJavaBridge.TAG));
        assertEquals(3, sdkLines("load reward video REWARD_POS_ID"));
    }

    @Test
    public void rewardVideoNotReadyTellsScriptZeroAndReloadsOnlyAfterFailure() {
        goOffline();
        start();
        // The setup load failed, so the first show reloads; the second comes while that reload is
        // still queued and starts none, giving two loads. After log idles the reload's failure,
        // the third show loads again.
        AdService.showRewardAd();
        AdService.showRewardAd();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("onVideoAdComplete(0)", "onVideoAdComplete(0)"), log(Cocos2dxJavascriptJavaBridge.TAG));
        assertEquals(2, sdkLines("load reward video REWARD_POS_ID"));
        AdService.showRewardAd();
        assertEquals(3, sdkLines("load reward video REWARD_POS_ID"));
    }
}
