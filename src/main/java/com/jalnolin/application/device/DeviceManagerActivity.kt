/*
 * Hosts the device expiry screen: an action bar with an up button and title, and, once a user
 * session is started, an ExpireNotificationFragment in the content area.
 */
package com.jalnolin.application.device

import android.os.Bundle
import android.support.v4.app.Fragment

import com.jalnolin.application.R
import com.jalnolin.application.device.expire.ExpireNotificationFragment
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.utils.ActivityUtils

class DeviceManagerActivity : BaseUserActivity() {
    override fun onSetupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.device_manager)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a started session nothing is added and the content area stays empty.
        if (isUserSessionStarted) {
            var fragment = supportFragmentManager.findFragmentById(android.R.id.content)
            // A fragment already in the content container, such as one restored after recreation,
            // is reused so a second copy is not added.
            if (fragment == null) {
                fragment = Fragment.instantiate(
                    this,
                    ExpireNotificationFragment::class.java.name
                )
                ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment,
                        android.R.id.content
                )
            }
        }
    }

}
