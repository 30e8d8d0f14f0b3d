/*
 * Loads a list of LifecycleService plug-ins named in the asset project.json and forwards each
 * activity lifecycle callback to all of them in list order. attachView builds that list by reading
 * the serviceClassPath array and instantiating each named class by reflection. attachView must
 * therefore be called before attach, onCreate or any other forwarding method, because those
 * iterate services directly. getInstance returns the single shared instance, and loadServices
 * reads the asset through the context stored by attach or attachView.
 */
package org.ixvito.manager;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.ixvito.manager.lifecycle.LifecycleService;
import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceManager {
    /**
     * Replaced with a fresh list each time loadServices runs; the list may be empty or partial
     * when loading fails.
     */
    private List<LifecycleService> services;
    private static ServiceManager instance;
    private Context context = null;

    /**
     * Reads the asset line by line and joins the lines with no separator, which JSON tolerates. An
     * IOException clears what was read, so the caller gets an empty string rather than a fragment.
     */
    private String readAsset(Context context, String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            stringBuilder.delete(0, stringBuilder.length());
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString().trim();
    }

    public static ServiceManager getInstance() {
        // Created lazily on the first call and shared afterwards.
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleService service : services) {
            service.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void attach(Context context){
        this.context = context;
        for(LifecycleService service : services){
            service.attach(context);
        }
    }

    public void onNewIntent(Intent intent) {
        for (LifecycleService service : services) {
            service.onNewIntent(intent);
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        for (LifecycleService service : services) {
            service.onConfigurationChanged(configuration);
        }
    }

    public void attachView(GLSurfaceView glSurfaceView, Context context){
        this.context = context;
        // Reloading here rebuilds every service object, so a second attachView call discards any
        // state held by the earlier instances.
        loadServices();
        for(LifecycleService service : services){
            service.attachView(glSurfaceView);
        }
    }

    public void onCreate(Bundle bundle){
        for(LifecycleService service : services){
            service.onCreate(bundle);
        }
    }

    public void loadServices(){
        List<LifecycleService> serviceList = new ArrayList<>(); //已配置的第三方服务
        try {
            String metaParams = readAsset(context, "project.json");
            JSONObject jsonObject = new JSONObject(metaParams);
            JSONArray jsonArray = jsonObject.getJSONArray("serviceClassPath");
            if(jsonArray == null)return;
            for(int i = 0, len = jsonArray.length();i < len;i ++) {
                // Each entry must be a fully qualified name of a class that implements
                // LifecycleService and has an accessible no-argument constructor. A missing class,
                // a failed construction or a bad cast throws and ends the loop.
                Class<?> otherServiceClass = Class.forName(jsonArray.getString(i));
                serviceList.add((LifecycleService) otherServiceClass.newInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned after the catch, so services created before a failure are kept. For example, if
        // the third name cannot be found, the first two still receive callbacks. A missing
        // project.json gives an empty string, which the JSON parse rejects, so the list ends up
        // empty.
        services = serviceList;
    }

    public void onSaveInstanceState(Bundle bundle){
        for(LifecycleService service : services){
            service.onSaveInstanceState(bundle);
        }
    }

    public void onStart(){
        for(LifecycleService service : services){
            service.onStart();
        }
    }

    public void onResume(){
        for(LifecycleService service : services){
            service.onResume();
        }
    }

    public void onPause(){
        for(LifecycleService service : services){
            service.onPause();
        }
    }

    public void onStop(){
        for(LifecycleService service : services){
            service.onStop();
        }
    }

    public void onDestroy(){
        for(LifecycleService service : services){
            service.onDestroy();
        }
    }

    public void onRestart(){
        for(LifecycleService service : services){
            service.onRestart();
        }
    }

    public void onLowMemory(){
        for(LifecycleService service : services){
            service.onLowMemory();
        }
    }
}
