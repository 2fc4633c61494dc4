/*
 * Returns the platform default typeface whatever context is passed in.
 */
package com.jalnolin.common.constant;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 界面定制: 图表和组织结构使用的字体
 */
public class Customization {

    public static Typeface defaultTypeface(Context context) {
        return Typeface.DEFAULT;
    }
}
