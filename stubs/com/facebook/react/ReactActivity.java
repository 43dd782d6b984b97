// Stand-in for React Native (not served here): an activity that hosts one React root through its
// delegate.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only create, resume and pause are forwarded; React Native's ReactActivity also forwards destroy,
 * back presses, keys and results.
 */
public abstract class ReactActivity extends Activity {
  private final ReactActivityDelegate delegate;

  protected ReactActivity() {
    delegate = createReactActivityDelegate();
  }

  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  public ReactActivityDelegate getReactActivityDelegate() {
    return delegate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    delegate.onResume();
  }

  @Override
  protected void onPause() {
    delegate.onPause();
    super.onPause();
  }
}
