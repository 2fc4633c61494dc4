/*
 * Contract for the ticket list screen: an MvpLceView for ticket lists that also exposes its
 * argument bundle.
 */
package com.jalnolin.application.operticket.list

import android.os.Bundle

import com.jalnolin.common.model.OperTicketInfo
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface OperTicketView : MvpLceView<List<OperTicketInfo>> {
    fun getArgument(): Bundle?
}
