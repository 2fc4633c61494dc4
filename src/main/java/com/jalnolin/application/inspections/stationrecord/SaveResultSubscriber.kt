/*
 * Reports the outcome of a save in a toast. Only a successful save resets the tag view and clears
 * the changed flag, so after a failed save the edits still count as unsaved. The defect view is
 * refreshed in both cases.
 */
package com.jalnolin.application.inspections.stationrecord

import android.widget.Toast
import com.jalnolin.application.R
import com.jalnolin.common.model.InspectionStationRecordDetails
import com.jalnolin.common.utils.SimpleSubscriber

class SaveResultSubscriber(private val details: InspectionStationRecordDetails, clazz: Class<*>, private val fragment: InspectionRecordDetailsFragmentKt, private val defectId: Long) : SimpleSubscriber<Boolean>(clazz) {

    override fun onNext(aBoolean: Boolean?) {
        // A null result is turned into a thrown exception instead of being read as a failure.
        if (aBoolean == null) {
            throw NullPointerException()
        }

        if (aBoolean) {
            fragment.recordAdapter?.initTagView()
            fragment.recordAdapter?.setHasChanged(false)
        }
        Toast.makeText(fragment.context, if (aBoolean) R.string.save_success else R.string.save_fail, Toast.LENGTH_SHORT).show()
        fragment.recordAdapter?.setDefectView()
    }
}
