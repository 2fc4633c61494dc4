/*
 * Hosts MaintenanceListFragment full screen for the device passed in the "device" extra, titles
 * the action bar after that device, and shows an add action only when the user may add.
 * onCreateImpl adds the fragment and starts a permission query on the io scheduler. The result
 * arrives on the main thread, sets canEdit and invalidates the menu, so onCreateOptionsMenu runs
 * again with the new visibility. onDestroy cancels the query. The add action forwards the same
 * device extra to MaintenanceAddActivity.
 */
package com.jalnolin.application.maintenance.list.simple

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem
import com.jalnolin.application.R
import com.jalnolin.application.maintenance.MaintenanceHelper
import com.jalnolin.application.maintenance.add.MaintenanceAddActivity
import com.jalnolin.application.maintenance.list.MaintenanceListFragment
import com.jalnolin.common.model.ExpireDevice
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils
import com.jalnolin.common.utils.SimpleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class MaintenanceSimpleListActivity : BaseUserActivity() {
    @Inject
    lateinit var maintenanceHelper: MaintenanceHelper
    /**
     * Starts false, so the add item stays hidden until the permission query emits true.
     */
    var canEdit = false

    /**
     * Kept so onDestroy can unsubscribe, which stops a late result from reaching this activity
     * after it is destroyed.
     */
    private var permissionSubscription: Subscription? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        // Fills the @Inject fields; with a null component, maintenanceHelper stays uninitialized.
        userComponent?.inject(this)
    }

    override fun onSetupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            val intent = intent
            if (intent != null) {
                (intent.getSerializableExtra("device") as ExpireDevice.Device?)?.let {
                    // When the device was loaded by device, a fixed bracketed suffix follows the
                    // name; otherwise the title is obj_name alone.
                    actionBar.title = if (it.isLoadByDevice) "${it.obj_name}(未完成)" else it.obj_name
                }
            }
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            // A fragment the manager restored after recreation is reused, so a second copy is not
            // stacked on android.R.id.content.
            var fragment: Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)
            if (fragment == null) {
                fragment = Fragment.instantiate(this, MaintenanceListFragment::class.java.name)
                ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, android.R.id.content)
            }

            // The query runs on the io scheduler, and the result is observed on the main thread
            // because onNext changes menu state.
            permissionSubscription = maintenanceHelper.loadPermissionCanAdd()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Boolean>(this@MaintenanceSimpleListActivity.javaClass) {
                        override fun onNext(aBoolean: Boolean?) {
                            // A null emission counts as no permission.
                            canEdit = aBoolean != null && aBoolean
                            // Makes the framework call onCreateOptionsMenu again, so the add
                            // item's visibility follows canEdit.
                            invalidateOptionsMenu()
                        }
                    })
        }

    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy.
        permissionSubscription?.unsubscribe()
        permissionSubscription = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.report_manual_add, menu)
        // Uses canEdit as it is at inflation time; invalidateOptionsMenu refreshes it later.
        menu?.findItem(R.id.action_add)?.isVisible = canEdit
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.action_add) {
            val intent = Intent(this@MaintenanceSimpleListActivity, MaintenanceAddActivity::class.java)
            // Passes the device extra on unchanged, as read from this activity's own intent.
            intent.putExtra("device", getIntent().getSerializableExtra("device"))
            startActivity(intent)
            return true
        }
        // Every other item, including home/up, goes to the base class.
        return super.onOptionsItemSelected(item)
    }
}
