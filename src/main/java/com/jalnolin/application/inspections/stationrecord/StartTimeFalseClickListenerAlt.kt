/*
 * Handles a tap the same way as StartTimeFalseClickListener: it passes false to clickStartTimeView
 * on a holder that must be a HolderWorkInfo.
 */
package com.jalnolin.application.inspections.stationrecord

import android.support.v7.widget.RecyclerView
import android.view.View

internal class StartTimeFalseClickListenerAlt(private val holder: RecyclerView.ViewHolder, private val adapter: InspectionRecordDetailsAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        (holder as InspectionRecordDetailsAdapter.HolderWorkInfo).clickStartTimeView(false)
    }
}
