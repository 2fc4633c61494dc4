/*
 * Passes cropped image files to the presenter's handleCropResult, along with the fragment's child
 * fragment manager.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Intent
import com.jalnolin.common.model.InspectionStationRecordDetails
import com.jalnolin.common.utils.SimpleSubscriber
import java.io.File

class CropResultSubscriber(private val details: InspectionStationRecordDetails, clazz: Class<*>, private val fragment: InspectionRecordDetailsFragmentKt, private val data: Intent?) : SimpleSubscriber<List<File>>(clazz) {

    override fun onNext(file: List<File>) {
        // Any exception from handling the crop is only logged at debug level, so it never reaches
        // onError.
        try {
            fragment.presenter.handleCropResult(fragment.childFragmentManager, file)
        }catch (e : Exception){
            mLogger.debug(e);
        }
    }
}
