// Stand-in for React Native (not served here): the new architecture is off.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  private DefaultNewArchitectureEntryPoint() {
  }

  /**
   * Always false; React Native returns what load() set.
   */
  public static boolean getFabricEnabled() {
    return false;
  }

  public static boolean getConcurrentReactEnabled() {
    return false;
  }
}
