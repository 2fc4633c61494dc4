/*
 * Posted by GlobalLayoutListener after the keyboard goes away, it shows the footer again unless
 * the adapter is in LOOK_FINISH status.
 */
package com.jalnolin.application.inspections.stationrecord

import android.view.View
import android.widget.LinearLayout
import com.jalnolin.application.R

// 如果是显示日志的状态----已经完成的巡视的日志---那么就不显示按钮了
internal class FooterShowRunnable(private val owner: GlobalLayoutListener) : Runnable {

    override fun run() {
        // A missing adapter counts as editable, so the footer is shown.
        if (owner.fragment.recordAdapter == null || owner.fragment.recordAdapter?.getEditStatus() != InspectionRecordDetailsAdapter.EditStatus.LOOK_FINISH.value) {
            owner.fragment.view!!.findViewById<LinearLayout>(R.id.footer_layout).visibility = View.VISIBLE
        }
    }
}
