// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): the React instance. There is no JavaScript engine: the builder keeps what it is given, the native modules
// of its packages are made on the React context, and the host's lifecycle and activity results reach them.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the packages' native modules at once in the constructor, so getCurrentReactContext is
 * never null here, whereas React Native creates the context in the background and returns null
 * until then. build() checks nothing, while React Native throws when no application is set, or
 * when no bundle is given and developer support is off. onHostPause and onHostDestroy ignore which
 * activity is passed, which React Native compares with the current one, and onNewIntent drops the
 * intent, which React Native hands to its modules.
 */
public class ReactInstanceManager {
    private final ReactApplicationContext reactContext;
    private final List<NativeModule> modules = new ArrayList<>();
    private final String jsBundle;
    private DefaultHardwareBackBtnHandler backBtnHandler;
    private LifecycleState state;

    private ReactInstanceManager(Builder builder) {
        reactContext = new ReactApplicationContext(builder.application);
        reactContext.setCurrentActivity(builder.currentActivity);
        for (ReactPackage reactPackage : builder.packages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        jsBundle = builder.jsBundleFile != null ? builder.jsBundleFile : builder.bundleAssetName;
        backBtnHandler = builder.backBtnHandler;
        state = builder.initialLifecycleState;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        reactContext.setCurrentActivity(activity);
        backBtnHandler = handler;
        state = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        state = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        reactContext.setCurrentActivity(null);
        state = LifecycleState.BEFORE_CREATE;
    }

    /** JavaScript would handle the back press first; here it goes straight to the host. */
    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    public void onNewIntent(Intent intent) {
    }

    /** The React context is made by build(), before a listener can be added, so none is ever called. */
    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
    }

    public void destroy() {
        reactContext.setCurrentActivity(null);
        modules.clear();
        state = LifecycleState.BEFORE_CREATE;
    }

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        reactContext.onActivityResult(activity, requestCode, resultCode, data);
    }

    /** There are no developer options without the JavaScript engine. */
    public void showDevOptionsDialog() {
    }

    public static class Builder {
        private final List<ReactPackage> packages = new ArrayList<>();
        private Application application;
        private Activity currentActivity;
        private String jsMainModulePath;
        private String jsBundleFile;
        private String bundleAssetName;
        private boolean useDeveloperSupport;
        private DefaultHardwareBackBtnHandler backBtnHandler;
        private LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setCurrentActivity(Activity activity) {
            currentActivity = activity;
            return this;
        }

        public Builder setJSMainModulePath(String path) {
            jsMainModulePath = path;
            return this;
        }

        public Builder setJSBundleFile(String file) {
            jsBundleFile = file;
            return this;
        }

        public Builder setBundleAssetName(String name) {
            bundleAssetName = name;
            return this;
        }

        public Builder addPackage(ReactPackage reactPackage) {
            packages.add(reactPackage);
            return this;
        }

        public Builder addPackages(List<ReactPackage> reactPackages) {
            packages.addAll(reactPackages);
            return this;
        }

        public Builder setDefaultHardwareBackBtnHandler(DefaultHardwareBackBtnHandler handler) {
            backBtnHandler = handler;
            return this;
        }

        public Builder setUseDeveloperSupport(boolean use) {
            useDeveloperSupport = use;
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState state) {
            initialLifecycleState = state;
            return this;
        }

        public ReactInstanceManager build() {
            return new ReactInstanceManager(this);
        }
    }
}
