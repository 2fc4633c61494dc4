/*
 * Finishes the start of an inspection after the getSimsServer lookup that CheckInResultSubscriber
 * makes when a phone number was given. It shows the check-in dialog with the lookup result. It
 * then swaps in a new adapter set to START with the presenter's details, rebuilds the options menu
 * and stores the adapter on the fragment. These steps match the empty-phone path in
 * CheckInResultSubscriber.
 */
package com.jalnolin.application.inspections.stationrecord

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.application.tourchekin.v2.add.CheckInUtil
import com.jalnolin.common.utils.SimpleSubscriber
import org.apache.log4j.Logger

class SimsDialogSubscriber(private val parent: CheckInResultSubscriber, private val addr: String, logger: Logger) : SimpleSubscriber<Boolean>(logger) {

    override fun onNext(aBoolean: Boolean?) {
        val mContext = parent.fragment.activity
        CheckInUtil.showCheckInDialog(mContext, addr, aBoolean, java.util.Calendar.getInstance().timeInMillis,
                true, 0, parent.phone.isNotEmpty())
        parent.fragment.view!!.findViewById<TextView>(R.id.order_start_btn).setText(R.string.start_inspection_station)

        val adapter = InspectionRecordDetailsAdapter(parent.fragment)
        parent.fragment.view!!.findViewById<RecyclerView>(R.id.recyleview).adapter = adapter
        adapter.setEditStatus(InspectionRecordDetailsAdapter.EditStatus.START.value)
        adapter.setDetails(parent.fragment.presenter.details)
        parent.fragment.activity?.invalidateOptionsMenu()
        parent.fragment.recordAdapter = adapter
    }

}
