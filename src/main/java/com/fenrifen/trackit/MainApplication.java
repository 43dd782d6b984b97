/*
 * Application entry point that owns a single React Native host, serving the autolinked packages
 * plus TrackItPackage, loading the "index" bundle, with developer support and the new architecture
 * both off. onCreate initialises SoLoader before AppStarter.init, which receives that host's
 * ReactInstanceManager, so native libraries are ready before anything uses the instance manager.
 */
package com.fenrifen.trackit;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost reactNativeHost =
      new DefaultReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
          List<ReactPackage> packages = new PackageList(this).getPackages();
          // Appended after the autolinked list, so its native modules are registered alongside
          // those packages.
          packages.add(new TrackItPackage());
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        @Override
        protected boolean isNewArchEnabled() {
          return false;
        }
      };

  @Override
  public void onCreate() {
    super.onCreate();

    SoLoader.init(this, false);

    AppStarter.init(this, getReactNativeHost().getReactInstanceManager());
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    // Always returns the same host built at construction, so callers share one
    // ReactInstanceManager.
    return reactNativeHost;
  }
}
