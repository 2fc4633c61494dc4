/*
 * Hosts the ticket add/edit form as a single fragment in the activity's root content view, but
 * only once a user session is active. The toolbar title depends on whether an OPER_TICK extra is
 * present. Helper builds the intents that open this screen, either empty or carrying a ticket
 * under OPER_TICK_ADD.
 */
package com.jalnolin.application.operticket.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment

import com.jalnolin.application.R
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

import java.io.Serializable

class OperTicketAddActivity : BaseUserActivity() {
    var operTicketDetailsComponenct: OperTicketAddComponent? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        operTicketDetailsComponenct = userComponent?.operTicketAddComponenct()
    }

    override fun onSetupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            // Any OPER_TICK extra shows the edit title, while a ticket passed by Helper under
            // OPER_TICK_ADD still shows the add title.
            val serializable = intent.getSerializableExtra(IntentPassParam.OPER_TICK)
            actionBar.setTitle(if (serializable == null) R.string.oper_ticket_add
            else R.string.oper_ticket_edit)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            val fragment: Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)
            // On recreation the fragment manager restores the existing fragment, so this check
            // keeps a second one from being added.
            if (fragment == null) {
                ActivityUtils.addFragmentToActivity(
                        supportFragmentManager,
                        Fragment.instantiate(this@OperTicketAddActivity, OperTicketAddFragment::class.java.name),
                        android.R.id.content)
            }
        }
    }

    object IntentPassParam {
        val OPER_TICK = "oper_tick"
        val OPER_TICK_ADD = "oper_tick_add"
        val CHANGED = "changed"
    }

    object Helper {
        fun toAdd(activity: Context) {
            val intent = Intent(activity, OperTicketAddActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Opens the add screen prefilled from an existing ticket, and the Serializable cast
         * selects the matching putExtra overload.
         */
        fun toAdd(activity: Context, operTicketInfo: OperTicketInfo) {
            val intent = Intent(activity, OperTicketAddActivity::class.java)
            intent.putExtra(IntentPassParam.OPER_TICK_ADD, operTicketInfo as Serializable)
            activity.startActivity(intent)
        }
    }
}
