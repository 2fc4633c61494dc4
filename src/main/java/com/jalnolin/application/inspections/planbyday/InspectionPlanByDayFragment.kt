/*
 * Shows one day of an inspection plan: the check-in button state, the stations planned for the
 * chosen day, work-order counts and a team picker. It runs in one of two modes, chosen in
 * onViewCreated. A non-empty team name in the host intent gives a team-viewing mode that loads by
 * team id and the passed date. Otherwise it uses the current user and today. mYear, mMonth and
 * mDay are written only by setTvDate and are read by every reload and by the day filter in
 * setData. isWillWorkOn is mirrored into the adapter by its setter and blocks entry to the
 * inspection until work is checked on.
 */
package com.jalnolin.application.inspections.planbyday

import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional

import com.baidu.location.BDLocation
import com.jalnolin.application.R
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager
import com.jalnolin.application.inspections.inspectionsplan.RefreshChildFragment
import com.jalnolin.application.inspections.planmap.PlanMapActivityKt
import com.jalnolin.application.tourchekin.v2.add.CheckInUtil
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListActivity
import com.jalnolin.common.app.BaseActivity
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.InspectionPlanVo
import com.jalnolin.common.model.PlanStationVoMore
import com.jalnolin.common.model.ScheduleCheck
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.CustomAvatarImageView
import com.jalnolin.schedule.temporary.ScheduleCheckInFrameLayout
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

import java.util.Calendar

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InspectionPlanByDayFragment : MvpLceFragment<LinearLayout, InspectionPlanVo, InspectionPlanByDayView, InspectionPlanByDayPresenter>(),
    InspectionPlanByDayView, BaseActivity.BackPressedCallback, RefreshChildFragment {

    /**
     * The presenter comes from the host's component, so the fragment works only inside
     * InspectionPlanByDayActivity (whose component may be null) or an InspectionsPlanManager; any
     * other host, or a null component, throws.
     */
    override fun createPresenter(): InspectionPlanByDayPresenter {
        if (activity is InspectionPlanByDayActivity) {
            return (activity as InspectionPlanByDayActivity).component?.inspectionPlanByDayPresenter()
                ?: throw Exception(" InspectionPlanByDayFragment-createPresenter ")
        } else if (activity is InspectionsPlanManager) {
            return (activity as InspectionsPlanManager).component.inspectionPlanByDayPresenter()
        } else {
            throw Exception(" InspectionPlanByDayFragment-createPresenter ")
        }
    }

    /**
     * Each bound view is assigned a second time by findViewId from the same id, so both paths must
     * use the same ids.
     */
    @BindView(R.id.iv_user)
    lateinit var ivUser: CustomAvatarImageView

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.ib_on_work)
    lateinit var ibOnWork: TextView

    @BindView(R.id.tv_team_user)
    lateinit var tvTeamUser: TextView

    @BindView(R.id.solve_defect_record)
    lateinit var solveDefectRecord: PLanByDayPlan

    @BindView(R.id.other_record)
    lateinit var otherRecord: PLanByDayPlan

    @BindView(R.id.iv_left)
    lateinit var ivLeft: ImageButton

    @BindView(R.id.tv_date)
    lateinit var tvDate: TextView

    @BindView(R.id.iv_right)
    lateinit var ivRight: ImageButton

    @BindView(R.id.tv_station_number)
    lateinit var tvStationNumber: TextView

    @BindView(R.id.ib_plan)
    lateinit var ibPlan: ImageButton

    @BindView(R.id.ib_map)
    lateinit var ibMap: ImageButton

    @BindView(R.id.recycler_view)
    lateinit var recyleView: RecyclerView

    @BindView(R.id.fb_inspection)
    lateinit var fbInspection: TextView

    @BindView(R.id.toolbar)
    lateinit var mToolBar: Toolbar

    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView

    @BindView(R.id.rl_bar)
    lateinit var mRlBar: RelativeLayout

    @BindView(R.id.tv_error)
    lateinit var mTvError: TextView

    @BindView(R.id.tv_proc_user_inspect)
    lateinit var tv_proc_user_inspect: TextView

    @BindView(R.id.root_rl)
    lateinit var mRootRl: FrameLayout

    @BindView(R.id.tv_team)
    lateinit var mTvTeam: TextView

    @BindView(R.id.root_linear)
    lateinit var mRootLinear: LinearLayout


    /**
     * True only in team-viewing mode; reloads then pass an empty string instead of the current
     * user's id.
     */
    var mLook: Boolean = false

    /**
     * 计划站点列表的适配器
     */
    var mAdapter: PlanByDayAdapter? = null

    /**
     * 刷新Fragment
     */
    override fun refrshFragment() {

        // Reloads the date currently shown, not today, so a refresh after paging to another day
        // stays on that day.
        presenter.loadDataByData(mYear, mMonth, mDay, if(mLook) "" else presenter.mSysUser.id.toString())
    }

    /**
     * 当前操作的时间 ：年
     */
    var mYear: Int = 0

    /**
     * 当前操作的时间 ：月
     */
    var mMonth: Int = 0

    /**
     * 当前操作的时间 ：日
     */
    var mDay: Int = 0

    /**
     * 临时签到按钮展示
     */
    var checkInLayout : ScheduleCheckInFrameLayout? = null

    /**
     * 是否全部已下班签退
     */
    var mIsOff = false
    /**
     * 是否该上班
     */
    var isWillWorkOn = false
        set(value) {
            // When mAdapter is still null only the field changes; otherwise the adapter's copy is
            // updated too.
            field = value
            mAdapter?.apply {
                this.isWillWorkOn = value
            }
        }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.inspection_plan_by_day_fragment_kt, container, false)
    }

    /**
     * Finishes the host activity.
     */
    override fun onBackPressed(): Boolean {
       activity?.finish()
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        findViewId(view)

        // TEAM_ID and PLAN_DATE fall back to -1 when absent; only the team name decides the mode.
        val mTeamName = activity?.intent?.getStringExtra(InspectionPlanByDayActivity.TEAM_NAME)
        val mTeamId = activity?.intent?.getIntExtra(InspectionPlanByDayActivity.TEAM_ID, -1)
        val mDate = activity?.intent?.getLongExtra(InspectionPlanByDayActivity.PLAN_DATE, -1)

        showLoading(true)
        // The error view is hidden as soon as loading is shown.
        errorView.visibility = View.GONE
        recyleView.layoutManager = LinearLayoutManager(recyleView.context, LinearLayoutManager.VERTICAL, false)
        mAdapter = PlanByDayAdapter(recyleView.context)
        recyleView.adapter = mAdapter
        // Team-viewing mode: replaces the personal bar and inspection entry with a toolbar titled
        // by the team name.
        if (mTeamName != null && mTeamName.isNotEmpty()) {
            view!!.findViewById<AppBarLayout>(R.id.app_bar).setBackgroundColor(ContextCompat.getColor(this@InspectionPlanByDayFragment.context!!, R.color.blue_inpsect_user))
            val para = view!!.findViewById<AppBarLayout>(R.id.app_bar).layoutParams
            para.height = resources.getDimension(R.dimen.app_bar).toInt()
            view!!.findViewById<AppBarLayout>(R.id.app_bar).layoutParams = para
            mRlBar.visibility = View.GONE
            fbInspection.visibility = View.GONE
            mToolBar.visibility = View.VISIBLE
            mToolBar.setNavigationOnClickListener {
                activity?.finish()
            }
            mTvTitle.text = mTeamName
            val calendar = Calendar.getInstance()
            // PLAN_DATE is read as seconds and multiplied by 1000 for Calendar; the !! throws if
            // the activity or extra lookup gave null.
            calendar.timeInMillis = mDate!!*1000
            setTvDate(calendar, tvDate)
            // The day fields must be set by setTvDate first, because loadDataByTeam receives
            // mYear, mMonth and mDay.
            isWillWorkOn = true
            mLook = true
            presenter.loadDataByTeam(mTeamId, mYear, mMonth, mDay)
        } else {
            fbInspection.visibility = View.VISIBLE
            val calendar = Calendar.getInstance()
            // Own mode starts from the current date and loads through the LCE path.
            setTvDate(calendar, tvDate)
            loadData(true)
        }
    }

    /**
     * Exposes mLook to the view interface.
     */
    override val look: Boolean
        get() = mLook

    /**
     * 展示签到状态
     */
    override fun showScheduleCheckView(mScheduleCheck: ScheduleCheck?) {
        // A null check is ignored. Otherwise the button state is shown first, then the distance
        // lookup is started.
        mScheduleCheck?.let {
            // 展示单人签到
            singleScheduleCheckIn(it)
            // 获取地理位置
            presenter.getDistanceobserver(it)
        }

    }

    /**
     * Re-assigns every bound view by id after ButterKnife.bind.
     */
    private fun findViewId(view: View) {
        ivUser = view.findViewById(R.id.iv_user)
        tvName = view.findViewById(R.id.tv_name)
        ibOnWork = view.findViewById(R.id.ib_on_work)
        tvTeamUser = view.findViewById(R.id.tv_team_user)
        solveDefectRecord = view.findViewById(R.id.solve_defect_record)
        otherRecord = view.findViewById(R.id.other_record)
        ivLeft = view.findViewById(R.id.iv_left)
        tvDate = view.findViewById(R.id.tv_date)
        ivRight = view.findViewById(R.id.iv_right)
        tvStationNumber = view.findViewById(R.id.tv_station_number)
        ibPlan = view.findViewById(R.id.ib_plan)
        ibMap = view.findViewById(R.id.ib_map)
        recyleView = view.findViewById(R.id.recycler_view)
        fbInspection = view.findViewById(R.id.fb_inspection)
        mToolBar = view.findViewById(R.id.toolbar)
        mTvTitle = view.findViewById(R.id.tv_title)
        mRlBar = view.findViewById(R.id.rl_bar)
        mTvError = view.findViewById(R.id.tv_error)
        tv_proc_user_inspect = view.findViewById(R.id.tv_proc_user_inspect)
        mRootRl = view.findViewById(R.id.root_rl)
        mRootLinear = view.findViewById(R.id.root_linear)
        mTvTeam = view.findViewById(R.id.tv_team)
    }

    /**
     * 展示单人签到
     */
    private fun singleScheduleCheckIn(mScheduleCheck: ScheduleCheck) {

        // Three states: check_on <= 0 means not yet checked on; then check_off <= 0 means on but
        // not off; otherwise both are done and the button is disabled. Only onClickWork's
        // subscriber re-enables it.
        if (mScheduleCheck.check_on <= 0) {// 上班
            isWillWorkOn = true
            ibOnWork.setText(R.string.schedule_check_on)

        } else if (mScheduleCheck.check_off <= 0) {// 下班

            isWillWorkOn = false
            ibOnWork.setText(R.string.schedule_check_off)

        } else {// 完成

            isWillWorkOn = true
            ibOnWork.setText(R.string.already_check_in)
            ibOnWork.isEnabled = false
        }
    }

    /**
     * Only before check-on is the button recoloured: a distance of 1200.0 turns it to the
     * separation colour, while 800.0 keeps it white.
     */
    override fun setCheckDistance(scheduleCheck: ScheduleCheck, mBDLocation: BDLocation?) {
        // 获取 经纬度
        val geoPoint = CoordTransform.toLatLng(mBDLocation)
        scheduleCheck.setDistance(geoPoint)
        if (scheduleCheck.check_on <= 0) {
            if (scheduleCheck.distance > 1000.0){
                ibOnWork.setTextColor(ContextCompat.getColor(context!!, R.color.separation))
            }else {
                ibOnWork.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            }
        }
    }

    /**
     * Calendar.MONTH is zero-based, so a MONTH of 0 becomes mMonth 1. The fields are updated even
     * if formatting the label throws, because that exception is swallowed.
     */
    private fun setTvDate(mCalendar: Calendar, tvDate: TextView?) {
        mYear = mCalendar.get(Calendar.YEAR)
        mMonth = mCalendar.get(Calendar.MONTH) + 1
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
        tvDate?.let {
            try {
                it.text = getString(R.string.month_and_day, mMonth, mDay)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * 签到状态展示
     */
    override fun showScheduleListView(scheduleChecks: List<ScheduleCheck>) {
        // isWillWorkOn becomes false if any member is checked on but not off; mIsOff stays true
        // only if every member has both values >= 1. For (on 5, off 0) and (on 5, off 7), both
        // become false. An empty list leaves both true. Local copies mean the setter runs once.
        ibOnWork.setText(R.string.tourcheckin_schedule_check)
        var isWillWorkOn=true
        var mIsOff=true
        scheduleChecks.forEach {
            if(it.check_on>0&&it.check_off<=0){
                isWillWorkOn=false
            }
            if(it.check_on < 1 || it.check_off < 1) {
                mIsOff=false
            }
        }
        this.mIsOff=mIsOff
        this.isWillWorkOn=isWillWorkOn
    }

    /**
     * Only a state of 1 means checked on; any other value means off. setIsWorkOn then also updates
     * the adapter's edit flag and the label.
     */
    override fun showChecInState(mCheckInState: Int) {
        this.isWillWorkOn = mCheckInState==1
        setIsWorkOn(isWillWorkOn)
    }

    /**
     * isEdit on the adapter follows the same flag as isWillWorkOn.
     */
    fun setIsWorkOn(mWorkOn: Boolean) {
        isWillWorkOn = mWorkOn
        mAdapter?.isEdit = mWorkOn
        ibOnWork.setText(if (mWorkOn) R.string.work_on_checin else R.string.work_off_checin)
    }

    /**
     * 点击 Map 按钮 ： 跳转新的 Map 页
     */
    @Optional
    @OnClick(R.id.ib_map)
    fun clickIbMap() {
        // Copies the adapter's stations into an ArrayList for the map intent; nothing happens when
        // there is no adapter.
        mAdapter?.apply {
            val arrayList = ArrayList<PlanStationVoMore>()
            arrayList.addAll(mData)
            val skipIntent = PlanMapActivityKt.getSkipIntent(this@InspectionPlanByDayFragment.context!!, arrayList, true)
            startActivity(skipIntent)
        }
    }


    /**
     * 回退键
     */
    @Optional
    @OnClick(R.id.left_iv)
    fun clickBack() {
        onBackPressed()
    }

    /**
     * 点击上班、下班按钮
     */
    @Optional
    @OnClick(R.id.ib_on_work)
    fun onClickWork() {
        // There are three paths, in priority order: a single schedule check, then a list of checks
        // shown in an overlay, then a plain submit.
        activity?.let {
            if (presenter.mScheduleCheckOnce != null) {
                val mScheduleCheckOnce = presenter.mScheduleCheckOnce ?: return
                // 已经签到 过了就直接 返回
                if (mScheduleCheckOnce.check_on > 1 && mScheduleCheckOnce.check_off > 1) {
                    Toast.makeText(context, it.getString(R.string.already_check_in), Toast.LENGTH_SHORT).show()
                } else {
                    presenter.checkOn(it.supportFragmentManager,context!!, isWillWorkOn, mScheduleCheckOnce)
                }
                return
            }

            // 多人签到逻辑
            if (presenter.mScheduleChecks != null) {
                // The overlay is built once and added to mRootRl; later clicks only make it
                // visible again.
                if(checkInLayout!=null){
                    checkInLayout?.visibility=View.VISIBLE
                    return
                }
                val scheduleCheckInFrameLayout = ScheduleCheckInFrameLayout(context!!)
                val lp:FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
                // The overlay fills the root but starts below a status_height top margin.
                lp.topMargin = scheduleCheckInFrameLayout.resources.getDimension(R.dimen.status_height).toInt()
                scheduleCheckInFrameLayout.layoutParams=lp
                scheduleCheckInFrameLayout.fragmentManager = it.supportFragmentManager
                scheduleCheckInFrameLayout.inspectionByDay = this@InspectionPlanByDayFragment
                mRootRl.addView(scheduleCheckInFrameLayout)
                checkInLayout = scheduleCheckInFrameLayout
                return
            }

            // 上班 和 下班 的逻辑
            presenter.onSubmitClick(isWillWorkOn, it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Boolean>(it.javaClass) {
                    override fun onNext(isSuccess: Boolean) {
                        // Re-enables the button after the result arrives.
                        ibOnWork.isEnabled = true
                        if (isSuccess) {
                            Toast.makeText(context, R.string.location_uploaded, Toast.LENGTH_LONG).show()
                            // 改变上班下班按钮的状态
                            setIsWorkOn(!isWillWorkOn)
                            (activity as InspectionsPlanManager).refreshChild()
                        } else {
                            Toast.makeText(context, R.string.checin_failed, Toast.LENGTH_LONG).show()
                        }
                        // This reads isWillWorkOn after the flip above. A successful submit made
                        // while it was true flips it to false and passes 1; a failure leaves it
                        // unchanged.
                        CheckInUtil.showCheckInDialog(
                            activity, presenter.checkStr,
                            false, Calendar.getInstance().timeInMillis, false,
                            if (isWillWorkOn) 2 else 1, false
                        )

                    }

                    // Re-enables the button when the submit fails as well.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ibOnWork.isEnabled = true
                    }
                })
        }
    }

    /**
     * 禁用多人签到按钮
     */
    override fun setEnableScheduleCheck(mScheduleCheck: ScheduleCheck) {
        // Refreshes the button from the given check, then asks the host to refresh its children;
        // this cast requires an InspectionsPlanManager host.
        singleScheduleCheckIn(mScheduleCheck)
        (activity as InspectionsPlanManager).refreshChild()
    }

    /**
     * 点击解决缺陷记录 ： 点击跳转进入
     */
    @Optional
    @OnClick(R.id.solve_defect_record)
    fun clickDefectRecord() {
        // Opens the list only when there are defect work orders, passing the presenter's id
        // string.
        if (!presenter.mDefectWorkOrderList.isEmpty()) {
            val skipIntent = WorkOrderScreenListActivity.getSkipIntentByWorkOrderIDs(context,
                getString(R.string.solve_defect_record), presenter.defectWorkOrderStr)
            startActivity(skipIntent)
        }
    }

    /**
     * 点击其他记录 ： 点击跳转
     */
    @Optional
    @OnClick(R.id.other_record)
    fun clickOtherRecord() {
        if (!presenter.mOtherWorkOrderList.isEmpty()) {
            val skipIntent = WorkOrderScreenListActivity.getSkipIntentByWorkOrderIDs(context,
                getString(R.string.other_record), presenter.otherWorkOrderStr)
            startActivity(skipIntent)
        }
    }

    /**
     * Stops the presenter's inspection when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.stopInspection()
    }


    /**
     * 点击 上一天
     */
    @Optional
    @OnClick(R.id.iv_left)
    fun clickIvLeft() {
        // Setting 00:00:00 of the shown day and subtracting one second lands on the previous day,
        // across month and year bounds. For example, day 1 of month 3 becomes the last day of
        // month 2. The leftover milliseconds that set() keeps are below 1000, so they never cancel
        // the step.
        val day = mDay
        val cal = Calendar.getInstance()
        cal.set(mYear, mMonth - 1, mDay, 0, 0, 0)
        cal.timeInMillis = cal.timeInMillis - 1000
        setTvDate(cal, tvDate)
        presenter.loadDataByData(mYear, mMonth, mDay,if(mLook) "" else presenter.mSysUser.id.toString())
    }

    /**
     * 点击 下一天
     */
    @Optional
    @OnClick(R.id.iv_right)
    fun clickIvRight() {
        // 23:59:59 plus one second gives 00:00:00 of the next day. The leftover milliseconds keep
        // the result within that day, so day 31 of month 1 becomes day 1 of month 2.
        val cal = Calendar.getInstance()
        cal.set(mYear, mMonth - 1, mDay, 23, 59, 59)
        cal.timeInMillis = cal.timeInMillis + 1000
        setTvDate(cal, tvDate)
        presenter.loadDataByData(mYear, mMonth, mDay, if(mLook) "" else presenter.mSysUser.id.toString())
    }

    /**
     * 跳转计划
     */
    @Optional
    @OnClick(R.id.fb_inspection)
    fun clickFloatBar() {
        // While isWillWorkOn is true the inspection cannot start and a toast asks to check on
        // first; otherwise the nearest station is looked up from the adapter's stations.
        if (isWillWorkOn) {
            Toast.makeText(context, getString(R.string.please_first_work_on), Toast.LENGTH_SHORT).show()
        } else {
            mAdapter?.let {
                presenter.getNearlyStation(it.mData,activity,context!!)
            }
        }
    }

    /**
     * A missing throwable or message gives an empty string.
     */
    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.localizedMessage ?: ""
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    /**
     * Shows the team switcher only when asked.
     */
    override fun setVisibleTeamView(isVisible: Boolean) {
        mTvTeam.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    @Optional
    @OnClick(R.id.tv_team)
    fun changeTeam(view: View) {
        // The LinkedHashMap keeps plans in list order. A repeated planId overwrites the map entry
        // but still adds a second dialog item.
        val dataMap = LinkedHashMap<Any, InspectionPlanVo>()
        val dialogList = ArrayList<DialogItem>()
        presenter.dataList?.let {
            for (plan in it) {
                dataMap[plan.planId] = plan
                dialogList.add(DialogItem(plan.planId, plan.procTeamName))
            }
            Rx.listDialog(context, getString(R.string.team), dialogList)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mTvTeam.text = it.name
                    // The lookup uses id.toInt(), so it finds a plan only when the stored planId
                    // equals that Int; a null result makes setData do nothing.
                    setData(dataMap[it.id.toInt()])
                }
        }

    }

    /**
     * A null plan is ignored entirely.
     */
    override fun setData(data: InspectionPlanVo?) {
        data?.let { inspectionPlanVo ->
            //  设置班组的名称
            mTvTeam.text = inspectionPlanVo.procTeamName ?: getString(R.string.unknow)
            //  设置同班组的其他人员
            var teamUser = ""
            // Splits the names on commas and keeps every name that differs from the current user,
            // giving a text such as ",a,b".
            inspectionPlanVo.procUsername?.let { it ->
                for (userName in it.split(",".toRegex())) {

                    if (userName != presenter.mSysUser.name) {
                        teamUser += "," + userName
                    }
                }
            }

            // If every name equals the current user's, both team-user texts show no other
            // members.
            if (teamUser.isNotEmpty()) {
                // ",a,b" becomes "a,b".
                teamUser = teamUser.substring(1)
            }
            tvTeamUser.text = if (teamUser.isEmpty()) "" else getString(R.string.inspection_same_team, teamUser)
            tv_proc_user_inspect.text = teamUser
            //  设置设备总数
            val planStations = inspectionPlanVo.plans?.firstOrNull {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it.procDate * 1000
                calendar.get(Calendar.DAY_OF_MONTH) == mDay
            }?.stations?.size ?: 0
            //  获取设备总数的显示效果
            val stationNumber = getString(R.string.inspection_station_number, planStations)
            // For a text such as "Stations (5)", the indexes are 9 and 11, so the span covers 10
            // to 11 and colours and bolds "5". A "(" at position 0 or a missing bracket skips the
            // styling.
            val index1 = stationNumber.indexOf("(")
            val index2 = stationNumber.indexOf(")")
            //设置显示文字效果
            val ss = SpannableString(stationNumber)
            if (index1 > 0 && index2 > 0) {
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@InspectionPlanByDayFragment.context!!, R.color.blue_inpsect_user)), index1 + 1, index2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.BOLD), index1 + 1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvStationNumber.text = ss
            //  设置数据
            Observable.just(inspectionPlanVo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { vo ->
                    vo.plans?.let {
                        for (item in it) {
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = item.procDate * 1000
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            if (day == mDay) {
                                // Returns the first matching plan's stations, which may be null; a
                                // null result is skipped by the subscriber.
                                return@map item.stations
                            }
                        }
                    }
                    // With no plans or no matching day, an empty list is used.
                    arrayListOf<PlanStationVoMore>()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    it?.let {
                        mAdapter?.apply {
                            // The adapter is replaced even when the list is empty, so an old day's
                            // stations do not remain.
                            mData =it.toMutableList()
                        }
                        if (it.isEmpty()) {
                            // An empty day is reported through showError, which shows the inline
                            // error text.
                            showError(Exception("无"), false)
                        }
                    }
                }, { it.printStackTrace() })

        }
    }

    /**
     * Shows the message in both error views and hides the loading view without calling the base
     * implementation.
     */
    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        mTvError.text = e?.localizedMessage
        mTvError.visibility = View.VISIBLE
        errorView.text = e?.localizedMessage
        loadingView.visibility = View.GONE
    }

    /**
     * The counts are passed to the record widgets as strings.
     */
    override fun setWorkOrderNumber(defectSize: Int, otherSize: Int) {
        solveDefectRecord.setNumber("" + defectSize)
        otherRecord.setNumber("" + otherSize)
    }

    /**
     * Also hides the inline error text that showError shows.
     */
    override fun showContent() {
        super.showContent()
        mTvError.visibility = View.GONE
    }

    /**
     * Loads the avatar at 50 by 50 through the presenter's image service.
     */
    override fun setUserView(mSysUser: SysUser) {
        tvName.text = mSysUser.name
        presenter.mQiniuService.loadImage(mSysUser.imgurl, ivUser, 50, 50)
    }

    /**
     * Gives the adapter the converted current position.
     */
    override fun setDistance(mBDLocation: BDLocation?) {
        mAdapter?.latNow = CoordTransform.toLatLng(mBDLocation)
    }

    /**
     * Recomputes the combined check-in state from the list, then refreshes the host's children;
     * requires an InspectionsPlanManager host.
     */
    fun notifyWorkOn(mScheduleCheck: List<ScheduleCheck>) {
        showScheduleListView(mScheduleCheck)
        (activity as InspectionsPlanManager).refreshChild()
    }

    override fun toastCanleSchedule() {
    }


    /**
     * Lets the presenter release its view-bound work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }
}
