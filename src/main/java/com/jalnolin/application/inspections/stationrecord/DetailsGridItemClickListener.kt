/*
 * Forwards item taps from a grid to the adapter's onClickGridView, with the tapped child view and
 * its position.
 */
package com.jalnolin.application.inspections.stationrecord

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView
import com.jalnolin.common.model.InspectionStationRecordDetails

/**
 * The record passed in is stored, but tap handling goes only through the adapter, so this listener
 * behaves the same as GridItemClickListener.
 */
internal class DetailsGridItemClickListener(private val details: InspectionStationRecordDetails, private val holder: RecyclerView.ViewHolder, private val adapter: InspectionRecordDetailsAdapter) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        adapter.onClickGridView(view, position)
    }
}
