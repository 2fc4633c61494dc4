// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): the module that sends device events to JavaScript.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
