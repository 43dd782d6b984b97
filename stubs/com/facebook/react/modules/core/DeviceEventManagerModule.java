// Stand-in for React Native (not served here): the emitter hands events to the ReactContext, where
// the JavaScript side reads them.
package com.facebook.react.modules.core;

public final class DeviceEventManagerModule {
  private DeviceEventManagerModule() {
  }

  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }
}
