/*
 * Hosts the operation-ticket details screen. Once a user session has started, it places an
 * OperTicketInfoFragment into the content container. It also keeps the per-activity component that
 * it takes from the user component.
 */
package com.jalnolin.application.operticket.info

import android.os.Bundle
import android.support.v4.app.Fragment

import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

class OperTicketInfoActivity : BaseUserActivity() {
    /**
     * Null until onUserComponentSetup runs, and it stays null if that call receives a null user
     * component.
     */
    var operTicketInfoComponenct: OperTicketInfoComponennt? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        operTicketInfoComponenct = userComponent?.operTicketInfoComponenct()
    }

    override fun onSetupActionBar() {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.oper_ticket_details)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a started user session no fragment is added, so the screen stays empty.
        if (isUserSessionStarted) {
            var fragment = supportFragmentManager.findFragmentById(android.R.id.content)
            // After recreation the fragment manager restores the earlier fragment. A new one is
            // only added when none sits in the content container, so fragments are not stacked
            // twice.
            if (fragment == null) {
                fragment = Fragment.instantiate(this, OperTicketInfoFragment::class.java.getName())
                ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, android.R.id.content)
            }
        }
    }

    object IntentPassParam {
        val OPER_TICKET_ID = "oper_tick_id"
        val OPEN_TICKET_INFO = "open_ticket_info"
        val SHOW = "show"
    }
}
