// Stand-in for React Native (not served here).
package com.facebook.react.bridge;

/**
 * Only getName here; React Native's NativeModule also declares lifecycle methods such as
 * initialize.
 */
public interface NativeModule {
  String getName();
}
