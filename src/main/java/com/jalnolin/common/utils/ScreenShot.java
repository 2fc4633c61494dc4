/*
 * Renders a view group into a bitmap, shrinks over-wide bitmaps and writes them as JPEG files
 * under the app cache directory. The calls chain in order: getBitmapByView, then compressImage,
 * then savePic, whose returned file can be passed to ShareUtil.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 把整个 (可滚动的) 视图截成图片并保存
 */
public class ScreenShot {

    /**
     * JPEG quality handed to Bitmap.compress in savePic, on its 0-100 scale.
     */
    private static final int QUALITY = 80;

    public static Bitmap getBitmapByView(ViewGroup view) {
        // Summing the children's heights lets the bitmap reach past the visible area when the
        // children are stacked vertically, as in a scroll view.
        int height = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            height += view.getChildAt(i).getHeight();
        }
        // Math.max(1, …) is needed because createBitmap throws on a zero size, for example before
        // layout. RGB_565 has no alpha, which is why the canvas is filled white before drawing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, height), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 缩小过大的截图 (宽度不超过 1080)
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        int maxWidth = 1080;
        if (bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        // Keeps the aspect ratio: a 2160 x 4000 bitmap becomes 1080 x 2000.
        int height = Math.round(bitmap.getHeight() * (float) maxWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
    }

    /**
     * @return 保存的 JPEG 文件, 失败时为 null
     */
    public static File savePic(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "screenshot");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
