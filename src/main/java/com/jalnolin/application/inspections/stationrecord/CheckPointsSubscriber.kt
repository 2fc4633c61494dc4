/*
 * Takes the id of a new check-in and appends it to the record's check-point list, then saves the
 * record. Only positive ids are used. Null or non-positive ids do nothing, and the loader stays
 * open. SaveDetailsSubscriber gets this object as its parent and reads loadView, info, fragment
 * and phone from it. So loadView.element must hold a LoadingDialogView when this object is
 * created.
 */
package com.jalnolin.application.inspections.stationrecord

import com.jalnolin.application.R
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import kotlin.jvm.internal.Ref
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CheckPointsSubscriber(val loadView: Ref.ObjectRef<*>, val info: TourChecKInAdd, clazz: Class<*>, val fragment: InspectionRecordDetailsFragmentKt, val phone: String?) : SimpleSubscriber<Int>(clazz) {

    override fun onNext(t: Int?) {
        // A null id counts as 0 and is ignored.
        if ((t?:0) > 0) {
            val details = fragment.presenter.details
            details?.let {
                // Append the new check-in id to the record's comma-separated check points
                if (!details.check_points.isNullOrEmpty()) {
                    // "12,15" with id 20 becomes "12,15,20".
                    details.check_points += "," + t
                } else {
                    details.check_points = t.toString()
                }
                // The fragment's saved data is cleared before the details are saved.
                fragment.setClearSaveData()
                fragment.presenter.saveData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SaveDetailsSubscriber(details, details.javaClass, this@CheckPointsSubscriber, t))
            }
        }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        (loadView.element as LoadingDialogView).dismissMsgByTime(3, R.string.check_in_saving_fail)
    }
}
