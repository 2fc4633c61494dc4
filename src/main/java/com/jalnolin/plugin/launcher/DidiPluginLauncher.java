/*
 * Launches plugin apks through the library's PluginManager, which loads a plugin apk file so that
 * its activities can be started. start chooses between three paths. A plugin that is not loaded
 * yet is loaded from its local file if that file exists; otherwise a PluginDownloadFragment dialog
 * downloads it and the plugin is loaded when the download finishes. A plugin that is already
 * loaded is compared with the remote version and is either started directly or, after asking the
 * user, updated and followed by an app restart. The pluginDownloadFragment field is shared so that
 * loadPluginAndStart can close the download dialog once the plugin activity starts.
 */
package com.jalnolin.plugin.launcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.didi.virtualapk.PluginManager;
import com.didi.virtualapk.internal.LoadedPlugin;
import com.jalnolin.plugin.PluginDownloadFragment;
import com.jalnolin.plugin.Utils;
import com.jalnolin.plugin.model.Plugin;

import java.io.File;

public class DidiPluginLauncher implements IPluginLauncher {
	private Context mContext;
	private PluginManager pluginManager;
	/**
	 * Set each time a download dialog is shown and never reset to null, so loadPluginAndStart
	 * dismisses the most recent one.
	 */
	private PluginDownloadFragment pluginDownloadFragment;
    private Fragment fragment;
    
	public DidiPluginLauncher(Fragment fragment) {
		// The fragment must already be attached here, or both context lookups return null.
		mContext = fragment.getContext();
		this.fragment = fragment;
		pluginManager = PluginManager.getInstance(fragment.getContext());
	}

	@Override public boolean start(final Plugin userPlugin) {
		final String packageName = userPlugin.packageName;
		int type = userPlugin.type;
		final String launcher = userPlugin.launcher;
		final String remoteVersion = userPlugin.version;

		// A null result means the plugin has not been loaded in this process yet.
		final LoadedPlugin loadedPlugin = pluginManager.getLoadedPlugin(packageName);
		if (loadedPlugin == null) {
			// 插件没加载过
			if (Utils.isPluginFileExists(packageName, remoteVersion)) {
				loadApkAndGo(packageName, launcher, remoteVersion);
			} else {
				//如果SDcard根目录下没找到同名的微插件则需要去线上下载（下载完成后自动加载）
				pluginDownloadFragment = PluginDownloadFragment.newInstance(userPlugin);
				pluginDownloadFragment.show(fragment.getFragmentManager(), "PluginDownLoadFragment");
				// The listener runs after the asynchronous download. loadApkAndGo then checks the
				// loaded state again and reads the file from disk.
				pluginDownloadFragment.setOnJobCompleteListener(
					new PluginDownloadFragment.OnJobCompleteListener() {
						@Override public void onJobComplete() {
							loadApkAndGo(packageName, launcher, remoteVersion);
						}
					});
			}
		} else {
			// 插件已经加载过
			String loadedVersion = loadedPlugin.getPackageInfo().versionName;
			// Only the sign of the result is used here.
			int compareResult = Utils.compareVersion(loadedVersion, remoteVersion);
			if (compareResult >= 0) {
				// 插件版本没变或更高，直接启动
				loadPluginAndStart(packageName, launcher);
			} else if (compareResult < 0) {
				// 需要更新
				AlertDialog alertDialog = new AlertDialog.Builder(mContext).setTitle("插件更新")
					.setMessage("插件版本较低，是否立即更新并重启应用？")
					.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							pluginDownloadFragment = PluginDownloadFragment.newInstance(userPlugin);
							pluginDownloadFragment.show(fragment.getFragmentManager(),
								"PluginDownLoadFragment");
							pluginDownloadFragment.setOnJobCompleteListener(
								new PluginDownloadFragment.OnJobCompleteListener() {
									@Override public void onJobComplete() {
										//schedule the RESTART_INTENT
										Intent intent = mContext.getPackageManager()
											.getLaunchIntentForPackage(mContext.getPackageName());
										// Schedules the host app's launch activity and then kills
										// the process. The app comes back as a new process in
										// which the plugin is not loaded, so the next start takes
										// the load-from-file path with the downloaded apk.
										PendingIntent RESTART_INTENT =
											PendingIntent.getActivity(mContext.getApplicationContext(), 0,
												intent, PendingIntent.FLAG_ONE_SHOT);
										AlarmManager mgr =
											(AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
										// RTC does not wake the device. The 50 ms delay lets
										// killProcess run before the restart fires.
										mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50,
											RESTART_INTENT);

										//kill the process
										android.os.Process.killProcess(android.os.Process.myPid());
									}
								});
						}
					})
					.setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int which) {
							// Starts the older, already-loaded version without downloading
							// anything.
							loadPluginAndStart(packageName, launcher);
						}
					})
					.create();
				// Tapping outside does not close the dialog, but the back key still cancels it,
				// and then nothing is launched.
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();
			}
		}
		// start returns false on every path, including a successful launch.
		return false;
	}

	/**
	 * Called both directly and from the download callback, so it checks again whether the plugin
	 * is loaded. The path from Utils.localApkFilePath may be null, and that case is handled like a
	 * missing file.
	 */
	private void loadApkAndGo(String package_name, String launcher, String version) {
		LoadedPlugin loadedPlugin = pluginManager.getLoadedPlugin(package_name);
		if (loadedPlugin == null) {
			String apkName = Utils.localApkFilePath(package_name, version);
			File apk = apkName == null ? null : new File(apkName);
			if (apk != null && apk.exists()) {
				try {
					// Any exception from loading is caught and shown as a toast, and nothing is
					// started.
					pluginManager.loadPlugin(apk);
					loadPluginAndStart(package_name, launcher);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(mContext, "SDcard根目录未检测到插件", Toast.LENGTH_SHORT).show();
			}
		} else {
			loadPluginAndStart(package_name, launcher);
		}
	}

	private void loadPluginAndStart(String package_name, String launcher) {
		Intent intent = new Intent();
		// Uses an explicit intent to the plugin's launcher activity class inside the plugin
		// package, started from the stored context.
		intent.setClassName(package_name, launcher);
		intent.putExtra("hello", "world");
		mContext.startActivity(intent);  //启动LoadedPlugin
		if (pluginDownloadFragment != null) {
			pluginDownloadFragment.dismiss();
		}
	}


}
