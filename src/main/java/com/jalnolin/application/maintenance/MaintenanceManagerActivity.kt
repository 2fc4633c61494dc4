/*
 * Hosts the maintenance list and shows an add action only when the user holds the add permission
 * for the current company. Setup happens only once a user session exists: the list fragment is
 * attached, then the permission is fetched off the main thread. When the permission arrives,
 * canEdit is stored and the options menu is rebuilt, so the add item's visibility follows the
 * result. The subscription is released in onDestroy.
 */
package com.jalnolin.application.maintenance

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem

import com.jalnolin.application.R
import com.jalnolin.application.maintenance.add.MaintenanceAddActivity
import com.jalnolin.application.maintenance.list.MaintenanceListFragment
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils
import com.jalnolin.common.utils.SimpleSubscriber

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MaintenanceManagerActivity : BaseUserActivity() {

    @Inject lateinit var maintenanceHelper: MaintenanceHelper

    /**
     * This starts false, so the add item stays hidden until the permission check returns true.
     */
    var canEdit  = false

    private var permissionSubscription: Subscription? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        // maintenanceHelper is lateinit, so reading it before this injection has run throws.
        userComponent?.inject(this)
    }

    override fun onSetupActionBar() {
        supportActionBar?.apply {
            setTitle(R.string.mainentance_manager_activity)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a session, no fragment is added and no permission request is made.
        if (!isUserSessionStarted) {
            return
        }

        // The list fragment is added only if android.R.id.content is empty, so a recreated
        // activity that already holds the restored fragment does not get a second copy.
        supportFragmentManager.findFragmentById(android.R.id.content) ?:
                ActivityUtils.addFragmentToActivity(supportFragmentManager,
                       Fragment.instantiate(this, MaintenanceListFragment::class.java.name), android.R.id.content)

        permissionSubscription = maintenanceHelper.loadPermissionCanAdd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Boolean>(javaClass){
                    override fun onNext(t: Boolean?) {
                        // A null or false value leaves the add item hidden. invalidateOptionsMenu
                        // makes onCreateOptionsMenu run again with the new flag.
                        canEdit = t == true
                        invalidateOptionsMenu()
                    }
                })
    }

    override fun onDestroy() {
        // Unsubscribing stops onNext from touching the menu after the activity is gone.
        permissionSubscription?.unsubscribe()
        super.onDestroy()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.report_manual_add, menu)
        menu?.apply { findItem(R.id.action_add)?.apply { isVisible = canEdit  } }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == R.id.action_add) {
            startActivity(Intent(this, MaintenanceAddActivity::class.java))
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    }
}
