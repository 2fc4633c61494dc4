/*
 * Shows a tabbed inspection screen: a ViewPager whose pages follow a bottom tab bar. The
 * presenter's answer on whether the user may run inspections arrives in showContent. That answer
 * picks one menu-id array for both the pager adapter and the tab menu. Tab clicks map a menu id
 * back to its index in that same array, so the tab and the page stay aligned. Presenter errors are
 * written to a text view brought in front of the content.
 */
package com.jalnolin.application.inspections.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v4.view.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.jalnolin.application.R
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager
import com.hannesdorfmann.mosby.mvp.MvpFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayFragment
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthFragmentKt
import com.jalnolin.application.inspections.statistic.InspectionStatisticFragmentKt
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordFragment
import com.roughike.bottombar.BottomBar
import com.roughike.bottombar.OnMenuTabClickListener

class InspectionManagerFragmentKt : MvpFragment<InspectionManagerViewKt, InspectionManagerPresenterKt>(), InspectionManagerViewKt, OnMenuTabClickListener {
    @BindView(R.id.contentView)
    lateinit var contentView: ViewPager
    @BindView(R.id.errorView)
    lateinit var errorView: TextView

    var mBottomBar: BottomBar? = null
    /**
     * Tab order with inspection rights; a menu id's index here is both its tab position and its
     * pager page, e.g. inspection_plan is page 2.
     */
    private var mMenuCanInspection = intArrayOf(R.id.my_inspection, R.id.inspection_profile, R.id.inspection_plan, R.id.inspection_report)
    /**
     * Same order without my_inspection, so every later id moves down one place: inspection_plan is
     * page 1 here.
     */
    private var mMenuComm = intArrayOf(R.id.inspection_profile, R.id.inspection_plan, R.id.inspection_report)
    private var mCanExeInspection: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.inspection_manager_fragment_kt, container, false)
    }

    /**
     * The flag must be set before the adapter is built, because the adapter picks its id array
     * once, at construction.
     */
    override fun showContent(canExeInspection: Boolean) {
        mCanExeInspection = canExeInspection
        contentView.adapter = PagerAdapter(childFragmentManager)
        initBottomBar()
    }

    private fun initBottomBar() = if (mCanExeInspection) {
        mBottomBar?.apply {
            useFixedMode()
            setItemsFromMenu(R.menu.inspection_manager_bottombar_kt, this@InspectionManagerFragmentKt)
        }
    }else{
        mBottomBar?.apply {
            useFixedMode()
            setItemsFromMenu(R.menu.inspection_manager_bottombar_kt_comm, this@InspectionManagerFragmentKt)
        }
    }
    /**
     * Binding comes first because showContent and showError use the bound views; if mBottomBar
     * stays null, initBottomBar does nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        mBottomBar = BottomBar.attach(view, savedInstanceState)
        presenter.loadData()
        presenter.getLocalInspectionRecords()
    }

    /**
     * A null message leaves the error view as it was.
     */
    override fun showError(localizedMessage: String?) {
        localizedMessage?.let { errorView.text = it; errorView.bringToFront() }
    }

    /**
     * Throws unless the host activity is an InspectionsPlanManager, whose component supplies the
     * presenter.
     */
    override fun createPresenter(): InspectionManagerPresenterKt {
        if (activity !is InspectionsPlanManager)
            throw Exception("error in InspectionManagerFragmentKt-createPresenter ")
        return (activity as InspectionsPlanManager).component.inspectionManagerPresenter()
    }

    override fun onMenuTabSelected(menuItemId: Int) {
        var index = getMenuTabSelectIndex(menuItemId)
        contentView.setCurrentItem(index, false)
    }

    /**
     * indexOf yields -1 for an id that is missing from the active array.
     */
    private fun getMenuTabSelectIndex(menuItemId: Int) = if (mCanExeInspection) {
        mMenuCanInspection.indexOf(menuItemId)
    }else{
        mMenuComm.indexOf(menuItemId)
    }

    override fun onMenuTabReSelected(menuItemId: Int) {
    }

    /**
     * One page per tab of the active menu, in the same order.
     */
    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val ids = if (mCanExeInspection) mMenuCanInspection else mMenuComm

        override fun getCount(): Int = ids.size

        /**
         * Using the menu id as the item id makes the pager's cached fragments keyed by tab rather
         * than by position.
         */
        override fun getItemId(position: Int): Long = ids[position].toLong()

        /**
         * Any id not matched above, including inspection_report, gets an InspectionRecordFragment.
         */
        override fun getItem(position: Int): Fragment = when (ids[position]) {
            R.id.my_inspection -> InspectionPlanByDayFragment()
            R.id.inspection_profile -> InspectionStatisticFragmentKt()
            R.id.inspection_plan -> InspectionByMonthFragmentKt()
            else -> InspectionRecordFragment()
        }
    }
}
