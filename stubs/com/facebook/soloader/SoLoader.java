// Stand-in for SoLoader (not served here): there is no native library to load.
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
  private SoLoader() {
  }

  /**
   * Loads nothing, unlike SoLoader.
   */
  public static void init(Context context, boolean nativeExopackage) {
  }
}
