// Stand-in for React Native (not served here). There is no JavaScript engine: it builds the
// ReactApplicationContext, registers every package's native modules in it and passes on the
// host activity's lifecycle.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
  private final Application application;
  private final List<ReactPackage> packages;
  private ReactApplicationContext currentReactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages) {
    this.application = application;
    this.packages = packages;
  }

  /** Here the context is built at once, on the calling thread. */
  public void createReactContextInBackground() {
    if (currentReactContext != null) {
      return;
    }
    ReactApplicationContext context = new ReactApplicationContext(application);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        context.registerNativeModule(module);
      }
    }
    currentReactContext = context;
  }

  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }

  public void onHostResume(Activity activity) {
    // Ignored while no context exists. React Native's manager remembers the activity and resumes
    // the context once it is built.
    if (currentReactContext != null) {
      currentReactContext.onHostResume(activity);
    }
  }

  public void onHostPause(Activity activity) {
    if (currentReactContext != null) {
      currentReactContext.onHostPause(activity);
    }
  }
}
