package com.jalnolin.application.inspections.stationrecord

import android.widget.Toast
import com.jalnolin.application.R
import com.jalnolin.common.utils.SimpleSubscriber
import org.apache.log4j.Logger

class SmsSentSubscriber(logger: Logger, private val parent: SaveDetailsSubscriber) : SimpleSubscriber<Boolean>(logger) {

    /**
     * Shows the success toast when the message was sent. The fragment is reached through the save and
     * check-point subscribers.
     */
    override fun onNext(aBoolean: Boolean?) {
        if (aBoolean != true) return
        Toast.makeText(parent.parent.fragment.context,
                parent.parent.fragment.getString(R.string.sms_send_success), Toast.LENGTH_SHORT).show()
    }

}
