// Stand-in for React Native (not served here): a map on its way to JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putBoolean(String key, boolean value);

  void putInt(String key, int value);

  void putDouble(String key, double value);

  void putString(String key, String value);

  void putArray(String key, ReadableArray value);

  void putMap(String key, ReadableMap value);
}
