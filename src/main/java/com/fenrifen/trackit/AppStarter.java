package com.fenrifen.trackit;

import android.content.Context;

import com.facebook.react.r_2;

public class AppStarter {
    /**
     * No-op hook. Both arguments are ignored.
     */
    public static void init(Context context, r_2 reactHost) {
        // Nothing to initialize.
    }
}
