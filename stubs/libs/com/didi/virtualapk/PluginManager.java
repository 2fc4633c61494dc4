// Stand-in for VirtualAPK's PluginManager (plugin host, not served): a plain one that keeps the plugins it was
// asked to load, reading each apk's package info through the platform's PackageManager.
package com.didi.virtualapk;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.didi.virtualapk.internal.LoadedPlugin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static PluginManager instance;
    private final Context context;
    private final Map<String, LoadedPlugin> plugins = new HashMap<>();

    private PluginManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PluginManager getInstance(Context context) {
        if (instance == null) {
            instance = new PluginManager(context);
        }
        return instance;
    }

    public void loadPlugin(File apk) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        if (info == null) {
            throw new Exception("not a plugin apk: " + apk);
        }
        plugins.put(info.packageName, new LoadedPlugin(info, apk));
    }

    public LoadedPlugin getLoadedPlugin(String packageName) {
        return plugins.get(packageName);
    }
}
