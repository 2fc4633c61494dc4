/*
 * Hosts a React Native screen inside a user-session activity. Once a session has started, it
 * creates a root view and reads the current company id from UserCompanyManager on an IO thread.
 * Back on the main thread it stores the id, builds a ReactInstanceManager, starts the subclass's
 * JS module with its initial Bundle and shows the view. Lifecycle, back, new-intent, menu-key and
 * activity-result events go to the manager once it exists, and to the activity until then.
 * Permission results are wrapped in a callback that runs on the next onResume.
 */
package com.jalnolin.common.widget

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.shell.MainReactPackage
import com.jalnolin.common.model.UserContext
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.FolderUtils
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.react.ReactPackerComponent
import java.io.File
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class BaseReactUserActivity : BaseUserActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    /**
     * Null until the company id arrives, so every forwarding override below checks it before
     * delegating.
     */
    private var mReactInstanceManager: ReactInstanceManager? = null
    private var mReactRootView: ReactRootView? = null
    /**
     * Pending permission result, set in onRequestPermissionsResult and run and cleared in the next
     * onResume.
     */
    private var mPermissionsCallback: Callback? = null
    /**
     * Listener React passes with a request; it is dropped only after it returns true.
     */
    private var mPermissionListener: PermissionListener? = null
    private var mDoubleTapReloadRecognizer: DoubleTapReloadRecognizer? = null

    @Inject
    lateinit var mUserContext: UserContext

    @Inject
    lateinit var mUserCompanyManager: UserCompanyManager

    protected abstract fun getJsModuleName(): String
    abstract fun getInitBundle(): Bundle
    /**
     * Sets the lateinit fields above; reading them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun onUserComponentSetup(userComponent: UserComponent?) {
        userComponent?.inject(this)
    }

    override fun onSetupActionBar() {}
    /**
     * Without a started session nothing is built, so both React fields stay null and all overrides
     * fall back to plain activity behaviour.
     */
    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted()) {
            mReactRootView = ReactRootView(this)
            mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<Long>(javaClass) {
                        // Every emission builds a new manager and calls setContentView again, so a
                        // source that emits twice starts React twice.
                        override fun onNext(company: Long) {
                            mCompany = company
                            initReactRootView()
                            setContentView(mReactRootView)
                        }
                    })
        }
    }

    protected fun initReactRootView() {
        val builder = ReactInstanceManager.builder()
                .setApplication(application)
                .setCurrentActivity(this)
                .setJSMainModulePath(getJSMainModulePath())
                .addPackage(MainReactPackage())
                .addPackage(ReactPackerComponent())
                .setDefaultHardwareBackBtnHandler(this)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
        val bundleFilePath = getJsBundlePath()
        var bundleFile: File? = null
        // getJSBundleFile returns "" by default, which makes getJsBundlePath "" too, so no File is
        // created and the asset branch is taken.
        if (!TextUtils.isEmpty(bundleFilePath)) {
            bundleFile = File(bundleFilePath)
        }
        if (bundleFile != null && bundleFile.exists()) {
            builder.setJSBundleFile(getJsBundlePath())
            Log.i(TAG, "load bundle from local cache")
        } else {
            val bundleAssetName = getBundleAssetName()
            // A null or empty asset name falls back to index.android.bundle, though the log below
            // still prints the raw value, possibly null.
            builder.setBundleAssetName(if (TextUtils.isEmpty(bundleAssetName)) JS_BUNDLE_LOCAL_FILE else bundleAssetName)
            Log.i(TAG, "load bundle from asset==>$bundleAssetName")
        }
        // Subclass packages are added after MainReactPackage and ReactPackerComponent.
        if (packages != null) {
            builder.addPackages(packages)
        }
        mReactInstanceManager = builder.build()
        mReactRootView?.startReactApplication(mReactInstanceManager, getJsModuleName(), getInitBundle())
        mDoubleTapReloadRecognizer = DoubleTapReloadRecognizer()
    }

    open fun getJSMainModulePath(): String? {
        return null
    }

    /**
     * Example: getJSBundleFile "a.bundle" yields mJsBundlePath + "a.bundle", that is, the plugin
     * folder under the external app folder plus the file name.
     */
    open fun getJsBundlePath(): String = if (TextUtils.isEmpty(getJSBundleFile())) "" else mJsBundlePath + getJSBundleFile()

    open fun getJSBundleFile(): String {
        return ""
    }

    open fun getBundleAssetName(): String? = null

    open val packages: List<ReactPackage>?
        get() = null

    /**
     * React calls this when JS does not consume back; calling super skips this class's
     * onBackPressed, which would hand the event back to React.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostResume(this, this)
        }
        if (mPermissionsCallback != null) {
            // Runs here rather than in onRequestPermissionsResult, so the listener sees the result
            // after the host has resumed.
            mPermissionsCallback!!.invoke()
            mPermissionsCallback = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mReactRootView != null) {
            // The root view is unmounted before the manager is told the host is destroyed.
            mReactRootView!!.unmountReactApplication()
        }
        mReactRootView = null
        mReactInstanceManager?.onHostDestroy(this)
    }

    override fun onBackPressed() {
        val reactInstanceManager = mReactInstanceManager
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        val reactInstanceManager = mReactInstanceManager
        if (reactInstanceManager != null) {
            reactInstanceManager.onNewIntent(intent)
        } else {
            super.onNewIntent(intent)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The menu key opens the dev options dialog whenever a manager exists and consumes the
        // event, even though developer support is off.
        return if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager?.showDevOptionsDialog()
            true
        } else super.onKeyUp(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onActivityResult(this, requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener) {
        mPermissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Delivered to the listener on the next onResume
        mPermissionsCallback = Callback { args ->
            if (mPermissionListener != null && mPermissionListener!!.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                mPermissionListener = null
            }
        }
    }

    private val TAG = "BaseReactUserActivity"

    @JvmField
    var mUserId: Long = 0
    /**
     * Stays -1 until the company id subscriber in onCreateImpl sets it.
     */
    var mCompany: Long = -1
    @JvmField
    var mAppType = 1

    companion object {
        const val JS_BUNDLE_FILE = "js_bundle_file"
        const val JS_MODULE_NAME = "js_module_name"
        /**
         * Computed once, when the companion object is first initialised.
         */
        internal val mJsBundlePath = FolderUtils.getExternalAppFolder() + File.separator + "plugin" + File.separator
        private const val JS_BUNDLE_LOCAL_FILE = "index.android.bundle"
        @JvmStatic
        fun getMJsBundlePath(): String {
            return mJsBundlePath
        }
    }
}
