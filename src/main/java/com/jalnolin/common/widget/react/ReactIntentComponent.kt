/*
 * React Native module that lets JavaScript open an address, either through whichever app handles
 * it or inside the app's own WebView screen. Each method answers the JavaScript callback right
 * after starting the activity, so success means the launch was requested, not that the page
 * loaded.
 */
package com.jalnolin.common.widget.react

import android.content.Intent
import android.net.Uri

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.jalnolin.application.settings.about.WebViewActivity

import org.apache.log4j.Logger

/**
 * Usage:
 * 打开本地原生的WebView
 */
class ReactIntentComponent(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private val mLogger = Logger.getLogger(ReactIntentComponent::class.java)

    override fun getName(): String {
        return "ReactIntentComponent"
    }

    @ReactMethod
    fun intentAction(url: String, success: Callback) {
        // The literal address "test" only logs and calls back, so JavaScript can check the bridge
        // without opening anything.
        if (url == "test") {
            mLogger.info("传参成功")
            success.invoke("intentActionWebView:success")
        } else {
            val intent = Intent()
            // The application context has no activity task of its own, so starting an activity
            // from it needs the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            reactContext.startActivity(intent)
            success.invoke("intentAction:success")
        }
    }

    @ReactMethod
    fun intentActionWebView(url: String, title: String, success: Callback) {
        if (url == "test") {
            mLogger.info("传参成功")
            success.invoke("intentActionWebView:success")
        } else {
            val intent = Intent(reactContext, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("name", title)
            // Started from the current activity; when none is attached nothing opens, yet the
            // callback below still runs.
            currentActivity?.startActivity(intent)
            success.invoke("intentActionWebView:success")
        }
    }
}
