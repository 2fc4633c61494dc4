/*
 * While a user session is started, shows the maintenance work-order form by putting a
 * WorkOrderAddMaintenanceFragment into the content view. A fragment already there after recreation
 * is reused, so it is not added twice. The action bar gets the builder title and an up button.
 */
package com.jalnolin.application.workorder.add

import android.os.Bundle
import android.support.v4.app.Fragment

import com.jalnolin.application.R
import com.jalnolin.application.workorder.add.maintenance.WorkOrderAddMaintenanceFragment
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.utils.ActivityUtils

class WorkOrderAddActivity : BaseUserActivity() {
    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            var fragment: Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)
            if (fragment == null) {
                // Built from its class name with no arguments bundle.
                fragment = Fragment.instantiate(this, WorkOrderAddMaintenanceFragment::class.java.name)
                ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, android.R.id.content)
            }
        }
    }

    override fun onSetupActionBar() {
        val ab = supportActionBar
        if (ab != null) {
            ab.setTitle(R.string.workorder_builder_title)
            ab.setDisplayHomeAsUpEnabled(true)
        }
    }
}
