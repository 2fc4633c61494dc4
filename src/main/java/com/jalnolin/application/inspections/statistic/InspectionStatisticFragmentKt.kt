/*
 * Shows one month's inspection statistics and today's figures as counter tiles inside a Mosby LCE
 * fragment whose content view is a ScrollView. When the view is created, the fragment binds its
 * views, sets the shown month from the current date and asks the presenter to load. The presenter
 * pushes results back through setData, setShouldWaitInspection, setFinishDefectCount, setToday and
 * setOnlineNumber. The fields mYear and mMonth hold the shown month, and the month arrows and
 * refrshFragment reload through presenter.loadDataByData with them. Tapping a tile opens a detail
 * activity, passing ids or lists kept in mData or in the presenter.
 */
package com.jalnolin.application.inspections.statistic

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional

import com.jalnolin.application.R
import com.jalnolin.application.defect.defectlist.DefectListActivity
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager
import com.jalnolin.application.inspections.inspectionsplan.RefreshChildFragment
import com.jalnolin.application.inspections.planmap.PlanMapActivityKt
import com.jalnolin.application.inspections.planresult.PlanResultActivity
import com.jalnolin.application.inspections.planresult.PlanResultFragmentKt
import com.jalnolin.application.inspections.planuser.PlanUserActivity
import com.jalnolin.common.app.BaseActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.InspectionStationExVo
import com.jalnolin.common.model.InspectionStatisticVo
import com.jalnolin.common.model.MissInspectInfo
import com.jalnolin.common.model.PlanStationVoMore
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

class InspectionStatisticFragmentKt : MvpLceFragment<ScrollView, InspectionStatisticVo, InspectionStatisticViewKt, InspectionStatisticPresenterKt>(), InspectionStatisticViewKt, BaseActivity.BackPressedCallback, RefreshChildFragment {

    @BindView(R.id.first_should_inspection_station)
    lateinit var firstShouldInspectionStation : StatisticRadiusCorner

    @BindView(R.id.first_already_inspection_station)
    lateinit var firstAlreadyInspectionStation : StatisticRadiusCorner

    @BindView(R.id.first_wait_inspection_station)
    lateinit var firstWaitInspectionStation : StatisticRadiusCorner

    @BindView(R.id.first_forget_inspection_station)
    lateinit var firstForgetInspectionStation : StatisticRadiusCorner

    @BindView(R.id.two_should_inspection_days)
    lateinit var twoShouldInspectionDays : StatisticRadiusCorner

    @BindView(R.id.two_alreay_inspection_days)
    lateinit var twoAlreadyInspectionDays : StatisticRadiusCorner

    @BindView(R.id.two_inspection_checkin)
    lateinit var twoInspectionCheckin : StatisticRadiusCorner

    @BindView(R.id.three_find_defect)
    lateinit var threeFindDefect : StatisticRadiusCorner

    @BindView(R.id.three_solve_defect)
    lateinit var threeSolveDefect : StatisticRadiusCorner

    @BindView(R.id.inspection_number)
    lateinit var inspectionNumber : StatisticToday

    @BindView(R.id.inspection_station)
    lateinit var inspectionStation : StatisticToday

    @BindView(R.id.inspection_online)
    lateinit var inspectionOnline : StatisticToday

    @BindView(R.id.toobar)
    lateinit var mToolBar : Toolbar

    @BindView(R.id.two_inspection_unplan)
    lateinit var twoInspectionUnPlan : StatisticRadiusCorner

    @BindView(R.id.tv_title)
    lateinit var tvTitle : TextView

    @BindView(R.id.iv_left)
    lateinit var ivLeft : ImageView

    @BindView(R.id.iv_right)
    lateinit var ivRight : ImageView

    @BindView(R.id.tv_date)
    lateinit var tvDate : TextView

    @BindView(R.id.tv_today)
    lateinit var tvToday : TextView
    /**
     * Last non-null result passed to setData and null until the first one arrives, so the click
     * handlers either guard against null or fall back to an empty InspectionStatisticVo.
     */
    var mData : InspectionStatisticVo? = null
    /**
     * Shown month as 1 to 12, written only by setTvDate, so it is 0 until onViewCreated has run;
     * Calendar calls therefore use mMonth - 1.
     */
    var mMonth = 0
    var mYear = 0

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        return inflater.inflate(R.layout.inspection_statistic_fragment_kt, container, false)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // The lateinit fields must be assigned before any tile is touched or setData runs;
        // twoInspectionUnPlan is assigned only by ButterKnife.bind, not by initView.
        initView(view)
        val calendar = Calendar.getInstance()
        // Setting mYear and mMonth here, before loadData, means the first load and later arrow
        // clicks start from the current month.
        calendar.setTvDate(tvDate)
        tvToday.text = TimeUtils.timeFormat(calendar.timeInMillis, "yyyy-MM-dd")
        loadData(false)
        // The toolbar's navigation button reuses onBackPressed, which finishes the host activity.
        mToolBar.setNavigationOnClickListener { onBackPressed() }
    }

    fun initView(view : View) {
        tvTitle = view.findViewById(R.id.tv_title) as TextView
        ivLeft = view.findViewById(R.id.iv_left) as ImageView
        ivRight = view.findViewById(R.id.iv_right) as ImageView
        tvDate = view.findViewById(R.id.tv_date) as TextView
        firstShouldInspectionStation = view.findViewById(R.id.first_should_inspection_station) as StatisticRadiusCorner
        firstAlreadyInspectionStation = view.findViewById(R.id.first_already_inspection_station) as StatisticRadiusCorner
        firstWaitInspectionStation = view.findViewById(R.id.first_wait_inspection_station) as StatisticRadiusCorner
        firstForgetInspectionStation = view.findViewById(R.id.first_forget_inspection_station) as StatisticRadiusCorner
        twoShouldInspectionDays = view.findViewById(R.id.two_should_inspection_days) as StatisticRadiusCorner
        twoAlreadyInspectionDays = view.findViewById(R.id.two_alreay_inspection_days) as StatisticRadiusCorner
        twoInspectionCheckin = view.findViewById(R.id.two_inspection_checkin) as StatisticRadiusCorner
        threeFindDefect = view.findViewById(R.id.three_find_defect) as StatisticRadiusCorner
        threeSolveDefect = view.findViewById(R.id.three_solve_defect) as StatisticRadiusCorner
        tvToday = view.findViewById(R.id.tv_today) as TextView
        inspectionNumber = view.findViewById(R.id.inspection_number) as StatisticToday
        inspectionStation = view.findViewById(R.id.inspection_station) as StatisticToday
        inspectionOnline = view.findViewById(R.id.inspection_online) as StatisticToday
        mToolBar = view.findViewById(R.id.toobar) as Toolbar
    }


    @Optional
    @OnClick(R.id.three_solve_defect)
    fun clickThreeSolveDefect() {
        // presenter.defectIds is used as a string and passed unchanged; when it is empty the tap
        // does nothing.
        if (presenter.defectIds.length > 0) {
            val intent = Intent(context, DefectListActivity::class.java)
            intent.putExtra("title", context!!.getString(R.string.defect_home_defect_list))
            intent.putExtra("stationName", getString(R.string.has_dispose_task_defect))
            intent.putExtra("defect_ids", presenter.defectIds)
            context!!.startActivity(intent)
        }
    }

    @Optional
    @OnClick(R.id.three_find_defect)
    fun clickThreeFindDefect() {
        if (mData != null) {
            val defectIds = mData!!.detectIds
            // Nothing opens before a result has arrived or when the list is null or empty.
            if (defectIds == null || defectIds.isEmpty()) return
            val intent = Intent(context, DefectListActivity::class.java)
            intent.putExtra("title", context!!.getString(R.string.defect_home_defect_list))
            intent.putExtra("stationName", getString(R.string.all))
            // The id list becomes one comma-separated string under the same "defect_ids" key, so
            // ids 3 and 7 are sent as "3,7".
            intent.putExtra("defect_ids", TextUtils.join(",", defectIds))
            context!!.startActivity(intent)
        }
    }

    @Optional
    @OnClick(R.id.two_alreay_inspection_days)
    fun clickTwoAlreadyInspectionDays() {
        val calendar = Calendar.getInstance()
        // Sets the first day of the shown month at 00:00:00; with mMonth 3 the Calendar month is
        // 2, and the milliseconds field is left as it was.
        calendar[mYear, mMonth - 1, 1, 0, 0] = 0
        // Dividing by 1000 turns the time into seconds; the last argument is 1 here and 0 from the
        // should-inspect-days tile.
        startActivity(presenter.skipToCalendar(calendar.timeInMillis / 1000, context!!, 1))
    }

    @Optional
    @OnClick(R.id.two_should_inspection_days)
    fun clickTwoShouldInspectionDays() {
        val calendar = Calendar.getInstance()
        calendar[mYear, mMonth - 1, 1, 0, 0] = 0
        startActivity(presenter.skipToCalendar(calendar.timeInMillis / 1000, context!!, 0))
    }

    @Optional
    @OnClick(R.id.first_should_inspection_station)
    fun clickShouldInspection() {
        skipToResultActivity(0)
    }

    /**
     * Opens the result screen at a position index: 0 for should-inspect, 1 for already-inspected
     * and check-in, 2 for waiting, 3 for forgotten and 4 for unplanned. It also passes the
     * presenter's stations, or an empty list, under INSPECTION_SHOULD_INSPECT.
     */
    fun skipToResultActivity(position : Int) {
        val intent = PlanResultActivity.getIntent(mMonth, position, context!!, mData?:InspectionStatisticVo())
        intent.putExtra(PlanResultFragmentKt.INSPECTION_SHOULD_INSPECT, presenter.stations?:ArrayList<InspectionStationExVo>())
        startActivity(intent)
    }

    /**
     * Only this callback fills the online tile; setToday leaves it unchanged.
     */
    override fun setOnlineNumber(size : Int) {
        inspectionOnline.setNumber(size.toString())
    }

    @Optional
    @OnClick(R.id.first_already_inspection_station)
    fun clickAlreadyInspection() {
        skipToResultActivity(1)
    }

    @Optional
    @OnClick(R.id.first_wait_inspection_station)
    fun clickWaitInspecion() {
        skipToResultActivity(2)
    }

    @Optional
    @OnClick(R.id.first_forget_inspection_station)
    fun clickForget() {
        skipToResultActivity(3)
    }

    @Optional
    @OnClick(R.id.two_inspection_unplan)
    fun clickUnPlan() {
        skipToResultActivity(4)
    }

    @Optional
    @OnClick(R.id.inspection_number)
    fun clickInspectionNumber() {
        startActivity(PlanUserActivity.getSkipIntent(context!!, presenter.teamIds))
    }

    @Optional
    @OnClick(R.id.two_inspection_checkin)
    fun clickInspectionCheckin() {
        // The check-in tile opens the same result position as the already-inspected tile.
        skipToResultActivity(1)

    }

    @Optional
    @OnClick(R.id.inspection_station)
    fun clickInspectionStation() {
        // Today's stations are copied into a new ArrayList for the map intent; when the presenter
        // has none, the tap does nothing.
        val todayList = presenter.mTodayList
        if (todayList != null) {
            val more = ArrayList<PlanStationVoMore>()
            more.addAll(todayList)
            startActivity(PlanMapActivityKt.getSkipIntent(context!!, more))
        }
    }

    @Optional
    @OnClick(R.id.inspection_online)
    fun clickInspectionOnline() {
        // Opens the map without a station list.
        startActivity(PlanMapActivityKt.getSkipIntent(context!!))
    }

    @Optional
    @OnClick(R.id.iv_left)
    fun clickLeftMonth() {
        val calendar = Calendar.getInstance()
        calendar[mYear, mMonth - 1, 1, 0, 0] = 0
        // one second before the first day of the shown month lands in the previous month
        calendar.timeInMillis = calendar.timeInMillis - 1000
        // With mMonth 1 the calendar moves to 31 December of the previous year, so setTvDate sets
        // mMonth to 12 and lowers mYear by one.
        calendar.setTvDate(tvDate)
        // Must run after setTvDate, because it reads the fields just updated; swapping the two
        // lines would reload the old month.
        presenter.loadDataByData(mYear, mMonth)
    }

    /**
     * Declared inside the fragment so that it can write mYear and mMonth and call getString. It
     * stores the month as 1 to 12 and formats the label from R.string.year_and_month with year and
     * month; a null TextView only updates the fields.
     */
    fun Calendar.setTvDate(tvData : TextView?) {
        mYear = get(Calendar.YEAR)
        mMonth = get(Calendar.MONTH) + 1
        tvData?.text = getString(R.string.year_and_month, mYear, mMonth)
    }

    override fun showError(e : Throwable?, pullToRefresh : Boolean) {
        super.showError(e, pullToRefresh)
    }

    private fun initCount() {
        firstShouldInspectionStation.setNumber("0")
        firstAlreadyInspectionStation.setNumber("0")
        firstWaitInspectionStation.setNumber("0")
        firstForgetInspectionStation.setNumber("0")
        threeFindDefect.setNumber("0")
    }

    @Optional
    @OnClick(R.id.iv_right)
    fun clickRightMonth() {
        val calendar = Calendar.getInstance()
        calendar[mYear, mMonth - 1, 1, 0, 0] = 0
        // 32 days after the first day of the shown month lands in the next month
        calendar.timeInMillis = calendar.timeInMillis + 2764800000L
        calendar.setTvDate(tvDate)
        presenter.loadDataByData(mYear, mMonth)
    }

    /**
     * A null result is ignored and the tiles keep their old numbers. Each count is the size of an
     * id list, or "0" when the list is null. The should-inspect tile and the solved-defect tile
     * are filled by their own callbacks instead.
     */
    override fun setData(data : InspectionStatisticVo?) {
        if (data == null) return
        mData = data
        firstAlreadyInspectionStation.setNumber(data.hasInspectRecIds?.size?.toString() ?: "0")
        firstWaitInspectionStation.setNumber(data.waitInspectRecIds?.size?.toString() ?: "0")
        firstForgetInspectionStation.setNumber(getMissNumber(data.missInspectInfo).toString())
        threeFindDefect.setNumber(data.detectIds?.size?.toString() ?: "0")
        twoShouldInspectionDays.setNumber(data.planInspectDayCnt.toString())
        twoAlreadyInspectionDays.setNumber(data.inspectDayCnt.toString())
        twoInspectionCheckin.setNumber(data.checkInCnt.toString())
        twoInspectionUnPlan.setNumber(getMissNumber(data.unPlanInspectInfo).toString())
    }

    override fun setShouldWaitInspection(shouldCount : Int) {
        firstShouldInspectionStation.setNumber(shouldCount.toString())
    }

    /**
     * Entries (station 5, 2), (station 9, 1), (station 5, 4) give the map {5: 4, 9: 1} and return
     * 5; a null or empty list returns 0.
     */
    private fun getMissNumber(missInspectInfo : List<MissInspectInfo>?) : Int {
        var numbers = 0
        // one count per station, a later entry for the same station replaces the earlier one
        val misMap = LinkedHashMap<Long, Int>();
        if (missInspectInfo != null) {
            for (info in missInspectInfo) {
                misMap.put(info.station, info.inspectCnt)
            }
        }
        for (entry in misMap.entries) {
            numbers += entry.value
        }
        return numbers
    }

    override fun setFinishDefectCount(t : Int) {
        threeSolveDefect.setNumber(t.toString())
    }

    /**
     * onlineNUmber is ignored here; the online tile is set through setOnlineNumber.
     */
    override fun setToday(userNumber : Int, stationNumber : Int, onlineNUmber : Int) {
        inspectionNumber.setNumber(userNumber.toString())
        inspectionStation.setNumber(stationNumber.toString())
    }

    /**
     * Mosby shows this text on error; it is empty when there is no exception or the exception has
     * no localized message.
     */
    override fun getErrorMessage(e : Throwable?, pullToRefresh : Boolean) : String {
        return if (e != null && e.localizedMessage != null) {
            e.localizedMessage
        } else ""
    }

    /**
     * Mosby's load entry point goes through presenter.loadData, while month changes go through
     * loadDataByData with the shown year and month.
     */
    override fun loadData(pullToRefresh : Boolean) {
        presenter.loadData(pullToRefresh)
    }

    /**
     * Reloads the month currently shown, which may differ from the current date's month.
     */
    override fun refrshFragment() {
        presenter.loadDataByData(mYear, mMonth)
    }

    /**
     * Always reports the back press as handled and finishes the host activity when the fragment is
     * attached.
     */
    override fun onBackPressed() : Boolean {
        if (activity != null) {
            activity!!.finish()
        }
        return true
    }

    /**
     * The presenter comes from the host activity's component; any host that is not an
     * InspectionsPlanManager makes this throw, so the fragment works only inside such an activity.
     */
    override fun createPresenter() : InspectionStatisticPresenterKt {
        if (activity is InspectionsPlanManager) {
            val manager = activity as InspectionsPlanManager?
            return manager!!.component.inspectionStatisticPresenter()
        } else {
            throw Exception("InspectionStatisticFragmentKt - createPresenter ")
        }
    }
}
