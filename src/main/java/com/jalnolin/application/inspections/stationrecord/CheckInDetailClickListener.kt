/*
 * Opens the check-in detail screen for one station record when a view is tapped, and passes that
 * record's check id as the "check_id" extra.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity
import com.jalnolin.common.model.InspectionStationRecordDetails

/**
 * The record is fixed when the listener is created, so a tap sends the id that was bound then, not
 * the adapter's current record.
 */
internal class CheckInDetailClickListener(private val details: InspectionStationRecordDetails, private val holder: RecyclerView.ViewHolder, private val adapter: InspectionRecordDetailsAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(adapter.mContent, CheckInDetailActivity::class.java)
        intent.putExtra("check_id", details.check_id)
        adapter.mContent?.startActivity(intent)
    }
}
