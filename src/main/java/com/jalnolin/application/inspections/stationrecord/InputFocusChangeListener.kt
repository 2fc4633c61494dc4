/*
 * Highlights a labeled input while it has focus. On gaining focus it turns the label and text to
 * primary shades and scales the view up 5% over 200 ms. On losing focus it restores dark and gray
 * text and returns to normal scale.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.view.View
import com.jalnolin.application.R
import com.jalnolin.common.widget.TextInputValueView

internal class InputFocusChangeListener(private val inputView: TextInputValueView, private val context: Context?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // context is force-unwrapped, so a null context throws NullPointerException on the
            // first focus change.
            inputView.tvName.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimaryDark))
            inputView.etInput.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
            // The loss branch animates back to an absolute scale of 1, so repeated focus changes
            // never build up past 1.05.
            ViewCompat.animate(inputView).scaleY(1.05f).scaleX(1.05f).setDuration(200).start()
        } else {
            inputView.etInput.setTextColor(ContextCompat.getColor(context!!, R.color.dark))
            inputView.tvName.setTextColor(ContextCompat.getColor(context!!, R.color.gray))
            ViewCompat.animate(inputView).scaleY(1f).scaleX(1f).setDuration(200).start()
        }
    }
}
