// Stand-in for React Native (not served here): the context that native modules share. It holds the
// registered modules by name, the current activity (set while a React activity is resumed) and the
// device events emitted to JavaScript, in order.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
  private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
  private final List<Object[]> emittedEvents = new ArrayList<>();
  private final DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter =
      (eventName, data) -> emittedEvents.add(new Object[] {eventName, data});
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public void registerNativeModule(NativeModule module) {
    nativeModules.put(module.getName(), module);
  }

  public NativeModule getNativeModule(String moduleName) {
    return nativeModules.get(moduleName);
  }

  public Collection<NativeModule> getNativeModules() {
    return nativeModules.values();
  }

  /**
   * Any interface but RCTDeviceEventEmitter fails the cast with ClassCastException; React Native
   * instead returns a proxy for the named JavaScript module.
   */
  public <T> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(eventEmitter);
  }

  /** What JavaScript would receive: [eventName, data] pairs in the order they were emitted. */
  public List<Object[]> getEmittedEvents() {
    return emittedEvents;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  /**
   * Only records the activity; no lifecycle listeners are told.
   */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public void onHostPause(Activity activity) {
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }
}
