// Stand-in for React Native (not served here): how a native module settles a JavaScript call.
package com.facebook.react.bridge;

/**
 * React Native's Promise also has reject overloads taking userInfo maps.
 */
public interface Promise {
  void resolve(Object value);

  void reject(Throwable throwable);

  void reject(String code, Throwable throwable);

  void reject(String code, String message);

  void reject(String code, String message, Throwable throwable);
}
