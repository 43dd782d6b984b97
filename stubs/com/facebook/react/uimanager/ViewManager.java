// Stand-in for React Native (not served here): the app adds no view managers.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
