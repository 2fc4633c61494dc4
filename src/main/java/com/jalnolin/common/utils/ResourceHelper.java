/*
 * Applies the app's pull-to-refresh colour and looks up string resources by name at runtime.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jalnolin.application.R;

public class ResourceHelper {

    /**
     * 下拉刷新的统一配色
     */
    public static void applySwipeRefreshLayoutColorScheme(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.colorPrimary);
    }

    /**
     * 按名称取字符串资源; 没有这个名称时为 null
     */
    public static CharSequence getText(Context context, String name) {
        // getIdentifier returns 0 when the package has no string with that name, and that case
        // gives null here.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getText(id);
    }
}
