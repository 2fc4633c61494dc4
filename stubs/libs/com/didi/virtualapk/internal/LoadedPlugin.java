// Stand-in for VirtualAPK's LoadedPlugin (not served): the package info of a plugin apk that PluginManager loaded.
package com.didi.virtualapk.internal;

import android.content.pm.PackageInfo;

import java.io.File;

public class LoadedPlugin {
    private final PackageInfo packageInfo;
    private final File apk;

    public LoadedPlugin(PackageInfo packageInfo, File apk) {
        this.packageInfo = packageInfo;
        this.apk = apk;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }
}
