package com.jalnolin.application.inspections.stationrecord

import android.content.Intent
import com.jalnolin.application.R
import com.jalnolin.common.model.InspectionDevice
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView

/**设备定位签到之后*/
internal class CheckInResultSubscriber(private val loadView: LoadingDialogView, clazz: Class<Any>, private val device : InspectionDevice, private val owner : OnGroupItemClickListener) : SimpleSubscriber<Intent>(clazz){

    /**
     * Launches the returned intent from the fragment, so the result comes back to the fragment
     * under request code 10088.
     */
    override fun onNext(intent: Intent) {
        loadView.dismissMsgByTime(0,R.string.location_success)
        intent.putExtra("check_in_current_save",true)
        owner.fragment.startActivityForResult(intent,10088)
    }

    /**
     * Any failure sets blockClick again, which OnGroupItemClickListener cleared before
     * subscribing.
     */
    override fun onError(e: Throwable?) {
        super.onError(e)
        // A message containing "cancle" only closes the loader; other errors show the failure text
        // for 2.
        if(e?.message?.contains("cancle") == true)loadView.dismiss()
        else loadView.dismissMsgByTime(2,R.string.location_failed)
        owner.fragment.blockClick = true
        // Falls back to NOT_START when the fragment has no adapter.
        owner.fragment.showFooter(owner.fragment.recordAdapter?.editStatus?:InspectionRecordDetailsAdapter.EditStatus.NOT_START.value)
    }
}
