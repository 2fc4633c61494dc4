/*
 * Sends one file to another app through the system share chooser. The public methods differ only
 * in MIME type and chooser title. Each goes through share, which wraps the file in a FileProvider
 * content URI.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 通过系统分享发送文件
 */
public class ShareUtil {

    public static void sharePicture(File file, Context context) {
        share(context, file, "image/*", null);
    }

    public static void shareImage(Context context, File file, String title) {
        share(context, file, "image/*", title);
    }

    public static void shareVideo(Context context, File file, String title) {
        share(context, file, "video/*", title);
    }

    private static void share(Context context, File file, String type, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // getUriForFile throws IllegalArgumentException for a file outside the paths set up for
        // this authority. Files passed in, such as those from ScreenShot.savePic, must sit under
        // such a path.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.jalnolin.application.operator.provider", file));
        // Without this grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        // NEW_TASK lets the chooser start from a context that is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
