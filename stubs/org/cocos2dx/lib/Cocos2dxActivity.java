package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's activity: a plain GL view that draws nothing, and no GL
 * thread.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(onCreateView());
        setContentView(frameLayout);
    }

    public GLSurfaceView onCreateView() {
        return new GLSurfaceView(this);
    }

    /** Runs the task on the main thread, since the stand-in has no GL thread. */
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x queues this on its GL thread; here, when called from the main thread, it runs
        // at once.
        runOnUiThread(runnable);
    }
}
