package com.fenrifen.trackit;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Native module registered under the name "ContactModule". The contact calls JavaScript makes live
 * in DataModule, so it offers no methods of its own.
 */
public class ContactModule extends ReactContextBaseJavaModule {
    ContactModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ContactModule";
    }
}
