/*
 * Offers a static startup hook that receives a context and React instance manager; its body
 * performs no work.
 */
package com.fenrifen.trackit;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class AppStarter {
    public static void init(Context context, ReactInstanceManager reactHost) {
        // Nothing to initialize.
    }
}
