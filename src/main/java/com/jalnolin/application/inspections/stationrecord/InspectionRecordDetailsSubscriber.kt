/*
 * Receives the measure list for a station record and sets the adapter's item count from it. It
 * then refreshes the list, scrolls once to a pending group and pushes the group list to the
 * fragment.
 */
package com.jalnolin.application.inspections.stationrecord

import com.jalnolin.common.model.InspectionRecordMeasureView
import com.jalnolin.common.model.InspectionStationRecordDetails
import com.jalnolin.common.utils.SimpleSubscriber

class InspectionRecordDetailsSubscriber internal constructor(private val adapter: InspectionRecordDetailsAdapter, private val details: InspectionStationRecordDetails, clazz: Class<*>) : SimpleSubscriber<List<InspectionRecordMeasureView>>(clazz) {
    override fun onNext(inspectionRecordMeasureViews: List<InspectionRecordMeasureView>?) {
        var itemCount = 0
        if (adapter.getEditStatus() == InspectionRecordDetailsAdapter.EditStatus.LOOK_FINISH.value) {
            // The finished state adds 4 fixed rows when defect_info is present but empty, and 5
            // otherwise, including when it is null. For example, 3 measures with defects give 8
            // rows.
            itemCount = (inspectionRecordMeasureViews?.size ?: 0) + if (details.defect_info != null && details.defect_info.isEmpty()) 4 else 5
        } else {
            // Other states add 3 fixed rows, and a null list counts as 0.
            itemCount = (inspectionRecordMeasureViews?.size ?: 0) + 3
        }
        adapter.setMItemCount(itemCount)
        adapter.myNotifyDataSetChanged()
        if (adapter.getMQrGroup() > 0) {
            adapter.fragment.scrollToPosition(adapter.getViewPosition(adapter.getMQrGroup()))
            // Resetting the group to 0 makes the scroll run only once per pending group.
            adapter.setMQrGroup(0)
        }
        if (adapter.groupList.size > 0) {
            adapter.fragment.notifyGroup(adapter.groupList)
        }
    }
}
