package com.jalnolin.common.app.imageselector;

import android.content.Context;
import android.widget.ImageView;

/**
 * 显示选中图片的方式
 */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
