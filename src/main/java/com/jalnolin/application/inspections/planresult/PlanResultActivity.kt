/*
 * Shows one month's inspection statistics as swipeable tabs, with one tab for each statistic list
 * returned for the current company's teams. When a user session exists, onCreateImpl reads the
 * month from the intent. It resolves the company id, fetches that company's teams, and requests
 * the month's statistics on the io scheduler. It then builds the pager on the main thread. The
 * repositories and manager are injected through the component set up in onUserComponentSetup.
 * PagerAdapter reads the shared data field, and onDestroy cancels the request chain.
 */
package com.jalnolin.application.inspections.planresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.widget.Toolbar
import android.widget.TextView

import butterknife.BindView

import com.jalnolin.application.R
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.model.InspectionStatisticList
import com.jalnolin.common.model.InspectionStatisticVo
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.DateUtils
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.utils.Utils
import com.jalnolin.common.widget.MyViewPager

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PlanResultActivity : BaseUserActivity() {

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.toobar)
    lateinit var mToolBar: Toolbar
    @BindView(R.id.tab_layout)
    lateinit var mTabLayout: TabLayout
    @BindView(R.id.view_pager)
    lateinit var mViewPager: MyViewPager
    @Inject
    lateinit var mSysManRepository: SysManRepository

    @Inject
    lateinit var mInspectionRepository: InspectionRepository
    @Inject
    lateinit var mUserCompanyManager: UserCompanyManager

    /**
     * Filled from the user component, and stays null when there is no user component, in which
     * case nothing is injected.
     */
    var planResultComponent: PlanResultComponent? = null

    /**
     * Backs the tab count and titles; it stays empty until onNext delivers a non-null list.
     */
    var data: List<InspectionStatisticList> = ArrayList()

    /**
     * Kept so onDestroy can cancel the request chain if the activity dies before it finishes.
     */
    private var mSubscription: Subscription? = null


    companion object {
        val PAGER_POSITION = "pager_position"
        val DATE_MONTH = "month"

        var mTabStringResId = intArrayOf(R.string.should_inspection_station, R.string.already_inspection_station, R.string.wait_inspection_station, R.string.forget_inspection_station, R.string.inspection_unplan)

        /**
         * The month is expected 1-based, since onCreateImpl subtracts 1 before setting the
         * Calendar; the statistic object travels under the fragment's key.
         */
        fun getIntent(mMonth: Int, postion: Int, mContext: Context, mData: InspectionStatisticVo): Intent {
            val intent = Intent(mContext, PlanResultActivity::class.java)
            intent.putExtra(DATE_MONTH, mMonth)
            intent.putExtra(PAGER_POSITION, postion)
            intent.putExtra(PlanResultFragmentKt.INSPECTION_RESULT, mData)
            return intent
        }

    }


    override fun onCreateImpl(savedInstanceState: Bundle?) {

        // Without a session, no layout is set and no request starts.
        if (isUserSessionStarted) {
            setContentView(R.layout.activity_plan_result)
            Utils.translateTheme(this)
            // Calendar.MONTH is zero-based, so the default adds 1: in March MONTH is 2 and the
            // default becomes 3.
            val month = intent.getIntExtra(DATE_MONTH, Calendar.getInstance().get(Calendar.MONTH) + 1)
            tvTitle.text = getString(R.string.inspection_plan_result_title, month)
            // Written by the first flatMap and read by the second, so the statistics request gets
            // the company id that was resolved.
            var mCompany = 0L
            mSubscription = mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap {
                        // A null id is stored as 0 for the statistics request.
                        mCompany = it ?: 0
                        mSysManRepository.teamListOfCompany(it)
                    }
                    .flatMap {
                        // comma-separated team ids, "-1" when the company has no teams
                        var teamIds = ""
                        // Teams with ids 4 and 7 build ",4,7", and dropping the first character
                        // gives "4,7".
                        it.forEach {
                            teamIds += "," + it.id.toString()
                        }
                        if (teamIds.isNotEmpty()) {
                            teamIds = teamIds.substring(1)
                        } else {
                            teamIds = "-1"
                        }
                        val cld = Calendar.getInstance()
                        // Uses day 1 of the requested month in the current year; month 3 becomes
                        // Calendar index 2.
                        cld.set(cld.get(Calendar.YEAR), month - 1, 1)
                        // Both bounds are in epoch seconds, taken from the requested month.
                        val beginDate = DateUtils.getMonthStart(cld).timeInMillis / 1000
                        val endDate = DateUtils.getMonthEnd(cld).timeInMillis / 1000
                        mInspectionRepository.getInspectionStatisticList(mCompany, teamIds, "-1", InspectionStatisticVo.StatisticType.MONTH.value, beginDate, endDate)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<List<InspectionStatisticList>>(javaClass) {
                        override fun onNext(t: List<InspectionStatisticList>?) {
                            if (t != null) {
                                data = t
                                // The adapter is created only after data is assigned, so getCount
                                // and getPageTitle see the new list.
                                mViewPager.adapter = PagerAdapter(supportFragmentManager)
                                // A limit equal to the page count keeps every page's fragment
                                // alive while swiping.
                                mViewPager.offscreenPageLimit = t.size
                                mTabLayout.setupWithViewPager(mViewPager)
                                // Applied after the adapter is attached, so the requested position
                                // falls inside the new page count; it defaults to the first tab.
                                mViewPager.currentItem = intent.getIntExtra(PAGER_POSITION, 0)
                            }
                        }
                    })
        }
    }

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        planResultComponent = userComponent?.planResultComponent()
        planResultComponent?.inject(this)

    }

    override fun onSetupActionBar() {
        mToolBar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        // Unsubscribing before super stops onNext from touching the views after the activity is
        // destroyed.
        mSubscription?.unsubscribe()
        super.onDestroy()
    }


    /**
     * Each page's fragment receives only its position index; the count and titles come from the
     * activity's data field.
     */
    inner class PagerAdapter(val fm: FragmentManager) : FragmentPagerAdapter(fm) {


        override fun getCount(): Int = data.size

        override fun getItem(position: Int): Fragment {
            return PlanResultFragmentKt.getInstance(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A null name falls back to the position, so page 2 is titled "2".
            return data[position].name ?: position.toString()
        }


    }


}
