// Stand-in for React Native (not served here): a map that came from JavaScript.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  HashMap<String, Object> toHashMap();
}
