/*
 * Each Android callback is first handled by Cocos2dxActivity through super, then forwarded with
 * the same arguments to the ServiceManager singleton. The singleton is fetched anew on every call,
 * so the activity itself keeps no state. The GL view reaches ServiceManager in onCreateView, which
 * super.onCreate calls, so the view step always comes before attach and the forwarded onCreate.
 */
package com.wing.common;

import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.ixvito.manager.ServiceManager;

/**
 * The launcher activity: hands the engine's view and every lifecycle callback to ServiceManager.
 */
public class MainActivity extends Cocos2dxActivity {
    public static final String TAG = "MainActivity";

    @Override
    public GLSurfaceView onCreateView() {
        GLSurfaceView glSurfaceView = super.onCreateView();
        // Loads the services, so it runs before every other ServiceManager call.
        ServiceManager.getInstance().attachView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay first: the attachView it triggers loads the services, so forwarding attach or
        // onCreate above it would reach services that are not yet loaded.
        super.onCreate(savedInstanceState);
        // The activity itself goes to attach, and AdService.attach casts what it receives to
        // Cocos2dxActivity.
        ServiceManager.getInstance().attach(this);
        ServiceManager.getInstance().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ServiceManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ServiceManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ServiceManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ServiceManager.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ServiceManager.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        // Super runs first here too, so services see onDestroy only after the engine activity's
        // own teardown.
        super.onDestroy();
        ServiceManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ServiceManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ServiceManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ServiceManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super writes the activity's view state into outState before services add to it.
        super.onSaveInstanceState(outState);
        ServiceManager.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ServiceManager.getInstance().onLowMemory();
    }
}
