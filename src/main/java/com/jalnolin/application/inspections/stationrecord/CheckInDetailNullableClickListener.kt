/*
 * Opens the check-in detail screen on a tap, and reads the record from the adapter at click time
 * rather than at bind time.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity

internal class CheckInDetailNullableClickListener(private val holder: RecyclerView.ViewHolder, private val adapter: InspectionRecordDetailsAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(adapter.mContent, CheckInDetailActivity::class.java)
        // When getDetails() returns null, the "check_id" extra is still written, with a null
        // value.
        val details = adapter.getDetails()
        intent.putExtra("check_id", details?.check_id)
        adapter.mContent?.startActivity(intent)
    }
}
