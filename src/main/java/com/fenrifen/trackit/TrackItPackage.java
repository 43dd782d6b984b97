/*
 * Registers this app's native modules with React Native. createNativeModules builds a new list
 * holding five modules, each constructed with the same application context. createViewManagers
 * exposes no custom views.
 */
package com.fenrifen.trackit;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackItPackage implements ReactPackage {


  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();

    // Modules appear in the returned list in the order they are added here.
    modules.add(new DataModule(reactContext));
    modules.add(new BgTaskModule(reactContext));
    modules.add(new BillingModule(reactContext));
    modules.add(new ContactModule(reactContext));
    modules.add(new RatingModule(reactContext));

    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Returns an empty immutable list because this package supplies no native UI components.
    return Collections.emptyList();
  }
}
