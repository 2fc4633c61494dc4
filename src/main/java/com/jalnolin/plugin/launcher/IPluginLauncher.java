package com.jalnolin.plugin.launcher;

import com.jalnolin.plugin.model.Plugin;

/**
 * The contract each plugin-type launcher implements; LauncherUtil picks one by plugin type.
 */
public interface IPluginLauncher {

	boolean start(Plugin userPlugin);
}
