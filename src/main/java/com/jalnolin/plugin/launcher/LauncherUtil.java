/*
 * Maps plugin type numbers 1 to 5 to launcher implementations in a static SparseArray, and
 * openLauncher dispatches to one by Plugin.type. init builds the map for one fragment. It also
 * registers a lifecycle callback that clears the map when that fragment is destroyed, so that
 * launchers holding the fragment are dropped with it.
 */
package com.jalnolin.plugin.launcher;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.jalnolin.plugin.model.Plugin;

public class LauncherUtil {
    public static SparseArray<IPluginLauncher> mLauncherMap = new SparseArray<>();
    private static FragmentManager.FragmentLifecycleCallbacks sOwner;

    /**
     * 向Map中添加key-value
     * 
     * @param fragment 用于启动插件的Fragment
     * @return 注册后的启动器表
     */
    public static SparseArray<IPluginLauncher> init(final Fragment fragment) {
        // When a key already exists, append falls back to put, so calling init again replaces each
        // launcher with one bound to the new fragment.
        mLauncherMap.append(1, new NativePluginLauncher(fragment));
        mLauncherMap.append(2, new WebViewPluginLauncher(fragment));
        mLauncherMap.append(3, new DidiPluginLauncher(fragment));
        mLauncherMap.append(4, new ReactNativePluginLauncher(fragment));
        mLauncherMap.append(5, new OtherPluginLauncher(fragment));
        sOwner = null;
        FragmentManager manager = fragment.getFragmentManager();
        if (manager != null) {
            sOwner = new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                    if (f == fragment) {
                        fm.unregisterFragmentLifecycleCallbacks(this);
                        // sOwner marks the latest registration. An older callback unregisters
                        // itself but leaves alone a map that a later init has rebuilt.
                        if (sOwner == this) {
                            mLauncherMap.clear();
                            sOwner = null;
                        }
                    }
                }
            };
            // With false, the callback sees only fragments directly in this manager, not their
            // child fragments.
            manager.registerFragmentLifecycleCallbacks(sOwner, false);
        }
        return mLauncherMap;
    }

    public static boolean openLauncher(Plugin userPlugin) {
        // An unknown type gives null and returns false. For a known type the result is true even
        // if start fails, because start's return value is ignored.
        IPluginLauncher launcher = mLauncherMap.get(userPlugin.type);
        if (launcher != null) {
            launcher.start(userPlugin);
            return true;
        } else {
            return false;
        }
    }

}
