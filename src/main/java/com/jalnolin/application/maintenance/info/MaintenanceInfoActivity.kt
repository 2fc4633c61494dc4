/*
 * Shows MaintenanceInfoFragment in the activity's content container, but only when a user session
 * has started, and sets a titled action bar with an up arrow.
 */
package com.jalnolin.application.maintenance.info

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.ActionBar

import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.utils.ActivityUtils

class MaintenanceInfoActivity : BaseUserActivity() {

    override fun onSetupActionBar() {
        supportActionBar?.let {
            it.setTitle(R.string.maintenance_info)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if(isUserSessionStarted){
            // The fragment manager restores added fragments on recreation, so adding only when the
            // container is empty avoids duplicates.
            var fragment = supportFragmentManager.findFragmentById(android.R.id.content)
            if(fragment == null){
                ActivityUtils.addFragmentToActivity(supportFragmentManager,
                        Fragment.instantiate(this,
                                MaintenanceInfoFragment::class.java.name),
                        android.R.id.content)
            }
        }


    }
}
