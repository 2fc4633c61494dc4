/*
 * Static helpers for plugin storage and versions: dp-to-pixel conversion, null-or-empty text
 * checks, and paths under external storage/Northwind/plugins/package/ for a package folder, a .tmp
 * download file and a .apk file. Each path builder checks through canonical paths that the result
 * stays inside the plugins root, and file paths also inside their package folder; on failure it
 * returns null or false or throws IllegalArgumentException, depending on the method.
 * compareVersion orders dotted numeric version strings.
 */
package com.jalnolin.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;

public class Utils {

    private final static String APP_HOME = "Northwind";

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline; e.g. at densityDpi 480 the factor is 3, so 16 dp gives 48 px.
        return dp * (metrics.densityDpi / 160f);
    }

    public static boolean isEmpty(final CharSequence str) {
        return (str == null || str.length() == 0);
    }

    /**
     * Returns the folder path ending with a separator, creating it if needed. Returns null when
     * storage is not mounted or when the name escapes the root, e.g. "../x" canonicalizes to
     * Northwind/x.
     */
    public static String createPackageFolder(String package_name) {
        String ex_dir = getExternalStorageDirectory();
        if (isEmpty(ex_dir)) {
            return null;
        }
        String path = ex_dir + File.separator + APP_HOME + File.separator + "plugins" + File.separator + package_name + File.separator;
        if (!isPathInside(pluginsRoot(), path)) {
            return null;
        }
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return path;
    }


    /**
     * return 1  localVersion 版本新
     * return 0  两个版本相等
     * return -1 remoteVersion 版本新
     */
    public static int compareVersion(String localVersion, String remoteVersion) {
        // Equal strings return 0 at once. Otherwise parts are compared as integers left to right;
        // when one string runs out, the longer one wins only if a remaining part is above zero.
        // E.g. "1.2" vs "1.2.0" gives 0, "1.2" vs "1.2.1" gives -1, "1.10" vs "1.9" gives 1. A
        // non-numeric part throws NumberFormatException.
        if (localVersion.equals(remoteVersion)) {
            return 0;
        } else {
            String[] version1Array = localVersion.split("\\.");
            String[] version2Array = remoteVersion.split("\\.");

            int index = 0;
            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;

            // On exit, diff holds the first nonzero difference, or 0 when all shared parts match.
            while (index < minLen && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
                ++index;
            }
            if (diff == 0) {
                for (int i = index; i < version1Array.length; ++i) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; ++i) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }

                return 0;
            } else {
                return diff > 0 ? 1 : -1;
            }
        }
    }

    public static String localTempApkFilePath(String package_name, String version) {
        String filePath = getExternalStorageDirectory() + File.separator + APP_HOME + File.separator + "plugins" + File.separator + package_name + File.separator + version + ".tmp";
        if (!isPluginPath(package_name, filePath)) {
            throw new IllegalArgumentException("Invalid plugin file path: " + filePath);
        }
        return filePath;
    }

    public static String localApkFilePath(String package_name, String version) {
        String ex_dir = getExternalStorageDirectory();
        if (isEmpty(ex_dir)) {
            return null;
        }
        String filePath = ex_dir + File.separator + APP_HOME + File.separator + "plugins" + File.separator + package_name + File.separator + version + ".apk";
        if (!isPluginPath(package_name, filePath)) {
            throw new IllegalArgumentException("Invalid plugin file path: " + filePath);
        }
        return filePath;
    }

    public static boolean isPluginFileExists(String package_name, String version) {
        String filePath = getExternalStorageDirectory() + File.separator + APP_HOME + File.separator + "plugins" + File.separator + package_name + File.separator + version + ".apk";
        if (!isPluginPath(package_name, filePath)) {
            return false;
        }
        File file = new File(filePath);

        return file.exists();
    }

    private static String pluginsRoot() {
        return getExternalStorageDirectory() + File.separator + APP_HOME + File.separator + "plugins";
    }

    /**
     * Both checks are needed: the package name must not leave the root, and the version must not
     * leave the package folder, e.g. version "../../a" fails the second.
     */
    private static boolean isPluginPath(String package_name, String filePath) {
        String root = pluginsRoot();
        String folder = root + File.separator + package_name;
        return isPathInside(root, folder) && isPathInside(folder, filePath);
    }

    private static boolean isPathInside(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            // Appending the separator stops a sibling such as plugins2 from passing as inside
            // plugins; canonicalization resolves "..", and an IOException counts as outside.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static String getExternalStorageDirectory() {
        if (!isExternalStorageEnabled())
            return null;

        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }


    private static boolean isExternalStorageEnabled() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

    }


}
