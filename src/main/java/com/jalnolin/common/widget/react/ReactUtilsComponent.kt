/*
 * Module exposing native utilities to JavaScript under the name NativeUtils, plus a static helper
 * that lets other native code emit device events to JavaScript.
 */
package com.jalnolin.common.widget.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

import kotlin.jvm.JvmStatic

class ReactUtilsComponent(val mReactContext: ReactApplicationContext) : ReactContextBaseJavaModule(mReactContext) {

    init {
        // Each new instance overwrites the shared context, so events go to the most recently built
        // React context.
        sReactContext = mReactContext
    }

    override fun getName(): String {
        return "NativeUtils"
    }

    companion object {

        var sReactContext: ReactApplicationContext? = null

        @JvmStatic
        fun sendToReactNativeMsg(eventName: String, params: WritableMap) {
            // Before any instance exists, the event is dropped without error.
            if (sReactContext != null) {
                val jsModule = sReactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                jsModule?.emit(eventName, params)
            }
        }
    }
}
