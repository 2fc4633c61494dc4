/*
 * Copies files, turns a picked Uri into a local File, guesses MIME types and names media capture
 * files. copyFile and getFile share the private copy loop. The picture and video paths share
 * mediaFolder and a timestamp to the second, so two captures in the same second get the same path.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static boolean copyFile(String source, String target) {
        File targetFile = new File(target);
        // Missing parent folders are created first, because FileOutputStream fails when they do
        // not exist.
        if (targetFile.getParentFile() != null) {
            targetFile.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(targetFile)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 选中文件的本地副本: file 地址直接使用, 其它地址复制到缓存目录
     */
    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file Uri is used where it is, with no copy.
            return new File(uri.getPath());
        }
        String name = uri.getLastPathSegment();
        // Only the file-name part of the last segment is kept, dropping any folders in it, and a
        // Uri without segments is saved as "file"; a later pick with the same name overwrites the
        // earlier copy.
        File file = new File(context.getCacheDir(), name == null ? "file" : new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file;
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    public static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }

    /**
     * 视频截图的保存路径
     */
    public static String getCaptureImagePath(Context context) {
        return new File(mediaFolder(context, Environment.DIRECTORY_PICTURES), stamp() + ".jpg").getAbsolutePath();
    }

    /**
     * 视频录像的保存路径
     */
    public static String getLocalRecordPath(Context context) {
        return new File(mediaFolder(context, Environment.DIRECTORY_MOVIES), stamp() + ".mp4").getAbsolutePath();
    }

    /**
     * 给用户看的路径: 去掉外部存储根目录
     */
    public static String getSDPath(String path) {
        // Example: with root /storage/emulated/0, the path /storage/emulated/0/jalnolin/a.jpg
        // becomes /jalnolin/a.jpg; other paths and null come back unchanged.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path != null && path.startsWith(root) ? path.substring(root.length()) : path;
    }

    private static File mediaFolder(Context context, String type) {
        // getExternalFilesDir returns null when external storage is not available; the same
        // subfolder name is then used under the internal files folder.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        return dir;
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * Copies until the end of the stream; neither stream is closed here, because the callers'
     * try-with-resources closes them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
