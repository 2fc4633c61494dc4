/*
 * A launcher that LauncherUtil registers under type 4; it ignores the fragment, starts nothing and
 * always returns false.
 */
package com.jalnolin.plugin.launcher;

import android.support.v4.app.Fragment;

import com.jalnolin.plugin.model.Plugin;

/**
*
* 用于添加RN类型的插件
*/
class ReactNativePluginLauncher implements IPluginLauncher {

	public ReactNativePluginLauncher(Fragment fragment) {
	}

	@Override public boolean start(Plugin userPlugin) {
		return false;
	}
}
