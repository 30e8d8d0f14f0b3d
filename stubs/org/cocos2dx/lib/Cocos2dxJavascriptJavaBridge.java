package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x script bridge: there is no script engine, so the script is logged
 * under this class's tag instead of evaluated.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Cocos2d-x declares this native and returning an int; this one returns nothing.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
