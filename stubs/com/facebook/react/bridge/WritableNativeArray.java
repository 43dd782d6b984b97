// Stand-in for React Native (not served here): a plain Java list instead of a native array.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray implements WritableArray {
  private final ArrayList<Object> values = new ArrayList<>();

  @Override
  public int size() {
    return values.size();
  }

  @Override
  public String getString(int index) {
    return (String) values.get(index);
  }

  @Override
  public void pushString(String value) {
    values.add(value);
  }

  @Override
  public void pushDouble(double value) {
    values.add(value);
  }

  @Override
  public void pushArray(ReadableArray array) {
    // Stores the reference, so later changes to the pushed array still show; React Native accepts
    // only native arrays and consumes them.
    values.add(array);
  }

  @Override
  public void pushMap(ReadableMap map) {
    values.add(map);
  }

  void pushValue(Object value) {
    values.add(value);
  }

  /** Nested arrays and maps come back as lists and maps too. */
  @Override
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> list = new ArrayList<>();
    for (Object value : values) {
      list.add(Arguments.toJava(value));
    }
    return list;
  }
}
