/*
 * Full-screen host for MaintenanceSelectFragment, with a select_maintenance title and up
 * navigation. The fragment, not this activity, reads the incoming intent and sets the result. The
 * fragment is added only when a user session has started and none was restored.
 */
package com.jalnolin.application.maintenance.select

import android.os.Bundle
import android.support.v4.app.Fragment
import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

class MaintenanceSelectListActivity : BaseUserActivity(){
    // The fragment takes its component from providerComponent(); nothing is injected here.
    override fun onUserComponentSetup(userComponent: UserComponent?) {
    }

    override fun onSetupActionBar() {
        supportActionBar?.let {
            it.setTitle(R.string.select_maintenance)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            // A fragment restored after recreation is reused rather than added again.
            var fragment: Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)

            if (fragment == null) {
                fragment = Fragment.instantiate(this, MaintenanceSelectFragment::class.java.name)
                ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, android.R.id.content)
            }
        }
    }
}
