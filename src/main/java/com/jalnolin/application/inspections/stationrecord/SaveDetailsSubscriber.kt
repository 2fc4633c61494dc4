/*
 * Handles the result of saving a record after a check-in. On a true result it closes the loader,
 * marks the save as done, refreshes the adapter and shows a success dialog. It also records the
 * check-in in checkInIdsMap and, when a phone number exists, sends a message through
 * getSimsServer, whose result goes to SmsSentSubscriber. A false or null result, or an error,
 * shows the saving failure text for three time units. Every field it uses comes from the
 * CheckPointsSubscriber parent.
 */
package com.jalnolin.application.inspections.stationrecord

import com.jalnolin.application.R
import com.jalnolin.common.model.InspectionStationRecordDetails
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SaveDetailsSubscriber(private val details: InspectionStationRecordDetails, clazz: Class<*>, val parent: CheckPointsSubscriber, private val count: Int?) : SimpleSubscriber<Boolean>(clazz) {

    override fun onNext(aBoolean: Boolean?) {
        if (aBoolean == true) {
            (parent.loadView.element as LoadingDialogView).dismiss()
            parent.fragment.saveSuccess()
            parent.fragment.recordAdapter?.myNotifyDataSetChanged()
            Rx.confirmationSingleDialogShow(parent.fragment.fragmentManager, parent.info.obj_name + "签到成功", parent.fragment.getString(R.string.ok))
            // Keyed by obj_id, so a second check-in of the same object replaces the earlier entry.
            parent.fragment.presenter.checkInIdsMap.put(parent.info.obj_id, parent.info)
            // A null or empty phone skips the message.
            if(parent.phone?.isNotEmpty() ==true){
                // The message text has the form "【station--object】address".
                parent.fragment.presenter.getSimsServer(parent.phone ,"【${parent.fragment.presenter.details?.station_name}--${parent.info.obj_name}】${parent.info.address}")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SmsSentSubscriber(mLogger ,this@SaveDetailsSubscriber))
            }
        } else {
            (parent.loadView.element as LoadingDialogView).dismissMsgByTime(3, R.string.check_in_saving_fail)
        }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        (parent.loadView.element as LoadingDialogView).dismissMsgByTime(3, R.string.check_in_saving_fail)
    }
}
