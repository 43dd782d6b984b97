// Stand-in for React Native (not served here). The new architecture flags change nothing here.
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
  public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName,
      boolean fabricEnabled, boolean concurrentReactEnabled) {
    // Both flags are dropped, unlike React Native's delegate.
    super(activity, mainComponentName);
  }
}
