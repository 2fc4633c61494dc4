/*
 * This RxJava Action1 appends each emitted LinearLayout to the inspection-content container of its
 * holder.
 */
package com.jalnolin.application.inspections.stationrecord

import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import rx.functions.Action1

internal class ContentAddViewAction(private val holder: RecyclerView.ViewHolder, private val adapter: InspectionRecordDetailsAdapter, private val position: Int) : Action1<LinearLayout?> {
    /**
     * The holder must be a HolderInspectionContent, or the cast throws ClassCastException.
     */
    override fun call(linearLayout: LinearLayout?) {
        (holder as InspectionRecordDetailsAdapter.HolderInspectionContent).linearInspectionContent.addView(linearLayout)
    }
}
