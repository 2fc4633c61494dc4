/*
 * Shows monthly report groups in a swipe expandable list using Mosby's load-content-error pattern,
 * with a SwipeRefreshLayout as the content view. After its view is created, it builds a
 * ReportExpandleAdapter, reads the "station" argument into mCompanyId and asks the presenter to
 * load. The presenter calls back getCompany for the company and setData for results. Through
 * NotifyStation, a new station replaces the company id and triggers a reload.
 */
package com.jalnolin.application.statisticsreport.monthreports

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.jalnolin.application.R
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity
import com.jalnolin.application.statisticsreport.NotifyStation
import com.jalnolin.common.model.MonthReportGroup
import com.jalnolin.common.model.Station
import com.jalnolin.common.utils.ResourceHelper
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.swipemenuexpandablelist.SwipeMenuExpandableListView

class MonthReportsFragment : MvpLceFragment<SwipeRefreshLayout, List<MonthReportGroup>, MonthReportsView, MonthReportsPresenter>(), MonthReportsView, NotifyStation {

    @BindView(R.id.swipe_list) lateinit var mSwipeList: SwipeMenuExpandableListView

    var mAdapter: ReportExpandleAdapter? = null
    private var mCompanyId: Long = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.month_reports_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)
        // Pull to refresh is disabled and the error view is hidden from the start.
        run {
            mSwipeList = view.findViewById(R.id.swipe_list) as SwipeMenuExpandableListView
            errorView.visibility = View.GONE
            ResourceHelper.applySwipeRefreshLayoutColorScheme(contentView)
            (contentView as SwipeRefreshLayout).isEnabled = false

            // The host must be a MonthReportManagerActivity, or this cast fails. The adapter
            // receives the presenter's resource URL.
            mAdapter = ReportExpandleAdapter(context as MonthReportManagerActivity, presenter.getResApi())
            mSwipeList?.setAdapter(mAdapter)
        }

        // Missing arguments give 0 and a missing key gives -1. Both are below 1, so the presenter
        // falls back to the user's current company.
        mCompanyId = arguments?.getLong("station", -1) ?: 0L
        loadData(false)
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.message ?: ""
    }

    override fun createPresenter(): MonthReportsPresenter {
        if (context is MonthReportManagerActivity) {
            return (context as MonthReportManagerActivity).component.monthRepostPresenter()
        }
        // This throws when the fragment is hosted by any other activity.
        throw Exception(" create MonthReportsPresenter error")
    }

    /**
     * pullToRefresh is ignored, and every load is a plain load.
     */
    override fun loadData(pullToRefresh: Boolean) {
        presenter.load(false)
    }

    override fun getCompany(): Long {
        return mCompanyId
    }

    /**
     * Null data is ignored, leaving the adapter's previous contents in place.
     */
    override fun setData(data: List<MonthReportGroup>?) {
        data?.let {
            mAdapter?.data = it
        }
    }

    /**
     * A null station is ignored. Otherwise its id becomes the company and the data is reloaded.
     */
    override fun notifyStation(station: Station?) {
        station?.run {
            mCompanyId = this.id
            loadData(false)
        }
    }


}
