/*
 * Hosts the React Native UI: it names the JavaScript root component, builds the default delegate
 * with Fabric and concurrent-root flags from DefaultNewArchitectureEntryPoint, and starts without
 * restoring saved state.
 */
package com.fenrifen.trackit;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

public class MainActivity extends ReactActivity {

  @Override
  protected String getMainComponentName() {
    // Must match the name the JavaScript bundle registers as its root component.
    return "TrackIt";
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(
            this,
            getMainComponentName(),
            DefaultNewArchitectureEntryPoint.getFabricEnabled(),
            DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Passes null so no saved instance state is restored
    super.onCreate(null);
  }
}
