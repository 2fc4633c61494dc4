/*
 * Hosts two ticket list pages in a ViewPager switched by a bottom tab bar, and routes toolbar
 * actions to the add and select screens. onCreateImpl builds the pager and bar only once a user
 * session is active, and PAGER_IDS maps each tab's menu id to a page position. A ticket picked on
 * the select screen comes back through onActivityResult and is forwarded to the add screen as a
 * template.
 */
package com.jalnolin.application.operticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem

import butterknife.BindView

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.operticket.add.OperTicketAddActivity
import com.jalnolin.application.operticket.list.OperTicketComponent
import com.jalnolin.application.operticket.list.OperTicketFragment
import com.jalnolin.application.operticket.select.OperTicketSelectActivity
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.roughike.bottombar.BottomBar
import com.roughike.bottombar.OnMenuTabClickListener

class OperTicketManager : BaseUserActivity(), OnMenuTabClickListener {

    /**
     * Assigned by onUserComponentSetup, and stays null when the user component is null.
     */
    var mOperTicketComponent: OperTicketComponent? = null
    @BindView(R.id.contentView)
    lateinit var mViewPager: ViewPager

    /**
     * The order must match the pager positions: index 0 is the page whose fragment gets the mine
     * flag, and index 1 is the page without it.
     */
    internal val PAGER_IDS = arrayOf(R.id.ticket_mine, R.id.ticket_history)

    var mBottomBar: BottomBar? = null
    var pagerAdapter: PagerAdapter? = null

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            setContentView(R.layout.workorder_manager)
            mViewPager = findViewById(R.id.contentView) as ViewPager
            val pagerAdapter = PagerAdapter(supportFragmentManager)
            // A limit of 2 keeps both pages alive, so switching tabs never recreates either
            // fragment.
            mViewPager.offscreenPageLimit = 2
            mViewPager.adapter = pagerAdapter
            this.pagerAdapter = pagerAdapter
            // Receives savedInstanceState so the bar can restore its state when the activity is
            // recreated.
            mBottomBar = BottomBar.attach(this@OperTicketManager, savedInstanceState)
            mBottomBar?.let {
                it.useFixedMode()
                it.setItemsFromMenu(R.menu.ticket_manager_activity, this)
            }
        }
    }

    override fun onMenuTabSelected(menuItemId: Int) {
        // Translates the tab's menu id to a page index and jumps there without a scroll animation,
        // e.g. R.id.ticket_history gives 1.
        val position = PAGER_IDS.toList().indexOf(menuItemId)
        mViewPager.setCurrentItem(position, false)
    }

    override fun onMenuTabReSelected(menuItemId: Int) {

    }

    override fun onSetupActionBar() {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.oper_ticket_manager)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item maps to 0, which matches neither case and falls through to the superclass.
        when (item?.itemId ?: 0) {
            R.id.add -> {
                OperTicketAddActivity.Helper.toAdd(this@OperTicketManager)
                return true
            }

            R.id.add_history -> {
                val intent = Intent(this@OperTicketManager, OperTicketSelectActivity::class.java)
                // Asks the select screen for a single choice, whose result comes back in
                // onActivityResult under the same request code.
                intent.putExtra(OperTicketSelectActivity.IntentPassParam.SINGLE_CHOISE, true)
                // request code for selecting an existing ticket as template
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_SELECT_TICKET_SINGLE)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        mOperTicketComponent = userComponent?.operTicketComponenct()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // result of adding a ticket
                RequestCodes.REQUEST_CODE_ADD_OPER_TICKET -> {
                    val vo = data?.let {
                        val changed = it.getBooleanExtra(OperTicketAddActivity.IntentPassParam.CHANGED, false)
                        changed
                    }
                }

                // result of selecting an existing ticket
                RequestCodes.REQUEST_CODE_SELECT_TICKET_SINGLE -> {
                    val vo = data?.let {
                        // If the data or the extra is missing, vo stays null and nothing opens.
                        // Otherwise the selection is cast to OperTicketInfo and handed to the add
                        // screen.
                        val item = it.getSerializableExtra(OperTicketSelectActivity.IntentPassParam.OPER_TICKET_SELECT)
                        item
                    }
                    vo?.let {
                        OperTicketAddActivity.Helper.toAdd(this@OperTicketManager, it as OperTicketInfo)
                    }
                }
            }
        }
    }

    /**
     * Creates the fragment for each page on demand, and getCount must stay equal to the size of
     * PAGER_IDS.
     */
    inner class PagerAdapter(val fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                val operTicketFragment = OperTicketFragment()
                val bundle = Bundle()
                // Only the first page gets the mine flag, and the second fragment starts with no
                // arguments.
                bundle.putBoolean("mine", true)
                operTicketFragment.arguments = bundle
                operTicketFragment
            } else {
                OperTicketFragment()
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }
}
