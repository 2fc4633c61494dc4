/*
 * Reacts to a tap on a device group header. With a network and an inspection row, it either starts
 * a location check-in for a device not yet in checkInIdsMap, or opens CheckInDetailActivity for
 * one already checked in. fragment.blockClick guards against repeated taps: it is cleared on entry
 * and set back on the detail and no-op paths. The check-in request instead hands this listener to
 * DeviceCheckInResultSubscriber.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.jalnolin.application.R
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.widget.LoadingDialogView
import com.gavin.com.library.listener.OnGroupClickListener
import com.videogo.util.ConnectionDetector
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**点击巡视设备分组：未签到时定位签到，已签到时查看签到详情*/
internal class OnGroupItemClickListener(internal val recyclerView : RecyclerView, internal val fragment: InspectionRecordDetailsFragmentKt) : OnGroupClickListener {

    override fun onClick(position: Int, id: Int) {
        if(!ConnectionDetector.isNetworkAvailable(recyclerView.context)){
            Rx.confirmationSingleDialogShow(fragment.fragmentManager,"没有网络,无法进行此操作",fragment.getString(R.string.ok))
        }else if(fragment.blockClick && true == fragment.recordAdapter?.itemIsInspection(position)) {
            fragment.blockClick = false
            fragment.recordAdapter?.getGroupDevice(position)?.also{ device ->
                if (fragment.recordAdapter != null
                        && !fragment.presenter.checkInIdsMap.containsKey(device.deviceId)
                        && true == fragment.recordAdapter?.inspectionEdit()) {
                    fragment.activity?.let {
                        val loadView = LoadingDialogView.Builder(recyclerView.context).builderLoadingView(R.string.location_now);
                        fragment.presenter.checkInspectionDetails(it, device)
                                .subscribeOn(Schedulers.io())
                                .takeLast(1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(DeviceCheckInResultSubscriber(loadView, fragment.javaClass as Class<Any>, device,this))
                    }
                } else if (fragment.presenter.checkInIdsMap.containsKey(device.deviceId)) {
                    fragment.blockClick = true
                    val intent = Intent(recyclerView.context, CheckInDetailActivity::class.java)
                    // The stored check-in entry for this device is passed under the CHECK_IN_INFO
                    // key.
                    intent.putExtra("CHECK_IN_INFO", fragment.presenter.checkInIdsMap[device.deviceId])
                    recyclerView.context.startActivity(intent)
                }else fragment.blockClick = true
            }?:let{fragment.blockClick = true} // 取不到设备时恢复点击
        }
    }

}
