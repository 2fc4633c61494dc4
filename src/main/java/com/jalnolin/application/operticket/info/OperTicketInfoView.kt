/*
 * Contract the presenter drives: loading and content callbacks for the ticket, results of start,
 * finish and open actions, and the remark text those actions send.
 */
package com.jalnolin.application.operticket.info

import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.service.CommonResponse
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface OperTicketInfoView : MvpLceView<OperTicketInfo> {

    fun setStartResp(response: CommonResponse<Any>?)

    fun setFinishResp(response: CommonResponse<Any>?)

    fun setOpenTicketResp(response: CommonResponse<Any>?)

    fun getRemark(): String?
}
