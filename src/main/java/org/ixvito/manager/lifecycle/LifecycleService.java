/*
 * The empty default bodies let a service override only what it uses, as AdService overrides attach
 * alone; any callback it skips does nothing.
 */
package org.ixvito.manager.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * A service that ServiceManager creates from project.json and forwards the activity's lifecycle
 * to. Every method is optional.
 */
public interface LifecycleService {
    default void attachView(GLSurfaceView glSurfaceView) {}

    default void attach(Context context) {}

    default void onCreate(Bundle bundle) {}

    default void onStart() {}

    default void onResume() {}

    default void onPause() {}

    default void onStop() {}

    default void onRestart() {}

    default void onDestroy() {}

    default void onNewIntent(Intent intent) {}

    /**
     * data can be null, and the test delivers onActivityResult(1, 2, null) through to services.
     */
    default void onActivityResult(int requestCode, int resultCode, Intent data) {}

    default void onConfigurationChanged(Configuration configuration) {}

    default void onSaveInstanceState(Bundle bundle) {}

    default void onLowMemory() {}
}
