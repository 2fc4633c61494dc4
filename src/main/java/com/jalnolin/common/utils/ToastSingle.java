/*
 * Keeps one shared toast, so a new message cancels the one on screen instead of queuing behind it.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 同一时间只显示一条提示, 新的替换旧的
 */
public class ToastSingle {

    private static Toast sToast;

    public static void showToast(Context context, String text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context keeps the static toast from holding an activity.
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        sToast.show();
    }
}
