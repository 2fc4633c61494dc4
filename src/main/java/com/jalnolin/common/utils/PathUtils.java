/*
 * Turns a picked Uri into an absolute path through FileUtils.getFile, giving null when getting the
 * file fails.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class PathUtils {

    /**
     * 所选文档的本地路径; 内容地址的文档先复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) {
        File file = FileUtils.getFile(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
