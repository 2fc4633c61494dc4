/*
 * Shows one month of inspection records grouped by station in a swipeable expandable list, and
 * lets the user step between months and change the station. The shown month is kept in mYear and
 * mMonth, and only setTvDate writes them. The station id is kept in customerId, and the presenter
 * reads it back through getCusmtoerId. Every reload passes the stored month to the presenter:
 * swipe refresh, parent refresh, the month arrows, a picker result and notifyStation. Results come
 * back through setData and then showContent or showError, and both of those stop the refresh
 * spinner.
 */
package com.jalnolin.application.statisticsreport.inspectionrecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager
import com.jalnolin.application.inspections.inspectionsplan.RefreshChildFragment
import com.jalnolin.application.station.picker2.StationPickActivity2
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity
import com.jalnolin.application.statisticsreport.NotifyStation
import com.jalnolin.common.model.Station
import com.jalnolin.common.model.StatisticInspectionRecordGroup
import com.jalnolin.common.utils.ResourceHelper
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.swipemenuexpandablelist.SwipeMenuExpandableListView

import java.util.Calendar

class InspectionRecordFragment : MvpLceFragment<SwipeRefreshLayout, List<StatisticInspectionRecordGroup>, InspectionRecordView, InspectionRecordPresenter>(), InspectionRecordView, NotifyStation, SwipeRefreshLayout.OnRefreshListener, RefreshChildFragment {
    /**
     * Called by the parent through RefreshChildFragment. It reloads the month that is shown, not
     * the current calendar month.
     */
    override fun refrshFragment() {
        presenter.loadDataByDate(mYear,mMonth)
    }

    /**
     * Swipe refresh also uses the stored month, so refreshing after paging keeps the paged month.
     */
    override fun onRefresh() {
        presenter.loadDataByDate(mYear,mMonth)
    }

    companion object {


        /**
         * Stores the station id and name as arguments. onViewCreated reads them back, using -1 and
         * a fixed label when they are missing.
         */
        fun newInstance(station: Station): Fragment {
            return InspectionRecordFragment().apply {
                arguments = Bundle().apply { putLong("station", station.id); putString("station_name", station.name) }
            }
        }
    }
    /**
     * Year and 1-based month of the report. Calendar.set calls subtract 1 again because Calendar
     * months are zero-based.
     */
    var mYear: Int = 0
    var mMonth: Int = 0
//从父亲接受的数据
    var customerId: Long = 0
    /**
     * Station id used for the query. A value of zero or below makes the presenter fall back to the
     * current company id.
     */
    var mAdapter: SwipeExpandleAdapter? = null
    @BindView(R.id.tv_customer)
    lateinit var mTvCustomer: TextView
    @BindView(R.id.swipe_list)
    lateinit var mSwipeList: SwipeMenuExpandableListView
    @BindView(R.id.tv_error)
    lateinit var tvError:TextView
    @BindView(R.id.tv_date)
    lateinit var tvDate:TextView
    @BindView(R.id.toobar)
    lateinit var mToolBar:Toolbar
    @BindView(R.id.tv_title)
    lateinit var tvTitle:TextView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.statistic_inspection_record_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen before any bound view below is touched.
        ButterKnife.bind(this, view)
        val calendar=Calendar.getInstance()
        // Sets mYear and mMonth to the current month, which is also the month presenter.loadData
        // queries on first load.
        setTvDate(calendar)
        mToolBar.setNavigationOnClickListener {
            activity?.finish()
        }
        tvTitle.setText(R.string.inspection_report)
        ResourceHelper.applySwipeRefreshLayoutColorScheme(contentView)
        contentView.setOnRefreshListener(this)
        mAdapter = SwipeExpandleAdapter(activity!!)
        mSwipeList.setAdapter(mAdapter)

        mTvCustomer.setText(arguments?.getString("station_name") ?: "全部")
        // Gives -1 when there is no station argument, so the first query covers the whole company.
        customerId = arguments?.getLong("station", -1) ?: -1
        loadData(false)
        mSwipeList.setEmptyView(tvError)
    }
//设置日期的数据
private fun setTvDate(calendar: Calendar){
    mYear=calendar.get(Calendar.YEAR)
    // Calendar.MONTH runs 0..11, so adding 1 stores 1..12.
    mMonth=calendar.get(Calendar.MONTH)+1
    tvDate.setText(getString(R.string.year_and_month,mYear,mMonth))
}
    override fun showContent() {
        super.showContent()
        contentView.isRefreshing = false
    }

    @Optional
    @OnClick(R.id.tv_customer)
    fun onClickCustomer(view: View) {
        val intent = Intent(context, StationPickActivity2::class.java)
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_CUSTOMER)
        intent.putExtra("PICK_ALL_STATION_TYPE", 1)
        intent.putExtra("All_STATION_ENABLE",true)
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION)
    }
    @Optional
    @OnClick(R.id.iv_right)
    fun clickRightMonth(){
        val calendar=Calendar.getInstance()
        // Moves to day 1 at midnight, so adding 32 days lands in the next month and not two months
        // on. For mMonth=12 the month index is 11, and 32 days later falls in January, so
        // setTvDate gives mYear+1 and mMonth=1.
        calendar.set(mYear,mMonth-1,1,0,0,0)
        // 32 days after the first of the month always lands in the next month
        calendar.timeInMillis+=3600*1000*24*32L
        setTvDate(calendar)
        presenter.loadDataByDate(mYear,mMonth)
    }
    @Optional
    @OnClick(R.id.iv_left)
    fun clickLeftMonth(){
        val calendar=Calendar.getInstance()
        // Starts from day 1 at midnight, so one second earlier is the last day of the previous
        // month. For mMonth=1 that falls in December, so setTvDate gives mYear-1 and mMonth=12.
        calendar.set(mYear,mMonth-1,1,0,0,0)
        // one second before the first of the month is in the previous month
        calendar.timeInMillis-=1000
        setTvDate(calendar)
        presenter.loadDataByDate(mYear,mMonth)
    }
    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        // Only hides the loading view and stops the spinner. The list's empty view, tvError,
        // covers the case with no rows.
        loadingView.visibility = View.GONE
contentView.isRefreshing=false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION && resultCode == Activity.RESULT_OK) {
            val station = data?.getParcelableExtra<Station>("SELECTED_STATION")
            if (station == null) {
                Toast.makeText(context, "无效的站点", Toast.LENGTH_SHORT).show()
            } else {
                // customerId must be set before the reload, because the presenter reads it through
                // getCusmtoerId while the query runs.
                mTvCustomer.text = station.name
                customerId = station.id
                presenter.loadDataByDate(mYear,mMonth)
            }
        }
    }


    override fun setData(data: List<StatisticInspectionRecordGroup>?) {
        if (data != null) {
            // The adapter receives a mutable copy of the list.
            mAdapter?.setData(data.toMutableList())
            // An empty list still reaches the adapter first, clearing old rows. showError then
            // stops the spinner.
            if(data.isEmpty()){
                showError(Exception("无"),false)
            }
        }
    }


    override fun loadData(pullToRefresh: Boolean) {
        // The presenter ignores the stored month here and queries the current calendar month.
        presenter.loadData(pullToRefresh)
    }

    override fun getCusmtoerId(): Long {
        return customerId
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        // A null throwable or one without a message falls back to a string resource.
        return e?.localizedMessage ?: getString(R.string.unknow)
    }

    override fun createPresenter(): InspectionRecordPresenter {
        // Picks the Dagger component by the host's type. Any other host throws, so this fragment
        // can only be used inside these two activities.
        if(context is InspectionsPlanManager){
           return (context as InspectionsPlanManager).component.inspectionRecordPpresenter()
       }else if(context is MonthReportManagerActivity){
            val component= (context as MonthReportManagerActivity).component
            return component.inspectionRecordComponent().presenter()
       }else{
            throw   Exception(" create InspectionRecordPresenter error")
        }
       }

    /**
     * A null station is ignored and triggers no reload.
     */
    override fun notifyStation(station: Station?) {
        if (station != null) {
            customerId = station.id
            presenter.loadDataByDate(mYear,mMonth)
        }
    }
}
