/*
 * This RxJava Func1 ignores the emitted string and asks the adapter to build the child layout for
 * one device view at realPosition inside a content holder.
 */
package com.jalnolin.application.inspections.stationrecord

import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import com.jalnolin.common.model.InspectionRecordDeviceView
import rx.functions.Func1

internal class InspectionChildLinearFunc(private val deviceView: InspectionRecordDeviceView, private val realPosition: Int, private val holder: RecyclerView.ViewHolder, private val adapter: InspectionRecordDetailsAdapter, private val position: Int) : Func1<String, LinearLayout?> {
    override fun call(s: String): LinearLayout? {
        // The holder must be a HolderInspectionContent, or the cast throws.
        return adapter.getInspectionChildLinear(holder as InspectionRecordDetailsAdapter.HolderInspectionContent, deviceView, realPosition)
    }
}
