/*
 * A launcher that LauncherUtil registers under type 5; it ignores the fragment, starts nothing and
 * always returns false.
 */
package com.jalnolin.plugin.launcher;

import android.support.v4.app.Fragment;

import com.jalnolin.plugin.model.Plugin;

/**
*
* 用于添加其他类型的微插件
*/
class OtherPluginLauncher implements IPluginLauncher {

	public OtherPluginLauncher(Fragment fragment) {
	}

	@Override public boolean start(Plugin userPlugin) {
		return false;
	}
}
