package com.jalnolin.common.utils;

import com.jalnolin.common.widget.BaseReactUserActivity;

import java.io.File;

/**
 * 已下载的 React Native 包
 */
public class JsBundleUtils {

    /** Whether the named bundle has been downloaded into the plugin folder of the React hosts. */
    public static boolean isBundleExist(String bundleName) {
        return new File(BaseReactUserActivity.getMJsBundlePath() + bundleName).exists();
    }
}
