/*
 * Empties the app's cache, external cache, files, databases and shared_prefs folders by deleting
 * their contents recursively while keeping the folders themselves.
 */
package com.jalnolin.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用的缓存、文件、数据库和设置
 */
public class DataClearManager {

    public static void cleanApplicationData(Context context) {
        deleteChildren(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is not available;
        // deleteChildren then returns at once.
        deleteChildren(context.getExternalCacheDir());
        deleteChildren(context.getFilesDir());
        // databases and shared_prefs are found as siblings of the files folder, inside the app's
        // data folder.
        File dataDir = context.getFilesDir().getParentFile();
        deleteChildren(new File(dataDir, "databases"));
        deleteChildren(new File(dataDir, "shared_prefs"));
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            // A subfolder is emptied first because File.delete fails on a non-empty folder; a
            // failed delete is ignored.
            child.delete();
        }
    }
}
