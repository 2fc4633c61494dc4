package com.jalnolin.common.utils;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * 向 React Native 页面发消息
 */
public class ReactNativeUtils {

    /** Emits the event to the page's JavaScript; without a running JavaScript module it is dropped. */
    public static void sendToReactNativeMsg(ReactContext reactContext, String eventName, WritableMap params) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter != null) {
            emitter.emit(eventName, params);
        }
    }
}
