/*
 * Turns a Drawable into a Bitmap and crops it to a requested size. A BitmapDrawable's own bitmap
 * is reused when it has one; any other drawable is painted onto a fresh ARGB_8888 bitmap.
 * centerCropDrawable builds on drawableToBitmap, so it reuses that bitmap too.
 */
package com.jalnolin.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The returned bitmap is the drawable's own, not a copy, so recycling it also affects the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, which report -1, get a 1x1 bitmap instead of
        // failing in createBitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 把图片缩放并居中裁剪成 width x height
     */
    public static Bitmap centerCropDrawable(Drawable drawable, int width, int height) {
        Bitmap source = drawableToBitmap(drawable);
        // The larger ratio makes the scaled image cover the target in both directions. Example: a
        // 200x100 source into 50x50 gives scale max(0.25, 0.5) = 0.5 and a 100x100 crop taken from
        // x = 50, y = 0, which is then scaled down to 50x50.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        // min keeps the crop inside the source when rounding overshoots; createBitmap would reject
        // a crop larger than the source.
        int cropWidth = Math.min(source.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(source.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
