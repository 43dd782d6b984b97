// Stand-in for React Native (not served here): opens the main component's React root, i.e. makes
// the application's ReactInstanceManager build its context, and reports the activity's lifecycle.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mainComponentName;
  }

  protected ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost();
  }

  protected void onCreate(Bundle savedInstanceState) {
    if (mainComponentName != null) {
      // No root view is made or shown, unlike React Native, whose delegate loads one as content.
      getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
    }
  }

  protected void onResume() {
    getReactNativeHost().getReactInstanceManager().onHostResume(activity);
  }

  protected void onPause() {
    getReactNativeHost().getReactInstanceManager().onHostPause(activity);
  }
}
