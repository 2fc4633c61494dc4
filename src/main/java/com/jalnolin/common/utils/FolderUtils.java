/*
 * Gives the absolute paths of the app's folders and creates each folder when it is asked for. The
 * documents folder sits inside the external app folder, so asking for it creates both.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用使用的目录; 返回前确保目录存在
 */
public class FolderUtils {

    private static final String APP_FOLDER = "jalnolin";

    private static String ensure(File dir) {
        // A failed mkdirs is ignored, so the returned path may name a folder that does not exist.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 应用私有的文件目录, 用户数据库放在其下以账号命名的子目录中
     */
    public static String getFilesDirectory(Context context) {
        return ensure(context.getFilesDir());
    }

    public static String getCacheDirectory(Context context) {
        return ensure(context.getCacheDir());
    }

    public static String getTempDirectory(Context context) {
        return ensure(new File(context.getCacheDir(), "temp"));
    }

    /**
     * 外部存储上的应用目录 (插件、脚本包等)
     */
    public static String getExternalAppFolder() {
        // Sits at the root of shared external storage, outside the app-specific folders that
        // getExternalFilesDir gives.
        return ensure(new File(Environment.getExternalStorageDirectory(), APP_FOLDER));
    }

    /**
     * 下载的文档所在目录
     */
    public static String getExternalDocumentsFolder() {
        return ensure(new File(getExternalAppFolder(), "documents"));
    }
}
