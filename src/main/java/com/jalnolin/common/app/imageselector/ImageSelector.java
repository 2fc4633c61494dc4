package com.jalnolin.common.app.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 打开系统的图片选择; 结果以请求码 {@link #IMAGE_REQUEST_CODE} 回到调用者的 onActivityResult,
 * 再由 {@link com.jalnolin.common.app.imageselector.utils.FileUtils#compressFile} 取出压缩后的图片.
 */
public class ImageSelector {

    public static final int IMAGE_REQUEST_CODE = 10016;

    private static ImageConfig sConfig;

    public static void open(Activity activity, ImageConfig config) {
        sConfig = config;
        activity.startActivityForResult(pickIntent(config), IMAGE_REQUEST_CODE);
    }

    public static void open(Fragment fragment, ImageConfig config) {
        sConfig = config;
        fragment.startActivityForResult(pickIntent(config), IMAGE_REQUEST_CODE);
    }

    /**
     * 最近一次选择允许的图片数量
     */
    public static int maxSelectCount() {
        if (sConfig == null) {
            return Integer.MAX_VALUE;
        }
        return sConfig.mutiSelect ? sConfig.maxSize : 1;
    }

    private static Intent pickIntent(ImageConfig config) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mutiSelect);
        return intent;
    }
}
