// Stand-in for React Native (not served here): makes the bridge's arrays and maps, and turns the
// plain lists and maps of the JavaScript side into them.
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

public final class Arguments {
  private Arguments() {
  }

  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  /** Strings, numbers and booleans stay as they are; lists and maps become arrays and maps. */
  public static WritableArray fromList(List<?> list) {
    WritableNativeArray array = new WritableNativeArray();
    for (Object value : list) {
      array.pushValue(fromJava(value));
    }
    return array;
  }

  public static WritableMap makeNativeMap(Map<String, ?> map) {
    WritableNativeMap nativeMap = new WritableNativeMap();
    for (Map.Entry<String, ?> entry : map.entrySet()) {
      nativeMap.putValue(entry.getKey(), fromJava(entry.getValue()));
    }
    return nativeMap;
  }

  @SuppressWarnings("unchecked")
  private static Object fromJava(Object value) {
    if (value instanceof List) {
      return fromList((List<?>) value);
    }
    if (value instanceof Map) {
      return makeNativeMap((Map<String, ?>) value);
    }
    // Java arrays, Bundles and unknown types pass through unchanged. React Native's fromList
    // converts arrays and Bundles and throws on unknown types.
    return value;
  }

  static Object toJava(Object value) {
    if (value instanceof ReadableArray) {
      return ((ReadableArray) value).toArrayList();
    }
    if (value instanceof ReadableMap) {
      return ((ReadableMap) value).toHashMap();
    }
    return value;
  }
}
