/*
 * Presenter for a day view of inspection plans. It loads the user's teams and the plans for one
 * date, splits the work orders of the shown plans into defect and other lists, keeps the latest
 * device location and handles schedule and station check-ins. The flow runs in stages: the company
 * id feeds the team query, the team ids feed the plan query, and the plan result goes through
 * setSuccessData into setComData. State set by one call is read by later ones. mCompany and
 * teamIds are cached for date changes. mBdLocation is read by submit. The two work-order lists
 * feed the id strings.
 */
package com.jalnolin.application.inspections.planbyday

import android.app.Activity
import android.content.Context
import android.support.v4.app.FragmentManager
import android.widget.Toast
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.jalnolin.application.R
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity
import com.jalnolin.application.inspections.stationrecord.isNotUseVisible
import com.jalnolin.application.inspections.stationrecord.showError
import com.jalnolin.application.tourchekin.v2.add.CheckInUtil
import com.jalnolin.common.dagger.qualifiers.User
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.data.location.LocationRepository
import com.jalnolin.common.data.location.LocationUtil
import com.jalnolin.common.data.schedule.ScheduleRepository
import com.jalnolin.common.data.station.StationsRepository
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.data.tourcheckin.CheckInHelp
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository
import com.jalnolin.common.model.InspectionPlanVo
import com.jalnolin.common.model.PlanStationVoMore
import com.jalnolin.common.model.PlanWorkOrderVo
import com.jalnolin.common.model.ScheduleCheck
import com.jalnolin.common.model.Station
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.Team
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.model.UpdateScheduleCheckIn
import com.jalnolin.common.model.WillCheckInList
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * Every view call goes through view? or an isViewAttached check, because Rx callbacks can arrive
 * after the view has detached from the Mvp base presenter.
 */
class InspectionPlanByDayPresenter @Inject
constructor(@param:User val mSysUser: SysUser, val mInspectionResponse: InspectionRepository,
            val mSysManRepository: SysManRepository, val mUserCompanyManager: UserCompanyManager,
            val mQiniuService: QiniuService, val mScheduleResponse: ScheduleRepository,
            val mStationsRepository: StationsRepository, val mTourCheckInRepository: TourCheckInRepository,
            val mLocationRepository: LocationRepository) : MvpBasePresenter<InspectionPlanByDayView>()
        , MvpPresenter<InspectionPlanByDayView> {


    // Latest location from either listener started in loadData or loadDataByTeam. It is null until
    // the first callback; a no-station submit then falls back to an empty address and 0.0
    // coordinates.
    var mBdLocation: BDLocation? = null

    // Written as a side effect by every currentCompanyId chain and 0 before the first one emits.
    // loadDataByData reuses it without asking again.
    var mCompany: Long = 0
    // Replaced by each getNearlyStation or checkOn call, so onDestroyView can dismiss only the
    // most recent dialog.
    var loadingDialogView: LoadingDialogView? = null

    // Recomputed on every read, so it reflects whatever the last setSuccessData left in the list.
    val defectWorkOrderStr: String
        get() = getIds(mDefectWorkOrderList)

    val otherWorkOrderStr: String
        get() = getIds(mOtherWorkOrderList)

    // Joins ids with a comma only between entries. Ids 3, 7 and 9 give "3,7,9", and an empty list
    // gives "".
    private fun getIds(list: ArrayList<PlanWorkOrderVo>): String {
        var idsStr = ""
        list.forEach {
            if (idsStr.isNotEmpty()) {
                idsStr += ","
            }
            idsStr += it.id
        }
        return idsStr
    }

    // Set only when the working-state response holds exactly one schedule check.
    var mScheduleCheckOnce: ScheduleCheck? = null
    // Set only when the working-state response holds more than one schedule check.
    var mScheduleChecks: List<ScheduleCheck>? = null
    // Comma-separated team ids, "-1" when the user has no team, or one id after loadDataByTeam. An
    // empty value tells loadDataByData that nothing is loaded yet.
    var teamIds: String = ""
    // Cleared at the start of each setSuccessData, then filled by setComData.
    var mDefectWorkOrderList: ArrayList<PlanWorkOrderVo> = ArrayList()
    var mOtherWorkOrderList: ArrayList<PlanWorkOrderVo> = ArrayList()
    var teamIdPlanMap: MutableMap<Long, InspectionPlanVo> = LinkedHashMap()
    // Starts at 2. It is overwritten only by a positive type in a working-state response without
    // schedule checks.
    var mCheckInState: Int = 2
    // Reset when onSubmitClick is called, then set to the built check-in's address when the submit
    // chain runs.
    var checkStr: String = ""

    // Stored in a field so the update callback in addCheckIn can show it in the result dialog.
    var address: String = ""

    // Location put into the schedule check-in record by checkOn. This class only reads it.
    var checkBdLocation: BDLocation? = null

    // Starts a location listener, the working-state request, the record listener and today's plan
    // query. None of these waits for another, so their results can arrive in any order.
    fun loadData(pullToRefresh: Boolean) {
        if (isNotUseVisible()) return

        view?.showLoading(pullToRefresh)
        view?.setUserView(mSysUser)

        // This listener stores every location whatever its type, unlike the filtered listener in
        // startLocation.
        mLocationRepository.startCheckInspection(object : BDLocationListener {
            override fun onReceiveLocation(bdLocation: BDLocation) {
                mBdLocation = bdLocation
            }
        })

        initWorkingState()

        startLocation()
        // Today's date with the current time of day; loadInitData turns it into seconds.
        val calendar = Calendar.getInstance()
        loadInitData(calendar)
    }

    // Company id, then the user's teams, then the plan list, with all requests on io and only the
    // result delivered on the main thread.
    private fun loadInitData(calendar: Calendar) {
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(Func1<Long, Observable<List<Team>>> { companyId ->
                    mCompany = companyId
                    mSysManRepository.teamListOfUser(mCompany, mSysUser.id)
                })
                .flatMap(Func1<List<Team>, Observable<List<InspectionPlanVo>>> { teamModels ->
                    teamIds = ""
                    for (teamShip in teamModels.toMutableList()) {
                        teamIds += "," + teamShip.id.toString()
                    }
                    // Strips the leading comma. Teams 4 and 9 build ",4,9", which becomes "4,9";
                    // no teams gives "-1".
                    if (teamIds.isNotEmpty()) {
                        teamIds = teamIds.substring(1)
                    } else {
                        teamIds = "-1"
                    }
                    // Whole seconds since the epoch; the time of day is kept, not set to midnight.
                    val todayTime = calendar.timeInMillis / 1000
                    mInspectionResponse.getInspectionPlanVoList(mCompany.toInt(),
                            mSysUser.id.toString(), this.teamIds,
                            todayTime, "", InspectionPlanVo.QueryType.DAY.value)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<InspectionPlanVo>>(javaClass) {
                    override fun onNext(inspectionPlanVoList: List<InspectionPlanVo>?) {
                        setSuccessData(inspectionPlanVoList)
                    }

                    // After the base handling, the message also goes to the view through
                    // showError.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        showError(e?.localizedMessage)
                    }
                })
    }

    // Location types outside the listed ones are ignored, so mBdLocation and the shown distance
    // keep their previous values.
    private fun startLocation() {
        mLocationRepository.startInspectionRecord(object : BDLocationListener {
            override fun onReceiveLocation(bdLocation: BDLocation) {
                // only these location types carry a usable fix
                when (bdLocation.locType) {
                    161, 61 -> {
                        mBdLocation = bdLocation
                        view?.setDistance(bdLocation)
                    }
                    65 -> {
                        mBdLocation = bdLocation
                        view?.setDistance(bdLocation)
                    }
                }
            }

        })
    }

    // Decides which check-in UI appears. One schedule check shows the single view, several show
    // the list, and an empty list shows nothing. With no list at all, only a positive type changes
    // mCheckInState.
    private fun initWorkingState() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(Func1<Long, Observable<WillCheckInList>> { company ->
                    mCompany = company
                    //上班列表获取（巡检）
                    mTourCheckInRepository.willCheckInList(company, mSysUser.id)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<WillCheckInList>(javaClass) {
                    override fun onNext(checkInState: WillCheckInList?) {
                        // The response may arrive after the view detached, so the view and the
                        // payload are checked before any UI call.
                        if (view != null && isViewAttached && checkInState != null) {
                            if (checkInState.scheduleChecks != null) {
                                val scheduleCheckSize = checkInState.scheduleChecks.size
                                if (scheduleCheckSize == 1) {
                                    mScheduleCheckOnce = checkInState.scheduleChecks[0]
                                    view!!.showScheduleCheckView(mScheduleCheckOnce)
                                } else if (scheduleCheckSize > 1) {
                                    mScheduleChecks = checkInState.scheduleChecks
                                    view!!.showScheduleListView(checkInState.scheduleChecks)
                                }
                            } else {
                                if (checkInState.type > 0) {
                                    mCheckInState = checkInState.type
                                    view?.showChecInState(mCheckInState)
                                }
                            }
                        }
                    }
                })
    }

    // Returns a cold Observable. The location-based station lookup and the submit run only when
    // the caller subscribes. Emissions stay on an io thread, because no main-thread switch is
    // applied here.
    fun onSubmitClick(isWorkOn: Boolean, activity: Activity): Observable<Boolean> {
        checkStr = ""
        // A fresh helper for each submit, also handed to the mapping step.
        val helper = CheckInHelp()
        return helper.checkIn(mLocationRepository, mStationsRepository, mUserCompanyManager, activity)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(OnSubmitClickLambda1(helper, activity, isWorkOn))
    }


    // mMonth is 1-based and Calendar.MONTH is 0-based, so 3 becomes 2 (March). With no cached
    // teams this falls back to the full load, which queries for mSysUser.id instead of user.
    // Otherwise it reuses mCompany and teamIds.
    fun loadDataByData(mYear: Int, mMonth: Int, mDay: Int, user: String) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, mYear)
        calendar.set(Calendar.MONTH, mMonth - 1)
        calendar.set(Calendar.DAY_OF_MONTH, mDay)
        if (teamIds.isEmpty()) {
            loadInitData(calendar)
        } else {
            mInspectionResponse.getInspectionPlanVoList(mCompany.toInt(),
                    user, teamIds, calendar.timeInMillis / 1000, "",
                    InspectionPlanVo.QueryType.DAY.value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<List<InspectionPlanVo>>(calendar.javaClass) {
                        override fun onNext(inspectionPlanVoList: List<InspectionPlanVo>?) {
                            setSuccessData(inspectionPlanVoList)
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            showError(e?.localizedMessage)
                        }
                    })
        }
    }

    // Last list passed to setSuccessData, null included.
    var dataList: List<InspectionPlanVo>? = null

    // Picks which plan to show and rebuilds the work-order counts. When the view's look flag is
    // set, every team result that has plans goes through setComData. Each call replaces the shown
    // plan, so the last such result stays visible while work orders add up across all of them.
    // Otherwise only results whose procUser text contains the user id as a substring, and that
    // have plans, are used.
    fun setSuccessData(t: List<InspectionPlanVo>?) {
        if (isNotUseVisible()) return

        dataList = t
        view?.setVisibleTeamView(false)
        // Cleared here so setComData counts from zero for this response only.
        mDefectWorkOrderList.clear()
        mOtherWorkOrderList.clear()
        if (t != null && !t.isEmpty()) {
            view?.let { planView ->
                if (planView.look) {
                    if (t.size > 1) {
                        view?.setVisibleTeamView(true)
                        var isSet = false
                        t.forEach {
                            if (!it.plans.isNullOrEmpty()) {
                                isSet = true
                                setComData(planView, it)
                            }
                        }
                        if (!isSet) {
                            setComData(planView, t[0])
                        }
                    } else {
                        setComData(planView, t[0])
                    }
                } else {
                    var isSetData = false
                    if (t.size > 1) {
                        view?.setVisibleTeamView(true)
                    }
                    for (vo in t) {
                        if (vo.procUser?.contains(mSysUser.id.toString()) == true) {
                            val size = vo.plans?.size ?: 0
                            if (size > 0) {
                                isSetData = true
                                setComData(planView, vo)
                            }
                        }
                    }
                    // With several results the first is handled again. A matching first is shown
                    // without adding its work orders twice; a non-matching first is shown and its
                    // work orders are added.
                    if (t.size > 1) {
                        val first = t[0]
                        if (first.procUser?.contains(mSysUser.id.toString()) == true
                                && (first.plans?.size ?: 0) > 0) {
                            planView.setData(first)
                            planView.showContent()
                        } else {
                            setComData(planView, first)
                        }
                    }
                    // If nothing matched, an empty plan replaces the display even after the first
                    // result was set just above. Two non-matching results end with the empty plan
                    // shown, while the counts still include the first one's work orders.
                    if (!isSetData) {
                        view?.apply {
                            setData(InspectionPlanVo())
                            showContent()
                        }
                    }
                }
            }
        } else {
            // A null or empty response shows an empty plan. setWorkOrderNumber is not called, so
            // the counts shown earlier stay on screen.
            view?.apply {
                setData(InspectionPlanVo())
                showContent()
            }
        }

    }

    // Shows vo, then sorts each work order of each plan into the defect or other list by taskType.
    // The lists are not cleared here, so the reported sizes are running totals. A first vo with 2
    // defects and 1 other reports (2,1); a second with 1 defect then reports (3,1). A vo with null
    // plans reports nothing.
    private fun setComData(view: InspectionPlanByDayView, vo: InspectionPlanVo) {
        with(view) {
            setData(vo)
            showContent()
            vo.plans?.let { plans ->
                plans.forEach {
                    it.workOrders?.forEach {
                        if (it.taskType == WorkOrder.TaskType.DEFECT) {
                            mDefectWorkOrderList.add(it)
                        } else {
                            mOtherWorkOrderList.add(it)
                        }
                    }
                }
                setWorkOrderNumber(mDefectWorkOrderList.size, mOtherWorkOrderList.size)
            }
        }
    }

    // Finds a station from the plan's stations through the location helper. A station with a
    // positive recordId opens its record details, while any other recordId shows a toast. A null
    // station closes the dialog after showing the no-station message.
    fun getNearlyStation(mData: List<PlanStationVoMore>, activity: Activity?, context: Context) {
        loadingDialogView = LoadingDialogView.Builder(context)
                .builderLoadingView(R.string.location_now)
        activity?.let {
            LocationUtil.checkInByStation(mLocationRepository,
                    mData, it)
                    .subscribe(object : SimpleSubscriber<Station>(javaClass) {
                        override fun onNext(t: Station?) {
                            if (t != null) {
                                loadingDialogView?.dismiss()
                                if (t.recordId > 0) {
                                    context.startActivity(
                                            InspectionStationRecordDetailsActivity.getPlanIntent(activity, t.recordId))
                                } else {
                                    Toast.makeText(activity, "recordId 出错", Toast.LENGTH_LONG).show()
                                }
                            } else {
                                loadingDialogView?.dismissMsgByTime(2L, R.string
                                        .inspection_location_no_station)
                            }
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            loadingDialogView?.dismiss()
                        }
                    })
        }
    }

    // Counterpart to the startInspectionRecord call made in startLocation.
    fun stopInspection() {
        mLocationRepository.stopInspectionRecord()
    }

    // teamIds is set before the visibility guard, so later date changes use this single team even
    // when the method returns early. A null teamId becomes the text "null".
    fun loadDataByTeam(teamId: Int?, mYear: Int, mMonth: Int, mDay: Int) {
        teamIds = teamId.toString()

        if (isNotUseVisible()) return

        view?.showLoading(false)
        view?.setUserView(mSysUser)

        mLocationRepository.startCheckInspection(object : BDLocationListener {
            override fun onReceiveLocation(bdLocation: BDLocation) {
                mBdLocation = bdLocation
            }
        })

        startLocation()
        // The company id and the date parts go to LoadDataByTeamSubscriber together with this
        // presenter.
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(LoadDataByTeamSubscriber(this, mYear, mMonth, mDay, javaClass))
    }

    // The current location is delivered on the main thread to DistanceObserver together with the
    // schedule check.
    fun getDistanceobserver(scheduleCheck: ScheduleCheck) {
        mLocationRepository.getCurrentLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DistanceObserver(this, scheduleCheck, javaClass))
    }

    // Builds a check-in from checkBdLocation and the schedule's station, with type 1 for on and 2
    // for off. When the schedule is over distance the user must first give a remark. A null or
    // empty remark leaves the record's remark unchanged, and cancelling closes the dialog with the
    // cancel message instead of submitting.
    fun checkOn(fragmentManager: FragmentManager, context: Context, checkOn: Boolean, scheduleCheck: ScheduleCheck) {
        loadingDialogView = LoadingDialogView.Builder(context)
                .builderLoadingView(R.string.schedule_checkining, true)


        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Long>(javaClass) {
                    override fun onNext(company: Long?) {
                        // company!! throws if the company stream emits null.
                        val checKInAdd = TourChecKInAdd.getTourChecKInAddOfStation(checkBdLocation,
                                company!!, mSysUser.id, mSysUser.name,
                                if (checkOn) 1 else 2, scheduleCheck.station,
                                scheduleCheck.station_name)
                        if (scheduleCheck.isOverDistance) {
                            Rx.inputDialogCancle(fragmentManager, context.getString(R.string.remark),
                                    context.getString(R.string.out_work), "",
                                    context.getString(R.string.tourcheckinactivity_check))
                                    .subscribe(object : SimpleSubscriber<String>(mLogger) {
                                        override fun onNext(s: String?) {
                                            if (s != null && s.isNotEmpty()) {
                                                checKInAdd.remark = s
                                            }
                                            addCheckIn(scheduleCheck, context, checkOn, checKInAdd, loadingDialogView)
                                        }

                                        override fun onError(e: Throwable?) {
                                            super.onError(e)
                                            loadingDialogView?.dismissMsgByTime(0L, R.string.cancel)
                                        }
                                    })
                        } else {
                            addCheckIn(scheduleCheck, context, checkOn, checKInAdd,
                                    loadingDialogView)
                        }
                    }
                })
    }


    // Sends the schedule update with the check-in attached. ischeck_on uses the same 1/2 mapping
    // as the record's type.
    fun addCheckIn(scheduleCheck: ScheduleCheck, context: Context,
                   checkOn: Boolean, checKInAdd: TourChecKInAdd,
                   loadingDialogView: LoadingDialogView?) {
        val updateScheduleCheck = UpdateScheduleCheckIn(scheduleCheck)
        address = checKInAdd.address
        updateScheduleCheck.check_in = checKInAdd
        updateScheduleCheck.ischeck_on = if (checkOn)
            1
        else
            2
        mScheduleResponse.updateCheckInSchedule(updateScheduleCheck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Long>(javaClass) {
                    // Only a positive returned id is stored, in check_on or check_off of the same
                    // ScheduleCheck object that is then passed back to the view. The result dialog
                    // is shown for every returned value.
                    public override fun onNext(aLong: Long) {
                        when {
                            aLong > 0L -> {
                                if (checkOn) {
                                    scheduleCheck.check_on = aLong
                                } else {
                                    scheduleCheck.check_off = aLong
                                }
                                CheckInUtil.showCheckInDialog(context, address, true,
                                        Calendar.getInstance().timeInMillis, false,
                                        if (!checkOn) 2 else 1, false)
                            }
                            aLong <= 0L -> CheckInUtil.showCheckInDialog(context, address,
                                    true, Calendar.getInstance().timeInMillis, false, if (!checkOn) 2 else 1, false)
                            else -> CheckInUtil.showCheckInDialog(context, address, true,
                                    Calendar.getInstance().timeInMillis, false, if (!checkOn) 2 else 1, false)
                        }

                        if (view != null && isViewAttached) {
                            view!!.setEnableScheduleCheck(scheduleCheck)
                        }
                        loadingDialogView?.dismiss()
                    }

                    // On failure only the dialog is closed; no result dialog appears and the
                    // schedule check is left unchanged.
                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        loadingDialogView?.dismiss()
                    }


                })
    }

    // Dismisses only the dialog from the latest getNearlyStation or checkOn call.
    fun onDestroyView() {
        loadingDialogView?.dismiss()
    }


    /**
     * Checks the user on (isWorkOn) or off at the station picked near the location, or at the location alone when no
     * station is in range; emits whether the server took the check-in.
     */
    inner class OnSubmitClickLambda1(private val helper: CheckInHelp, private val activity: Activity,
                                     private val isWorkOn: Boolean) : Func1<Station?, Observable<Boolean>> {
        /**
         * With a station, the record is tied to that station's id and name. Without one, the
         * record carries the address and coordinates of mBdLocation instead.
         */
        override fun call(station: Station?): Observable<Boolean> {
            val type = if (isWorkOn) 1 else 2
            val add = if (station != null) {
                TourChecKInAdd.getTourChecKInAddOfStation(mBdLocation, mCompany, mSysUser.id, mSysUser.name,
                        type, station.id, station.name)
            } else {
                TourChecKInAdd().apply {
                    setNoStationAdd(mCompany, mSysUser.id, mSysUser.name, mBdLocation?.addrStr ?: "",
                            mBdLocation?.longitude ?: 0.0, mBdLocation?.latitude ?: 0.0, type)
                }
            }
            // Kept for the caller to read after the submit; a null address becomes "".
            checkStr = add.address ?: ""
            // true only when the server returns a non-null id greater than 0.
            return mTourCheckInRepository.addTourInBackId(add).map { it != null && it > 0 }
        }
    }
}
