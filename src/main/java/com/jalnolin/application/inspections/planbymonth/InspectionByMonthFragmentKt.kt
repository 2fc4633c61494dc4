/*
 * Shows one month of inspection plan rows in a list, with controls to step between months, filter
 * by team, and pull to refresh. Every control asks the presenter for data for the stored mYear and
 * mMonth, and the presenter hands the rows back through setData. When setData finds the first
 * YELLOW row, it records that row's position and jumps the list there. The scroll listener then
 * centres that row once and marks the job done by setting isFirstLoadPosition to -2.
 */
package com.jalnolin.application.inspections.planbymonth

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import com.jalnolin.application.R
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager
import com.jalnolin.application.inspections.inspectionsplan.RefreshChildFragment
import com.jalnolin.common.app.BaseActivity
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.PlanStationVoMore
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import java.util.Calendar

class InspectionByMonthFragmentKt : MvpLceFragment<SwipeRefreshLayout, List<PlanStationVoMore>,
        InspectionByMonthViewKt, InspectionByMonthPresenterKt>(), InspectionByMonthViewKt, BaseActivity.BackPressedCallback, RefreshChildFragment {

    @BindView(R.id.recycler_view)
    lateinit var mRecyleVew: RecyclerView

    @BindView(R.id.tv_date)
    lateinit var tvDate: TextView

    @BindView(R.id.btn_team)
    lateinit var btnTeam: TextView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.toobar)
    lateinit var mToolBar: Toolbar

    @BindView(R.id.iv_left)
    lateinit var ivLeft: ImageView

    @BindView(R.id.iv_right)
    lateinit var ivRight: ImageView

    /**
     * Created in onViewCreated; setData skips filling the adapter while this is still null.
     */
    var mAdapter: InspectionByMonthAdapter? = null
    var mYear: Int = 0
    /**
     * Month counted from 1, while Calendar counts months from 0, so conversions add or subtract 1.
     */
    var mMonth: Int = 0
    /**
     * Set from the chosen team in onClickTeam and copied to the adapter on each setData.
     */
    var isAllTeam: Boolean = true
    /**
     * Position of the row to centre. It starts at -5, holds the target position after setData, and
     * is set to -2 once centred, so the centring only happens once per load.
     */
    var isFirstLoadPosition = -5

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        val context = mRecyleVew.context
        mRecyleVew.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyleVew.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(mRecyleVew.context))
        mAdapter = InspectionByMonthAdapter(context)

        mRecyleVew.adapter = mAdapter
        // Each scroll event gives scrollByMiddle a chance to centre the target row once the list
        // has reached it.
        mRecyleVew.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                this@InspectionByMonthFragmentKt.scrollByMiddle()

            }
        })
        if (contentView != null) {
            contentView.setOnRefreshListener {
                presenter.loadDataByDate(mYear, mMonth)
                // The spinner is cleared as soon as the reload is requested, not when the data
                // arrives.
                contentView.isRefreshing = false
            }
        }
        mToolBar.setNavigationOnClickListener { onBackPressed() }
        tvTitle.text = getString(R.string.inspection_plan)
        // Starts on the current month, then requests the first load.
        val calendar = Calendar.getInstance()
        setTvDate(calendar)
        loadData(true)
    }

    /**
     * 刷新数据之后,数据滚动到正在执行或者已完成的第一位
     */
    private fun scrollByMiddle() {
        val recyclerView = this@InspectionByMonthFragmentKt.mRecyleVew
        // Only runs while a target is pending. Both -5 and -2 fail this test.
        if (isFirstLoadPosition > -1 && isFirstLoadPosition != -2) {
            val linearMgr = recyclerView.layoutManager as LinearLayoutManager

            // Waits until scrollToPositionWithOffset in setData has put the target at the top of
            // the list.
            if (linearMgr.findFirstVisibleItemPosition() == isFirstLoadPosition) {
                val top = linearMgr.getChildAt(0)!!.top
                val bottom = linearMgr.getChildAt(0)!!.bottom

                val lastItemPostion = linearMgr.findLastVisibleItemPosition()

                val fisrtFocusedPosition = isFirstLoadPosition
                // Index of the last visible row among the layout's children, counting from the
                // target at child 0.
                val lastFocusedIndex = lastItemPostion - fisrtFocusedPosition

                val totalHeight =
                        linearMgr.getChildAt(lastFocusedIndex)!!.bottom - top
                val halfTotalHeight = totalHeight / 2
                val halfItemHeight = (bottom - top) / 2
                // Worked example: the visible rows span 1000 px from the target's top and the
                // target row is 100 px tall, so deltaY is 500 - 50 = 450. Scrolling by -450 moves
                // the target down until its centre sits at the middle of that span.
                val deltaY = halfTotalHeight - halfItemHeight
                recyclerView.scrollBy(0, -deltaY)
                isFirstLoadPosition = -2
            }
        }
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        super.showError(e, pullToRefresh)
        // Hides the loading view after the base class has shown the error.
        loadingView.visibility = View.GONE
    }


    private fun setTvDate(calendar: Calendar) {
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH) + 1
        tvDate.text = getString(R.string.year_and_month, mYear, mMonth)
    }

    @Optional
    @OnClick(R.id.btn_team)
    fun onClickTeam() {
        presenter.dialogTeamList(context!!)
                .subscribe(object : SimpleSubscriber<DialogItem>(javaClass) {
                    override fun onNext(dialogItem: DialogItem?) {
                        if (dialogItem != null) {
                            // Any id below 1 counts as all teams.
                            isAllTeam = dialogItem.id < 1
                            btnTeam.text = dialogItem.name
                            presenter.loadDataByTeam(dialogItem.id, mYear, mMonth)
                        }
                    }

                })
    }

    @Optional
    @OnClick(R.id.iv_right)
    fun clickRightMonth() {
        val calendar = Calendar.getInstance()
        // Day 1 at midnight of the stored month. The month argument is 0-based.
        calendar.set(mYear, mMonth - 1, 1, 0, 0, 0)
        // 32 days past the first of the month always lands in the next month
        calendar.timeInMillis = calendar.timeInMillis + 2764800000L
        setTvDate(calendar)
        presenter.loadDataByDate(mYear, mMonth)
    }

    @Optional
    @OnClick(R.id.iv_left)
    fun clickLeftMonth() {
        val calendar = Calendar.getInstance()
        calendar.set(mYear, mMonth - 1, 1, 0, 0, 0)
        // One second before the first of the month falls on the last day of the previous month.
        // For month 1, this wraps to month 12 of the previous year.
        calendar.timeInMillis = calendar.timeInMillis - 1000
        setTvDate(calendar)
        presenter.loadDataByDate(mYear, mMonth)
    }

    override fun refrshFragment() {
        presenter.loadDataByDate(mYear, mMonth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.inspection_by_month_fragment_kt, container, false)
    }

    /**
     * The target position is set and the list scrolled before the new rows reach the adapter. The
     * team flag is passed on only when data is non-null.
     */
    override fun setData(data: List<PlanStationVoMore>?) {
        if (data != null) {
            if (mAdapter != null) {
                for (vmore in data) {
                    if (vmore.colorType == PlanStationVoMore.ColorType.YELLOW.value) {
                        // The first YELLOW row in the list becomes the target. Its position is
                        // procDate - 1.
                        isFirstLoadPosition = vmore.procDate - 1
                        (mRecyleVew.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(vmore.procDate - 1, 0)
                        break
                    }
                }
                // Copies the rows into a new mutable list owned by the adapter.
                mAdapter!!.mData = data.toMutableList()
            }
            mAdapter?.mAllTeam = isAllTeam
        }

    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    /**
     * Works only when the host activity is an InspectionsPlanManager; any other host gets an
     * exception.
     */
    override fun createPresenter(): InspectionByMonthPresenterKt {
        if (activity is InspectionsPlanManager) {
            return (activity as InspectionsPlanManager).component.inspectionByMonthPresenterKt()
        }
        throw Exception("InspectionByMonthFragmentKt-createPresenter")
    }

    /**
     * Returns an empty string when there is no error or it has no localized message.
     */
    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return if (e != null && e.localizedMessage != null) e.localizedMessage else ""
    }

    /**
     * Closes the whole activity rather than popping the fragment, and reports the back press as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }
}
