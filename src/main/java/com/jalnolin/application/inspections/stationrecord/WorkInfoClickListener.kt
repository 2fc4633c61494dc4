/*
 * On a tap, shows a dialog that lists the adapter's procUserInfo entries and hands the choice to a
 * WorkInfoClickSubscriber built with this listener.
 */
package com.jalnolin.application.inspections.stationrecord

import android.view.View
import com.jalnolin.application.R
import com.jalnolin.common.utils.Rx

internal class WorkInfoClickListener(internal val workInfoList: InspectionRecordDetailsAdapter.WorkInfoList) : View.OnClickListener {
    override fun onClick(v: View) {
        Rx.listDialog(v.context, v.context.getString(R.string.phone_list), workInfoList.adapter.procUserInfo).subscribe(WorkInfoClickSubscriber(this, workInfoList.javaClass))
    }
}
