/*
 * Tapping anywhere on a labeled input moves focus to its inner text field.
 */
package com.jalnolin.application.inspections.stationrecord

import android.view.View
import com.jalnolin.common.widget.TextInputValueView

internal class InputFocusClickListener(private val view: TextInputValueView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.etInput.requestFocus()
    }
}
