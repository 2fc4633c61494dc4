/*
 * Closes the loading dialog and opens the check-in screen under RequestCodes.CHECK_IN, with the
 * save flag set. On error it shows the location failure text for three time units and re-enables
 * the start button. The cast on loadView.element needs a LoadingDialogView to be there.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Intent
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import kotlin.jvm.internal.Ref

class ClickStartSubscriber(private val loadView: Ref.ObjectRef<*>, clazz: Class<*>, private val fragment: InspectionRecordDetailsFragmentKt) : SimpleSubscriber<Intent>(clazz) {

    override fun onNext(intent: Intent) {
        (loadView.element as LoadingDialogView).dismiss()
        intent.putExtra("check_in_current_save", true)
        fragment.startActivityForResult(intent, RequestCodes.CHECK_IN)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        (loadView.element as LoadingDialogView).dismissMsgByTime(3, R.string.location_failed)
        fragment.view!!.findViewById<TextView>(R.id.order_start_btn).isEnabled = true
    }
}
