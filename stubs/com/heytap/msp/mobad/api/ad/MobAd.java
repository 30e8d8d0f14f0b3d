package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IBaseAdListener;

/**
 * Stand-in for the mobad ad SDK's loading and showing: an ad loads when the device is online,
 * "shows" as a log line, and is used up by its show. Callbacks come on the main thread.
 */
abstract class MobAd {
    private static final String TAG = "mobad";
    private final Context context;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    MobAd(Context context, String kind, String posId) {
        this.context = context;
        this.name = kind + " " + posId;
    }

    void load(IBaseAdListener listener, Runnable onReady) {
        Log.i(TAG, "load " + name);
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        handler.post(() -> {
            if (online) {
                loaded = true;
                onReady.run();
            } else {
                listener.onAdFailed("no network");
                listener.onAdFailed(-1, "no network");
            }
        });
    }

    boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad and uses it up, then calls back in the given order. */
    void show(Runnable... callbacks) {
        Log.i(TAG, (loaded ? "show " : "show (none loaded) ") + name);
        if (loaded) {
            loaded = false;
            for (Runnable callback : callbacks) {
                handler.post(callback);
            }
        }
    }
}
