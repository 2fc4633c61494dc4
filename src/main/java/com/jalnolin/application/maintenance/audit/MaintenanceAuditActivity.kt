/*
 * Hosts MaintenanceAuditFragment under the maintenance info title with an up button, and only sets
 * it up once a user session has been started.
 */
package com.jalnolin.application.maintenance.audit

import android.os.Bundle
import android.support.v4.app.Fragment
import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.utils.ActivityUtils

class MaintenanceAuditActivity : BaseUserActivity() {

    override fun onSetupActionBar() {
        supportActionBar?.let {
            it.setTitle(R.string.maintenance_info)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a started session, no fragment is added.
        if (this.isUserSessionStarted == false) {
            return
        }
        // After a configuration change the fragment manager already holds the fragment in the
        // content container, so a new one is added only when none is found.
        val orderFragment: Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)
        if (orderFragment == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                    Fragment.instantiate(this, MaintenanceAuditFragment::class.java.name), android.R.id.content)
        }
    }


}
