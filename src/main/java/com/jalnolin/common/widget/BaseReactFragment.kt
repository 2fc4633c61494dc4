/*
 * Hosts a React Native application inside a fragment. onCreateView discards any earlier root view
 * and instance manager, wraps a new ReactRootView in a full-size LinearLayout and calls
 * initCompany, whose default runs initReactRootView to build the manager, pick the JS bundle and
 * start the module. Lifecycle events and activity results are forwarded to that manager.
 * Permission results are held as a callback and delivered on the next onResume.
 */
package com.jalnolin.common.widget

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.shell.MainReactPackage
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.FolderUtils
import com.jalnolin.common.widget.react.ReactPackerComponent

import java.io.File

import javax.inject.Inject

import kotlin.jvm.JvmField

/**
 * Subclasses supply the bundle file name, module name and initial props, and may override the main
 * module path, asset name, extra packages and initCompany.
 */
abstract class BaseReactFragment : Fragment(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    private val TAG = "BaseReactUserActivity"
    private val JS_BUNDLE_LOCAL_FILE = "index.android.bundle"

    @Inject
    lateinit var mUserCompanyManager: UserCompanyManager
    var mReactRootView: ReactRootView? = null
    /**
     * Updated by the instance event listener once a React context is created, so it may be null
     * before then.
     */
    @JvmField
    var mReactContext:ReactContext? = null
    private var mReactInstanceManager: ReactInstanceManager? = null
    @JvmField
    var mCompany: Long = -1

    private var mDoubleTapReloadRecognizer: DoubleTapReloadRecognizer? = null

    /**
     * Listener from the last request; it is kept until it returns true for a result.
     */
    private var mPermissionListener: PermissionListener? = null
    /**
     * Pending delivery of a permission result, run once and cleared in onResume.
     */
    private var mPermissionsCallback: Callback? = null

    /**
     * File name inside mJsBundlePath; null makes the bundle load from assets.
     */
    protected abstract val jSBundleFile: String?

    protected abstract val jsModuleName: String

    /**
     * Read each time initReactRootView starts the application, as its initial props.
     */
    abstract val initBundle: Bundle

    enum class ModuleName {
        COMPANY_STATISTIC,
        STATION_PROFIT_ANALYZE,
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unmount before destroy so a recreated view does not leave the previous React instance
        // running.
        mReactRootView?.unmountReactApplication()
        mReactInstanceManager?.destroy()
        mReactInstanceManager = null
        mReactRootView = ReactRootView(activity)
        // initReactRootView needs mReactRootView already set, because startReactApplication is a
        // safe call and would be skipped on null.
        initCompany()
        mReactRootView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val llRoot = LinearLayout(context)
        llRoot.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        llRoot.addView(mReactRootView)
        return llRoot
    }

    /**
     * Overrides may defer or replace the start; if initReactRootView is never called, the root
     * view stays empty.
     */
    open fun initCompany() {
        initReactRootView()
    }

    protected fun initReactRootView() {
        val builder = ReactInstanceManager.builder()
        builder.setApplication(activity?.application)
                .setCurrentActivity(activity)
                .setJSMainModulePath(jSMainModulePath)
                .addPackage(MainReactPackage())
                .addPackage(ReactPackerComponent())
                .setDefaultHardwareBackBtnHandler(this)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)

        val jsBundleFile = jsBundlePath
        val jsFile:File? = if (TextUtils.isEmpty(jsBundleFile)) null else File(jsBundleFile)

        // Example: jSBundleFile "a.bundle" looks for plugin/a.bundle under the external app
        // folder; if that file is missing, the asset is used instead.
        if (jsFile != null && jsFile.exists()) {
            builder.setJSBundleFile(jsBundlePath)
            Log.i(TAG, "load bundle from local cache")
        } else {
            // A null or empty asset name falls back to index.android.bundle.
            val bundleName : String = bundleAssetName.run {
                when (this) {
                    null -> JS_BUNDLE_LOCAL_FILE
                    ""   -> JS_BUNDLE_LOCAL_FILE
                    else -> this
                }
            }
            builder.setBundleAssetName(bundleName)
            Log.i(TAG, "load bundle from asset")
        }

        if (packages!=null) {
            builder.addPackages(packages)
        }
        mReactInstanceManager = builder.build()
        // This value may still be null right after build; the listener below replaces it when a
        // context is created.
        mReactContext = mReactInstanceManager?.currentReactContext
        mReactInstanceManager?.addReactInstanceEventListener { context -> mReactContext = context }
        mReactRootView?.startReactApplication(mReactInstanceManager, jsModuleName, initBundle)

        mDoubleTapReloadRecognizer = DoubleTapReloadRecognizer()
    }

    open val jSMainModulePath: String?
        get() = null

    private val jsBundlePath: String?
        get() = if (jSBundleFile == null) {
            null
        } else mJsBundlePath + jSBundleFile

    open val bundleAssetName: String?
        get() = null

    open val packages: List<ReactPackage>?
        get() = null

    override fun onPause() {
        super.onPause()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostPause(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostResume(activity, this)
        }

        // Runs after the manager has resumed, and is cleared so each result is delivered once.
        if (mPermissionsCallback != null) {
            mPermissionsCallback!!.invoke()
            mPermissionsCallback = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mReactRootView?.unmountReactApplication()
        mReactRootView = null
        mReactInstanceManager?.onHostDestroy(activity)
    }

    /**
     * When a manager exists only it gets the result; the fragment's own handling is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onActivityResult(activity, requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns 0, which is PackageManager.PERMISSION_GRANTED, for every permission without
     * checking.
     */
    override fun checkPermission(permission: String, pid: Int, uid: Int): Int {
        return 0
    }

    override fun checkSelfPermission(permission: String): Int {
        return 0
    }

    /**
     * Only one listener is held, so a second request before the first result replaces it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener) {
        mPermissionListener = listener
        // This is the fragment's own request method, whose result arrives in
        // onRequestPermissionsResult.
        requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Delivery is deferred to onResume; a second result before then replaces the pending one.
        mPermissionsCallback = Callback {
            if (mPermissionListener!=null &&
                    mPermissionListener!!.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                mPermissionListener = null
            }
        }
    }

    companion object {

        const val JS_BUNDLE_FILE = "js_bundle_file"
        const val JS_MODULE_NAME = "js_module_name"
        @JvmStatic
        val appName = "frcloudapp"
        @JvmStatic
        val bundleAssetPath = "bundle/index.common.bundle"

        /**
         * Built once when the companion object is initialised, from the external app folder plus a
         * plugin subfolder, ending in a separator.
         */
        @JvmStatic
        val mJsBundlePath =  FolderUtils.getExternalAppFolder() + File.separator + "plugin" + File.separator

        @JvmStatic
        val companyIdConst = "companyId"
        @JvmStatic
        val stationIdConst  = "stationId"
        @JvmStatic
        val userIdConst     = "userId"
        @JvmStatic
        val moduleNameConst = "moduleName"
        @JvmStatic
        val appTypeConst    = "appType"
        @JvmStatic
        val apiUriConst      = "apiUri"

    }

}
