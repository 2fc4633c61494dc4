/*
 * Hosts MaintenanceDeviceSelectFragment full-screen under a titled action bar with an up arrow.
 * onCreateImpl returns early when no user session is started. Otherwise it adds the fragment to
 * android.R.id.content only when that container is empty, so a recreated activity keeps the
 * fragment the FragmentManager restored instead of stacking a second one.
 */
package com.jalnolin.application.maintenance.add.devices

import android.os.Bundle
import android.support.v4.app.Fragment

import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

class MaintenanceDeviceSelectActivity : BaseUserActivity() {
    // The fragment takes its component from providerComponent(); nothing is injected here.
    override fun onUserComponentSetup(userComponent: UserComponent?) {
    }


    override fun onSetupActionBar() {
        supportActionBar?.run {
            setTitle(R.string.device_select)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (!isUserSessionStarted) return

        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (fragment == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    Fragment.instantiate(this, MaintenanceDeviceSelectFragment::class.java.name),
                    android.R.id.content)
        }

    }
}
