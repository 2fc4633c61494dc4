/*
 * Turns the paths chosen in the image selector into downscaled JPEG copies in the activity's cache
 * directory, decoding and writing them on the IO scheduler. compressFile emits one file per path,
 * and compressFileList gathers their absolute paths into one list. A failure on any path ends the
 * stream with an error.
 */
package com.jalnolin.common.app.imageselector.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalnolin.common.app.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 把选中的图片压缩成缓存目录里的 JPEG 文件
 */
public class FileUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 逐个发出压缩后的文件
     */
    public static Observable<File> compressFile(final Intent data, final Activity activity) {
        // Paths come from the string list extra under EXTRA_RESULT; observeOn moves the map below
        // onto the IO scheduler, off the subscriber's thread.
        return Observable.from(data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT))
                .observeOn(Schedulers.io())
                .map(new Func1<String, File>() {
                    @Override
                    public File call(String path) {
                        try {
                            return compress(activity, path);
                        } catch (IOException e) {
                            // Wrapping lets Rx deliver the IOException as onError, which stops the
                            // paths still waiting.
                            throw new RuntimeException(e);
                        }
                    }
                });
    }

    /**
     * 一次发出全部压缩后文件的路径
     */
    public static Observable<List<String>> compressFileList(final Intent data, final Activity activity) {
        // toList emits only after the upstream completes, so one failed path yields no list at
        // all.
        return compressFile(data, activity).map(new Func1<File, String>() {
            @Override
            public String call(File file) {
                return file.getAbsolutePath();
            }
        }).toList();
    }

    private static File compress(Activity activity, String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits within 1280; a 4000x3000 image tests
        // 4000, 2000, then 1000 and decodes at sample 4, about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that is not an image gives no usable bounds, so the loop stops at 1 and the null
        // decode result is reported here.
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        File file = File.createTempFile("img_", ".jpg", activity.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return file;
    }
}
