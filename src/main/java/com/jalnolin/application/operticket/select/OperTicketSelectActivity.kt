/*
 * Hosts the ticket-selection fragment in the window's content area once a user session exists, and
 * keeps the per-activity component that the fragment later asks for its presenter; the nested keys
 * name the intent extras the fragment reads and writes.
 */
package com.jalnolin.application.operticket.select

import android.os.Bundle
import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

class OperTicketSelectActivity : BaseUserActivity() {

    var operTicketSelectComponenct: OperTicketSelectComponent? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        // Stays null when no user component is given, and then the fragment's createPresenter
        // throws.
        operTicketSelectComponenct = userComponent?.operTicketSelectComponenct()
    }

    override fun onSetupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.oper_ticket_select)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            var fragment = supportFragmentManager.findFragmentById(android.R.id.content)
            // Skips adding when a fragment already fills the container, such as after recreation,
            // so no second copy is stacked.
            if (fragment == null) {
                ActivityUtils.addFragmentToActivity(supportFragmentManager, OperTicketSelectFragment.Helper.getInstance(), android.R.id.content)
            }
        }
    }

    object IntentPassParam {
        val OPER_TICKET_IDS = "oper_ticket_ids"
        val OPER_TICKET_SELECT = "oper_ticket_select"
        val SINGLE_CHOISE = "single_choise"
    }

}
