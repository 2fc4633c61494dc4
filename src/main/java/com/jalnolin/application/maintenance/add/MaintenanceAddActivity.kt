/*
 * Hosts the maintenance add/edit screen: the user component's maintenance-add subcomponent is
 * stored here, the "isEdit" extra picks the title, and one MaintenanceAddFragment fills the
 * content view once a session exists.
 */
package com.jalnolin.application.maintenance.add

import android.os.Bundle
import android.support.v4.app.Fragment
import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

class MaintenanceAddActivity : BaseUserActivity() {
    override fun onUserComponentSetup(userComponent: UserComponent?) {
        maintenanceAddComponent = userComponent?.maintenanceAddComponent()
    }

    override fun onSetupActionBar() {
        supportActionBar?.let {
            // Without an intent or the extra, the title falls back to the add string.
            if (intent != null && intent!!.getBooleanExtra("isEdit", false)) {
                it.setTitle(R.string.mainentance_edit_activity);
            } else {
                it.setTitle(R.string.mainentance_add_activity);
            }
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            var fragment = supportFragmentManager.findFragmentById(android.R.id.content);
            // Reuses a fragment already in the content view, such as one restored after
            // recreation, so a second copy is not added.
            if (fragment == null) {
                fragment = Fragment.instantiate(this, MaintenanceAddFragment::class.java.getName());
                ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, android.R.id.content);
            }
        }
    }

    /**
     * Stays null until onUserComponentSetup assigns it, and also when the user component is null.
     */
    var maintenanceAddComponent: MaintenanceAddComponent? = null
}
