// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): what to do with a back press JavaScript did not handle.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
