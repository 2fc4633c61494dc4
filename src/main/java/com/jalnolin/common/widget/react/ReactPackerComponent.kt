/*
 * Registers this app's native modules with React Native: the station picker, intent launcher and
 * utility modules, each built fresh around the given context, and no custom view managers.
 */
package com.jalnolin.common.widget.react

import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

/**
 * Usage:
 * 注册各个与RN通信的组件
 */
class ReactPackerComponent : ReactPackage {

    /**
     * JavaScript reaches each module by the name its getName returns, not by its place in this
     * list.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val components = ArrayList<NativeModule>()
        components.add(ReactStationPicker(reactContext))
        components.add(ReactIntentComponent(reactContext))
        components.add(ReactUtilsComponent(reactContext))
        return components
    }

    override fun createViewManagers(reactContext: ReactApplicationContext?): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return arrayListOf()
    }
}
