// Stand-in for React Native (not served here).
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
