/*
 * Opens the defect list screen on a tap and passes it a localized title, the station name and the
 * record's defect ids, all read from the adapter at click time.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jalnolin.application.R
import com.jalnolin.application.defect.defectlist.DefectListActivity

internal class DefectListClickListener(private val holder: RecyclerView.ViewHolder, private val adapter: InspectionRecordDetailsAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(adapter.mContent, DefectListActivity::class.java)
        intent.putExtra("title", adapter.mContent?.getString(R.string.defect_home_defect_list))
        val details = adapter.getDetails()
        intent.putExtra("stationName", details?.station_name)
        // getDetails() is called again here, so both extras come from the record that is current
        // at this moment, and a null record gives null extras.
        intent.putExtra("defect_ids", adapter.getDetails()?.defects)
        adapter.mContent?.startActivity(intent)
    }
}
