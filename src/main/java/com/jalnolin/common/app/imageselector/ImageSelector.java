package com.jalnolin.common.app.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 打开图片选择 ({@link ImageSelectorActivity}); 选中图片的路径以 "select_result" 和请求码
 * {@link #IMAGE_REQUEST_CODE} 回到调用者的 onActivityResult.
 */
public class ImageSelector {

    public static final int IMAGE_REQUEST_CODE = 10016;

    public static void open(Activity activity, ImageConfig config) {
        activity.startActivityForResult(pickIntent(activity, config), IMAGE_REQUEST_CODE);
    }

    public static void open(Fragment fragment, ImageConfig config) {
        fragment.startActivityForResult(pickIntent(fragment.getContext(), config), IMAGE_REQUEST_CODE);
    }

    private static Intent pickIntent(Context context, ImageConfig config) {
        return new Intent(context, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, config.mutiSelect ? config.maxSize : 1);
    }
}
