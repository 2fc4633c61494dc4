/*
 * Hosts the vehicle scheduling screen while a user session is started. It keeps the user component
 * handed in by the base activity, builds a scheduling component from it, and places one scheduling
 * fragment in the content view. The action bar gets an up button and a title.
 */
package com.jalnolin.application.vehicle

import android.os.Bundle
import android.support.v4.app.Fragment

import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

class VehicleSchedulingActivity : BaseUserActivity() {
    var schedulingComponent: VehicleSchedulingComponent? = null
    var mUserComponent: UserComponent? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        this.mUserComponent = userComponent
    }

    override fun onSetupActionBar() {
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setTitle(R.string.vehicleschedulingactivity)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            var vehicleSchedulingFragment: Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)
            // If no user component was stored before this runs, the safe call leaves
            // schedulingComponent null.
            schedulingComponent = mUserComponent
                    ?.vehicleSchedulingComponent(VehicleSchedulingModule())
            // A fragment restored after recreation is reused, so it is never added twice.
            if (null == vehicleSchedulingFragment) {
                vehicleSchedulingFragment = VehicleSchedulingFragment.newInstance()
                ActivityUtils.addFragmentToActivity(supportFragmentManager, vehicleSchedulingFragment!!, android.R.id.content)
            }
        }
    }
}
