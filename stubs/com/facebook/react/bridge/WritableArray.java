// Stand-in for React Native (not served here): an array on its way to JavaScript.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushString(String value);

  void pushDouble(double value);

  void pushArray(ReadableArray array);

  void pushMap(ReadableMap map);
}
