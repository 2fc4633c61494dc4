/*
 * Handles the outcomes of starting a station inspection and of a device location check-in.
 * CheckInResultSubscriber reads the start result: a null, zero or one result shows a toast and
 * re-enables the start button so the user can retry. A result above one builds an address label
 * and then either updates the screen at once or, when a phone number is given, first calls
 * getSimsServer and lets SimsDialogSubscriber do the same screen update.
 * DeviceCheckInResultSubscriber opens the check-in screen on success, and on failure restores the
 * footer.
 */
package com.jalnolin.application.inspections.stationrecord

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.widget.Toast
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.tourchekin.v2.add.CheckInUtil
import com.jalnolin.common.utils.SimpleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.content.Intent
import com.jalnolin.common.model.InspectionDevice
import com.jalnolin.common.widget.LoadingDialogView

/**
 * The fragment and phone fields are public because SimsDialogSubscriber reads them through its
 * parent reference.
 */
class CheckInResultSubscriber(val fragment: InspectionRecordDetailsFragmentKt, val phone: String, clazz: Class<*>) : SimpleSubscriber<Int>(clazz) {

    override fun onNext(result: Int?) {
        if (result == null) {
            Toast.makeText(fragment.context, "开始失败,请重试", Toast.LENGTH_SHORT).show()
            fragment.view!!.findViewById<TextView>(R.id.order_start_btn).isEnabled = true
        } else if (result > 1) {
            // Without a station the label is just addrStr. With one, the station name is put in
            // brackets in front, so "A" and "Road 5" give "【A】Road 5".
            val addr = if (fragment.presenter.station == null) {
                fragment.presenter.addrStr
            } else {
                "【${fragment.presenter.details?.station_name}】${fragment.presenter.addrStr}"
            }
            // An empty phone skips the getSimsServer call, and the dialog gets false where
            // SimsDialogSubscriber passes the lookup result.
            if(phone.isEmpty()){
                var mContext = fragment.activity;
                CheckInUtil.showCheckInDialog(mContext, addr,false, java.util.Calendar.getInstance().timeInMillis, true, 0,false);

                fragment.view!!.findViewById<TextView>(R.id.order_start_btn).setText(R.string.start_inspection_station)
                // A new adapter replaces the old one. It is set to START before the details are
                // given, and it is kept in recordAdapter so that later save subscribers refresh
                // this same adapter.
                val adapter = InspectionRecordDetailsAdapter(fragment)
                fragment.view!!.findViewById<RecyclerView>(R.id.recyleview).adapter = adapter
                adapter.setEditStatus(InspectionRecordDetailsAdapter.EditStatus.START.value)
                adapter.setDetails(fragment.presenter.details)

                fragment.activity?.invalidateOptionsMenu()
                fragment.recordAdapter = adapter
            }else{
                // The call runs on the IO scheduler, but its result is observed on the main thread
                // because SimsDialogSubscriber changes views.
                fragment.presenter.getSimsServer(phone,addr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SimsDialogSubscriber(this@CheckInResultSubscriber, addr ,mLogger))
            }
        } else {
            // Covers results of one or lower.
            Toast.makeText(fragment.context, R.string.start_inspection_station_record_failed, Toast.LENGTH_SHORT).show()
            fragment.view!!.findViewById<TextView>(R.id.order_start_btn).isEnabled = true
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.view!!.findViewById<TextView>(R.id.order_start_btn).isEnabled = true
    }
}

/**设备定位签到之后*/
internal class DeviceCheckInResultSubscriber(private val loadView: LoadingDialogView, clazz: Class<Any>, private val device : InspectionDevice, private val owner : OnGroupItemClickListener) : SimpleSubscriber<Intent>(clazz){

    /**
     * The loader is closed with a success message. The check-in screen is then started with the
     * save flag set, and its result comes back under REQUEST_CODE_CHECKIN.
     */
    override fun onNext(intent: Intent) {
        loadView.dismissMsgByTime(0,R.string.location_success)
        intent.putExtra("check_in_current_save",true)
        owner.fragment.startActivityForResult(intent,RequestCodes.REQUEST_CODE_CHECKIN)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        // An error whose message contains "cancle" closes the loader without a message. Any other
        // error shows the failure text for two time units.
        if(e?.message?.contains("cancle") == true)loadView.dismiss()
        else loadView.dismissMsgByTime(2,R.string.location_failed)
        owner.fragment.blockClick = true
        // When no adapter exists yet, the footer falls back to NOT_START.
        owner.fragment.showFooter(owner.fragment.recordAdapter?.getEditStatus()?:InspectionRecordDetailsAdapter.EditStatus.NOT_START.value)
    }
}
