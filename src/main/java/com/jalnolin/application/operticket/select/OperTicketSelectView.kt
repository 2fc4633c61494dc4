/*
 * Declares the ticket select screen as a loading, content and error view that shows ticket lists.
 */
package com.jalnolin.application.operticket.select

import com.jalnolin.common.model.OperTicketInfo
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface OperTicketSelectView : MvpLceView<List<OperTicketInfo>>
