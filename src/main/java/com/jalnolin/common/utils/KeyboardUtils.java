/*
 * Focuses an EditText and asks the input method service to show the soft keyboard for it.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void openKeyboard(EditText editText, Context context) {
        // Focus comes first because showSoftInput acts on the focused view; with SHOW_IMPLICIT the
        // system may still decline to show the keyboard.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
