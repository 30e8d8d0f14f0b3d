/*
 * Prints the whole start to the console. ShadowLog must stream before setup, or the four initial
 * load lines never reach the console. The final idle runs the callbacks that the entry-point calls
 * posted, so their reload and script lines print too.
 */
package com.wing.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wing.common.ad.AdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (mvn -B test -Dtest=StartApp): launches MainActivity as Android would, then
 * calls the script's ad entry points once, with the log on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        AdService.showBanner();
        AdService.hideBanner();
        AdService.showInterAd();
        AdService.showNativeAd();
        AdService.showRewardAd();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
