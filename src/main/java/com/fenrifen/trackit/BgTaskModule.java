package com.fenrifen.trackit;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.fenrifen.trackit.tasks.BgLocationTask;
import com.fenrifen.trackit.tasks.BgUpdateTask;

/**
 * Native module that lets JavaScript start, stop and query the two background tasks. The context
 * is static, so each new instance replaces it for all callers.
 */
public class BgTaskModule extends ReactContextBaseJavaModule {
    private static ReactApplicationContext reactContext;
    BgTaskModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }
    @Override
    public String getName() {
        return "BgTaskModule";
    }
    @ReactMethod
    public void startBgTasks(Promise promise) {
        try {
            BgLocationTask.start(reactContext);
            BgUpdateTask.start(reactContext);
            promise.resolve(true);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }
    @ReactMethod
    public void checkAndActivate(Promise promise) {
        // Reads both states before starting anything, so only tasks that were inactive at entry
        // are started. Resolves with null rather than true.
        try {
            boolean locationActive = BgLocationTask.isActive(reactContext);
            boolean updateActive = BgUpdateTask.isActive(reactContext);
            if (!locationActive) BgLocationTask.start(reactContext);
            if (!updateActive) BgUpdateTask.start(reactContext);
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }
    @ReactMethod
    public void checkStatus(Promise promise) {
        try {
            boolean locationActive = BgLocationTask.isActive(reactContext);
            boolean updateActive = BgUpdateTask.isActive(reactContext);
            // The keys are the task class names, so JavaScript reads them as BgLocationTask and
            // BgUpdateTask.
            WritableMap status = new WritableNativeMap();
            status.putBoolean("BgLocationTask", locationActive);
            status.putBoolean("BgUpdateTask", updateActive);
            promise.resolve(status);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }
    @ReactMethod
    public void stopBgTasks(Promise promise) {
        try {
            BgLocationTask.stop(reactContext);
            BgUpdateTask.stop(reactContext);
            promise.resolve(true);
        } catch (Exception e) {
            promise.reject("EXCEPTION", e);
        }
    }
}
