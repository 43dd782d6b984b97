// Stand-in for React Native (not served here): a plain Java map instead of a native map.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {
  private final Map<String, Object> values = new LinkedHashMap<>();

  @Override
  public void putBoolean(String key, boolean value) {
    values.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    values.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    values.put(key, value);
  }

  @Override
  public void putString(String key, String value) {
    values.put(key, value);
  }

  @Override
  public void putArray(String key, ReadableArray value) {
    // Stores the reference, so later changes show through; React Native takes only native values
    // here and consumes them.
    values.put(key, value);
  }

  @Override
  public void putMap(String key, ReadableMap value) {
    values.put(key, value);
  }

  void putValue(String key, Object value) {
    values.put(key, value);
  }

  /** Nested arrays and maps come back as lists and maps too. */
  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> map = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      map.put(entry.getKey(), Arguments.toJava(entry.getValue()));
    }
    return map;
  }
}
