/*
 * Flips the soft keyboard between shown and hidden through the system input method service.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class IMMUtils {

    /**
     * 显示或收起软键盘
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With HIDE_NOT_ALWAYS, a keyboard opened with SHOW_FORCED is not hidden by this
            // toggle.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
