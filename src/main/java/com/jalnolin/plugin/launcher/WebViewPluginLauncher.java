/*
 * Opens a web plugin in PluginWebShowActivity and passes plugin.launcher as the "pluginWebURL"
 * extra. The activity is started through the fragment, and the method returns true without any
 * error check. The context is read when the launcher is built, so the fragment must be attached at
 * that point.
 */
package com.jalnolin.plugin.launcher;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalnolin.plugin.PluginWebShowActivity;
import com.jalnolin.plugin.model.Plugin;

class WebViewPluginLauncher implements IPluginLauncher {

	private Context mContext;
	private Fragment mFragment;

	public WebViewPluginLauncher(Fragment fragment) {
		mFragment = fragment;
		mContext = fragment.getContext();
	}

	@Override public boolean start(Plugin plugin) {
		Intent intent = new Intent(mContext, PluginWebShowActivity.class);
		intent.putExtra("pluginWebURL", plugin.launcher);
		mFragment.startActivity(intent);
		return true;
	}
}
