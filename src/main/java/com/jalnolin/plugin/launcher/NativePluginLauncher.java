/*
 * Starts an installed app's activity through an explicit intent built from the plugin's appId
 * package and launcher class. Any exception, such as a missing activity, is swallowed and the
 * method returns false.
 */
package com.jalnolin.plugin.launcher;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalnolin.plugin.model.Plugin;

public class NativePluginLauncher implements IPluginLauncher {
    private Fragment fragment;

    public NativePluginLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean start(Plugin plugin) {
        try {
            Intent _intent = new Intent();
            _intent.setClassName(plugin.appId, plugin.launcher);
            fragment.startActivity(_intent);
            return true;
        } catch (Exception ignored) {

        }
        return false;
    }

}
