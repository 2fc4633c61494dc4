/*
 * Screen contract for the ticket form: loading, content and error states for an OperTicketInfo,
 * plus remark input and save/update results.
 */
package com.jalnolin.application.operticket.add

import com.jalnolin.common.model.OperTicketInfo
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface OperTicketAddView : MvpLceView<OperTicketInfo> {
    fun getRemark(): String?

    fun setSaveFailed()

    fun setSaveSuccess()

    fun setUpdFailed()

    fun setUpdSuccess()
}
