/*
 * Drives the screen for one station inspection record. It reads the launching Intent, loads either
 * a stored record or a fresh one for a station, fills the view and its row lists, and offers
 * Observables for saving, starting, finishing, deleting and checking in. Every load ends in
 * setSuccessData, which stores details, indexes check-ins by object id and shows the content.
 * State such as details, addrStr, mLocation, company and station is written by one call and read
 * by later ones: startInspection copies whatever address the last check-in helper stored, or an
 * empty string if none ran. Methods that return an Observable leave subscribing to the caller.
 */
package com.jalnolin.application.inspections.stationrecord

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.widget.Toast

import com.baidu.location.BDLocation
import com.jalnolin.application.R
import com.jalnolin.application.defect.DefectCommBean
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.dagger.qualifiers.User
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.data.location.LocationRepository
import com.jalnolin.common.data.realdata.RealData
import com.jalnolin.common.data.realdata.RealDataRepository
import com.jalnolin.common.data.station.StationsRepository
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository
import com.jalnolin.common.model.InspectionDevice
import com.jalnolin.common.model.InspectionRecordMeasureView
import com.jalnolin.common.model.InspectionStationRecordDetails
import com.jalnolin.common.model.LocalInspectionRecord
import com.jalnolin.common.model.Station
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.Team
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.model.TourCheckInNew
import com.jalnolin.common.model.TourTrack
import com.jalnolin.common.model.UserPhoneDialog
import com.jalnolin.common.permission.PermissionsController
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.thirdparty.sms.SmsService
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.FileUtils
import com.jalnolin.common.utils.FolderUtils
import com.jalnolin.common.utils.NetWorkUtils
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

import javax.inject.Inject

import org.apache.log4j.Logger

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.functions.Func3
import rx.schedulers.Schedulers

/**
 * Built by dependency injection; the MVP base class attaches the view, and callbacks check view
 * and isViewAttached before touching it because results can arrive after the view has gone.
 */
class InspectionRecordDetailsPresenterKt @Inject
constructor(val mInspectionRepository: InspectionRepository, val mUserCompanyManager: UserCompanyManager, val mSysManRepository: SysManRepository, @User val mSysUser: SysUser,
            val mSmsService: SmsService, val mApplication: Application, val mTourCheckInRepository: TourCheckInRepository, val mQiniuService: QiniuService,
            val mStationsRepository: StationsRepository, val mLocationRepository: LocationRepository, val mDataDictRepository: DataDictRepository,
            val mRealDataRepository: RealDataRepository, val mPermissionsController: PermissionsController) : MvpBasePresenter<InspectionRecordDetailsViewKt>() {
    internal val mLogger = Logger.getLogger(this.javaClass)
    // Search radius in metres for checkIn's nearby-station filter, compared with
    // Location.distanceBetween results, which are also in metres.
    val RADIUS = 1000.0
    // isLocal and dateId come from the launching Intent in loadData and are passed on to the
    // repository's load and delete calls; dateId is -1 when the extra is missing.
    var isLocal: Boolean = false
    var dateId: Long = 0
    // True for new records and plain openings; when opened with EDIT_FROM_WORK it holds the answer
    // of the company permission check instead.
    var canEdit: Boolean = false
    var station: Station? = null
    // Address of the last location read by checkInspectionDetails or intoCheckInSms;
    // startInspection copies it into details.addr, so it stays empty until one of them has run.
    internal var addrStr = ""
    // The record the screen works on, set by setSuccessData; save, start, finish, delete and the
    // measurement fillers all read it, so they expect a load to have finished first.
    var details: InspectionStationRecordDetails? = null
    /**加载记录时的结论和照片,用于判断是否有修改*/
    var detailsTarget: InspectionStationRecordDetails? = null
    // Replaced by CompanyTeamMapper each time getCompanyTeam's team list arrives.
    internal var teamListBean: MutableList<DefectCommBean> = ArrayList()
    // Rows for a finished record (status 2), rebuilt by dealDetails; procUserInfo holds that
    // record's handling users with their phones.
    internal var disposeInfo: MutableList<InfoList> = ArrayList()
    internal var procUserInfo: MutableList<UserPhoneDialog> = ArrayList()
    // mLocation is the last location seen by getStationsInRadius and company the id seen by
    // checkIn; intoCheckInSms and checkInspectionDetails read both afterwards.
    var mLocation: BDLocation? = null
    var company: Long? = null
    /**
     * 分享月报表权限
     */
    var sharePermission: Boolean = false

    private var hasPhone: Boolean = false


    // Station and customer rows, rebuilt by getCustomerInfo on every load.
    internal var customerList: MutableList<InfoList> = ArrayList()
    /**
     * 记录已经签过到的设备,键为设备id
     */
    var checkInIdsMap: MutableMap<Long, TourCheckInNew> = LinkedHashMap()

    // The intent must be non-null whenever a view is attached, since it is dereferenced with !!;
    // missing id extras read as -1 and is_local as false.
    fun loadData(pullToRefresh: Boolean, intent: Intent?) {
        if (isNotUseVisible()) return
        view?.let {
            it.showLoading(false)
            val recordId = intent!!.getLongExtra("record_id",
                    -1)
            dateId = intent.getLongExtra("date_id",
                    -1)
            val stationId = intent.getLongExtra(
                    "station_id", -1)
            intent.getStringExtra("inspectionrecorddetails")

            isLocal = intent.getBooleanExtra("is_local",
                    false)
            // A record id below 1, a positive station id and a non-local record start a new record
            // for the station. Otherwise a positive record id or dateId loads the stored record. If
            // neither applies, nothing is requested and the loading state stays on screen.
            if (recordId < 1 && stationId > 0 && !isLocal)//无巡检记录ID,有站点ID且非本地,从站点拉取巡检对象
                loadDataByStationId(stationId)
            else if (recordId > 0 || dateId > 0)//有记录ID或日期ID,获取该记录
                loadDataByRecordId(intent, recordId)
        }
    }


    // Persists the device order on an IO thread and delivers the Boolean on the main thread; the
    // map passes the value through unchanged.
    fun updateDeviceOrder(context: Context, data: List<InspectionDevice>): Observable<Boolean> {
        return mInspectionRepository.updateInspectionOrder(data).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { aBoolean -> aBoolean }

    }


    /**
     * 删除巡检记录
     */
    fun deleteInspectionRecord(): Observable<Boolean> {
        // With no loaded record this asks to delete id -1 as a non-local record, still keyed by
        // the dateId from the intent.
        return mInspectionRepository.deleteStationRecord(
                details?.id ?: -1,
                dateId,
                details?.isLocal ?: false).subscribeOn(Schedulers.io())
    }

    /***结论或照片相对加载时是否有修改 */
    fun isChanged(): Boolean {
        // A text change counts only when the current text is non-blank: loaded "ok" and now ""
        // gives no change, loaded "" and now "ok" gives one. Photos work the same way, so clearing
        // every photo is not reported as a change.
        val des = details?.work_content
        val target_des = detailsTarget?.work_content
        if (des != target_des && (des != null && !des.isBlank()))
            return true;
        val photo = details?.photos
        val target_photo = detailsTarget?.photos
        return if (photo != target_photo && details?.photos?.length ?: 0 > 0) true else false
    }

    // Waits for both the company teams, which refresh teamListBean, and the record; the zip
    // function runs dealDetails on the IO thread, so the main-thread subscriber gets a fully
    // prepared record. An error in either source reaches onError and is shown in the view.
    private fun loadDataByRecordId(intent: Intent, recordId: Long) {
        Observable.zip(getCompanyTeam(),
                mInspectionRepository.inspectionStationRecordTotalDetails(
                        recordId, 0, dateId, isLocal),
                Func2<List<Team>?, InspectionStationRecordDetails?, InspectionStationRecordDetails?> { _, details ->
                    if (details != null) dealDetails(details, intent)
                    details
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<InspectionStationRecordDetails?>(javaClass) {
            override fun onNext(details: InspectionStationRecordDetails?) {
                if (view != null && isViewAttached) {
                    if (details == null) TODO("showLoading")
                    // Snapshot of the loaded conclusion and photos that isChanged compares
                    // against, taken before any edit.
                    detailsTarget = InspectionStationRecordDetails().apply {
                        work_content = details.work_content
                        photos = details.photos
                    }
                    // Opened from work, edit rights come from the company permission check, and
                    // the data appears only once that check answers; a null answer counts as no
                    // permission.
                    if (intent.getBooleanExtra(EDIT_FROM_WORK, false)) {
                        mUserCompanyManager.currentCompanyId()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .flatMap { companyId -> mPermissionsController.canEditInspectionStation(companyId) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SimpleSubscriber<Boolean?>(javaClass) {
                                    override fun onNext(mCanEdit: Boolean?) {
                                        canEdit = mCanEdit == true
                                        setSuccessData(details)
                                    }
                                })
                    } else if (view != null) {
                        // Any other opening allows editing straight away.
                        canEdit = true
                        setSuccessData(details)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (view != null && isViewAttached) view?.showError(e, false)
            }

        })


    }

    // Sends the current details to the repository on an IO thread; the caller chooses where to
    // observe the result.
    fun finishInspection(): Observable<Boolean> {
        return mInspectionRepository.finishStationRecord(details).subscribeOn(Schedulers.io())
    }

    fun qiniuService(): QiniuService {
        return mQiniuService;
    }

    // Copies each cropped file, on an IO thread, into the app's inspect folder under a name from
    // details.getImageFileName(index), and records only copies that succeed. Online, the original
    // file is uploaded and the copy's path is added to details and the view when the upload
    // handler fires; offline, the path is added at once and posted to the main thread for the
    // view. A null file list shows a snackbar instead.
    fun handleCropResult(childFragmentManager: FragmentManager, files: List<File>?) {
        if (view == null || !isViewAttached) return
        if (files != null) {
            Observable.just(files)
                    .observeOn(Schedulers.io())
                    .subscribe(Action1<List<File>> { _ ->
                        files.forEachIndexed { index, file ->
                            val filePath = FolderUtils.getFilesDirectory(mApplication) + File.separator + "inspect";
                            val newPath = filePath + File.separator + details?.getImageFileName(index)
                            val copySuccess = FileUtils.copyFile(file.absolutePath, newPath)
                            if (copySuccess) {
                                details?.also {
                                    if (NetWorkUtils.IsNetWorkEnable(mApplication)) {
                                        qiniuService().upload(file, childFragmentManager,
                                                QiniuService.CompleteHandler { _, _ ->
                                                    it.addImageFilePath(newPath)
                                                    if (view != null && isViewAttached) view?.addImagePath(newPath)
                                                })
                                    } else {
                                        it.addImageFilePath(newPath)
                                        // This returns from the whole Action1, not just one
                                        // iteration, so the files after this one are not processed
                                        // once the view has gone.
                                        if (view == null || !isViewAttached) return@Action1
                                        Observable.just(newPath).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1<String> { p ->
                                            if (view != null && isViewAttached) view?.addImagePath(p)
                                        })
                                    }
                                }
                            }
                        }
                    }, Action1<Throwable> { it ->
                        mLogger.debug(it.message)
                    })
        } else {
            view?.showSnackbar(R.string.toast_cannot_retrieve_cropped_image)
        }
    }

    // Sets create_user to the signed-in user and company to the current company only when they are
    // below 1, so existing owners are kept; the update runs after the company id arrives, on an IO
    // thread.
    fun saveData(): Observable<Boolean> {
        details?.takeIf { it.create_user < 1 }?.apply {
            create_user = mSysUser.id
        }
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap { it1 ->
                    details?.takeIf { it.company < 1 }?.apply { company = it1 }
                    mInspectionRepository.updateInspectionStationRecord(details)
                }
    }


    // Builds the SMS from the current time, formatted once as a date and once as hours and
    // minutes, plus the signed-in user's name and phone and the given address.
    fun getSimsServer(phone: String, addr: String): Observable<Boolean> {
        val cal = Calendar.getInstance()
        val time = cal.timeInMillis
        return mSmsService.notificationAddress(phone.toString(), mSysUser.name, mSysUser.phone, TimeUtils.formatPhotoDate(time), TimeUtils.formatDateToHm(time), addr)
    }

    fun addTourCheck(data: TourChecKInAdd): Observable<Int> {
        return mTourCheckInRepository.addTourInForId(data)
    }

    // The record returned by the repository supplies id, create date and check id, which are
    // copied into details together with addrStr; the stream then emits details.check_id, or -1 if
    // details is null. A null record from the repository is emitted as null and leaves details
    // untouched.
    fun startInspection(activity: Activity, checKInAdd: TourChecKInAdd): Observable<Int?> {
        return mInspectionRepository.startStationRecord(details, checKInAdd).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(Func1<InspectionStationRecordDetails?, Int?> { checkId ->
            checkId?.let {
                details?.apply {
                    id = checkId.id
                    create_date = checkId.create_date
                    addr = addrStr
                    check_id = checkId.check_id
                }
                details?.check_id ?: -1
            }
        })
    }

    // Chain: current company id, stored in company, then that company's stations with the listed
    // columns, then those within RADIUS of the current location, then a choice dialog on the main
    // thread. It emits null when no station is near or when the user picks the extra last entry.
    fun checkIn(activity: Activity): Observable<Station?> {
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(Func1<Long?, Observable<List<Station>>> { company ->
            this@InspectionRecordDetailsPresenterKt.company = company
            mStationsRepository.getStationListOfCompany(company!!, false, "id, name,latitude,logitude,addr,workspace,area")
        }).flatMap(Func1<List<Station>, Observable<List<Station>>> { stations ->
            getStationsInRadius(stations, RADIUS)
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(Func1<List<Station>?, Observable<Station?>> { stations ->
            if (stations == null) {
                Observable.just<Station?>(null)
            } else if (stations.size == 0) {
                Observable.just<Station?>(null)
            } else {
                // One slot past the stations holds the extra last choice. Example: 3 nearby
                // stations give a 4-entry array; picking index 3 emits null and picking index 1
                // emits stations[1].
                val stationNames = Array<String>(stations.size.plus(1), { "" })
                for (i in 0..(stationNames.size - 1))
                    if (i != stationNames.size.minus(1)) {
                        stationNames[i] = stations[i].name
                    } else {
                        stationNames[i] = "无"
                    }
                Rx.listDialogCancle(activity, "选择要签到的站点", stationNames).map {
                    if (it == stationNames.size - 1) null else stations[it!!]
                }
            }
        })
    }

    private fun getStationsInRadius(stations: List<Station>, radius: Double): Observable<List<Station>> {
        // lastOrDefault waits for the location stream to complete and keeps its last location, or
        // null if none came, storing it in mLocation for intoCheckInSms. A null location leaves
        // the result empty, so checkIn then emits null without a dialog.
        return mLocationRepository.currentLocation.observeOn(AndroidSchedulers.mainThread()).lastOrDefault(null).map(Func1<BDLocation?, BDLocation?> { location ->
            mLocation = location
            location
        }).observeOn(Schedulers.io()).map(Func1<BDLocation?, List<Station>> { location ->
            // 筛选距当前位置 radius 米以内的站点
            val result = ArrayList<Station>()
            if (location != null) {
                val distance = FloatArray(1)
                for (item in stations) {
                    Location.distanceBetween(location.latitude, location.longitude,
                            item.latitude.toDouble(), item.logitude.toDouble(), distance)
                    // A station exactly RADIUS metres away is still kept.
                    if (distance[0] <= radius) result.add(item)
                }
            }
            result
        })
    }


    // Maps every location the repository emits to a check-in Intent for one device; an empty
    // address gives a null Intent. With no station on the record the check-in is built from the
    // track and address alone, otherwise from the record's station id and name. In both cases the
    // device's id, type and name are attached, and hasSataion tells the next screen which kind it
    // is.
    fun checkInspectionDetails(activity: Activity, inspectionDevice: InspectionDevice): Observable<Intent?> {
        return mLocationRepository.currentLocation.map(Func1<BDLocation?, Intent?> {
            addrStr = it?.addrStr ?: ""
            if (TextUtils.isEmpty(addrStr)) {
                null
            } else {
                var CHECK_IN_IS_STATION: Boolean
                val checKInAdd = if (details?.station == null) {
                    CHECK_IN_IS_STATION = false
                    TourChecKInAdd().apply {
                        track = TourTrack(it, company, mSysUser.id, 0);
                        setNoStationAdd(company, mSysUser.id, mSysUser.name, it?.addrStr + (it?.locationDescribe ?: ""), track.logitude, track.latitude, 0)
                    }
                } else {
                    CHECK_IN_IS_STATION = true
                    // company is null here until checkIn has run; this branch then falls back to
                    // 1, while the no-station branch passes it on as it is.
                    TourChecKInAdd.getTourChecKInAddOfStation(it, company ?: 1L,
                            mSysUser.id, mSysUser.name,
                            0, details?.station ?: 0L, details?.station_name ?: "", "")
                }.apply {
                    obj_id = inspectionDevice.deviceId
                    obj_type = inspectionDevice.deviceType
                    obj_name = inspectionDevice.deviceName
                }
                Intent(activity, TourCheckInDetailActivity::class.java).apply {
                    putExtra("key_member", mSysUser.id)
                    putExtra("check_in_add_data", checKInAdd as Parcelable)
                    putExtra("hasSataion", CHECK_IN_IS_STATION)
                }
            }

        });
    }

    /**
     * 签到:从附近站点中选择要签到的站点,生成签到界面的Intent
     */
    fun intoCheckInSms(activity: Activity): Observable<Intent?> {
        // Runs after checkIn's dialog and relies on the mLocation and company it stored; the
        // chosen station is kept in station, and a null choice builds a no-station check-in at the
        // current address.
        return checkIn(activity).observeOn(Schedulers.io()).map({ station ->
            this@InspectionRecordDetailsPresenterKt.station = station
            addrStr = mLocation?.addrStr ?: ""
            if (TextUtils.isEmpty(addrStr)) {
                null
            } else {
                val CHECK_IN_IS_STATION: Boolean
                val checKInAdd = if (station == null) {
                    CHECK_IN_IS_STATION = false
                    TourChecKInAdd().apply {
                        track = TourTrack(mLocation, company, mSysUser.id, 0);
                        setNoStationAdd(company, mSysUser.id, mSysUser.name, mLocation?.addrStr + (mLocation?.locationDescribe ?: ""), track.logitude, track.latitude, 0)
                    }
                } else {
                    CHECK_IN_IS_STATION = true
                    var areaName = ""
                    if (station.area > 0) {
                        // Looks up the area name synchronously on this IO thread; a failed or
                        // empty lookup gives a single space, and an area of 0 or less gives an
                        // empty name.
                        areaName = mStationsRepository.areaName(station.area).subscribeOn(Schedulers.io()).onErrorReturn { null }.toBlocking().firstOrDefault(null) ?: " "
                    }
                    TourChecKInAdd.getTourChecKInAddOfStation(mLocation,
                            company ?: 1L, mSysUser.id, mSysUser.name,
                            0, station.id, station.name, areaName)
                }
                Intent(activity, TourCheckInDetailActivity::class.java).apply {
                    putExtra("key_member", mSysUser.id)
                    putExtra("check_in_add_data", checKInAdd as Parcelable)
                    putExtra("hasSataion", CHECK_IN_IS_STATION)
                }
            }
        })
    }


    // Prepares a stored record on the IO thread before it reaches the view. It rebuilds the
    // customer rows, and for status 2 also the finished-record rows and user list. It fills
    // missing team and user fields from the Intent and computes each device's power and demand.
    private fun dealDetails(details: InspectionStationRecordDetails, intent: Intent) {
        getCustomerInfo(details)
        if (details.status == 2) {
            disposeInfo.clear()
            // The dates are scaled by 1000 before formatting, so they are read as seconds; 90
            // becomes 90000 milliseconds.
            disposeInfo.add(InfoList("开始时间", TimeUtils.timeFormat(details.start_date * 1000, "yyyy.MM.dd HH:mm:ss")))
            disposeInfo.add(InfoList("结束时间", TimeUtils.timeFormat(details.end_date * 1000, "yyyy.MM.dd HH:mm:ss")))
            disposeInfo.add(InfoList("巡检团队", details.proc_teamname))
            disposeInfo.add(InfoList("巡检人员", details.proc_username))
            disposeInfo.add(InfoList("结论和备注", details.work_content))
            procUserInfo.clear()
            if (details.pro_user_info != null) {
                val iterable = details.pro_user_info

                for (item in iterable) {
                    procUserInfo.add(UserPhoneDialog(item.id, item.name, item.phone))
                }
            }
        }

        var procTeam = intent.getIntExtra("proc_team", -1)
        var procTeamName = intent.getStringExtra("proc_teamname")
        var procUser = intent.getStringExtra("proc_user")
        var procUserName = intent.getStringExtra("proc_username")
        // The record's own team wins when it is positive; otherwise the Intent's proc_team is
        // used, but any value of 1 or less, including the -1 default, becomes 0. Example: record 0
        // with intent 5 gives 5; record 0 with intent 1 gives 0.
        procTeam = if (details.proc_team > 0) details.proc_team else if (procTeam <= 1) 0 else procTeam
        details.proc_team = procTeam
        // For team name, user and user name, the record's value wins unless it is empty; then a
        // non-null Intent extra replaces it, and otherwise the empty record value stays.
        procTeamName = if (TextUtils.isEmpty(details.proc_teamname)) if (procTeamName != null) procTeamName else details.proc_teamname else details.proc_teamname
        details.proc_teamname = procTeamName
        procUser = if (TextUtils.isEmpty(details.proc_user)) if (procUser != null) procUser else details.proc_user else details.proc_user
        details.proc_user = procUser
        procUserName = if (TextUtils.isEmpty(details.proc_username)) if (procUserName != null) procUserName else details.proc_username else details.proc_username
        details.proc_username = procUserName
        if (details.device_info != null && details.device_info.size > 0) {
            details.device_info.forEach { r -> r.setPowerAndDemand() }
        }
    }

    // Starts a new record for a station. It waits for the company teams, the user's own teams and
    // a template record for the station, then sets the station id, customer rows and handling team
    // and user, and blanks photos, conclusion and defects. New records are editable once shown.
    private fun loadDataByStationId(stationId: Long) {
        Observable.zip(
                getCompanyTeam(),
                getUserTeam(),
                mInspectionRepository.inspectionStationRecordDetails(0, stationId),
                Func3<List<Team>?, List<Team>, InspectionStationRecordDetails, InspectionStationRecordDetails> { companyTeams, userTeams, details ->
                    details.station = stationId
                    getCustomerInfo(details)
                    // The user's first team becomes the handling team with the signed-in user as
                    // handler; with no team both names are blank and the ids keep their template
                    // values.
                    if (userTeams != null && userTeams.size > 0) {
                        val team = userTeams[0]
                        details.proc_team = team.id.toInt()
                        details.proc_teamname = team.name
                        details.proc_user = mSysUser.id.toString()
                        details.proc_username = mSysUser.name
                    } else {
                        details.proc_teamname = ""
                        details.proc_username = ""
                    }
                    details.photos = ""
                    details.work_content = ""
                    details.defects = ""
                    details
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<InspectionStationRecordDetails>(javaClass) {
            override fun onNext(details: InspectionStationRecordDetails) {
                if (view != null) {
                    canEdit = true
                    setSuccessData(details)
                }
            }
        })
    }

    // The map is not cleared first: entries from earlier calls stay unless the same obj_id comes
    // again, in which case the later check-in replaces the earlier one.
    private fun setSuccessData(details: InspectionStationRecordDetails) {
        this@InspectionRecordDetailsPresenterKt.details = details
        details.check_routes?.forEach {
            checkInIdsMap.put(it!!.obj_id, it)
        }
        view?.setData(details)
        view?.showContent()
        // Only finished records (status 2) ask whether the monthly report may be shared.
        if (details.status == 2) {
            getSharePermission_2()
        }
    }

    // Asks the permission controller for the current company and pushes the answer to the view,
    // with null counting as no permission; the returned Subscription is left to the caller.
    fun getSharePermission_2(): Subscription {
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap { company ->
            mPermissionsController.shareMonthReport(company!!)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<Boolean>(this.javaClass) {
            override fun onNext(share: Boolean?) {
                sharePermission = share == true
                view?.setShare(sharePermission)
            }
        })
    }

    /**
     * 拼接客户信息
     */
    private fun getCustomerInfo(details: InspectionStationRecordDetails) {
        // Cleared first, so each load replaces the rows instead of adding to them.
        customerList.clear()
        customerList.add(InfoList("巡检站点", details.station_name))
        customerList.add(InfoList("电压等级", if (details.volt_name != null) details.volt_name else ""))
        var areaName = ""
        // The area name is fetched only for a positive area. The address row appears only when
        // addr is non-null, prefixed by that name and a space, so area name X and addr Y give "X
        // Y".
        if (details.area > 0)
            areaName = mDataDictRepository.areaName(details.area) + " "
        if (details.addr != null) customerList.add(InfoList("站点地址", areaName + details.addr))
        customerList.add(InfoList("用户名称", details.customer_name))
        customerList.add(InfoList("用户户号", details.account))
    }


    // Emits the teams the signed-in user belongs to in the current company, working on IO threads.
    fun getUserTeam(): Observable<List<Team>> {
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap<List<Team>> { company -> mSysManRepository.teamListOfUser(company, mSysUser.id) }.map { teams -> teams }
    }

    // Sets no scheduler, so it runs on whatever thread the zip that uses it subscribes on; the
    // mapper refreshes teamListBean on each emission.
    fun getCompanyTeam(): Observable<List<Team>?> {
        return mUserCompanyManager.currentCompanyId().flatMap { company ->
            mSysManRepository.teamList(company).map(CompanyTeamMapper(this))
        }
    }

    /**
     * Fills the record's measurements that have no value yet with their current values from the real-time data.
     */
    fun getInspectionMeasure() {
        // Measurements without measId or rdpType are skipped, and one query per rdpType is sent,
        // scoped to the record's workspace. Example: measurements of types 500, 500 and 502 give
        // two queries, one of them carrying two ids.
        val record = details ?: return
        val measures = record.device_info?.flatMap { it.measurements ?: emptyList<InspectionRecordMeasureView>() }
                ?.filter { it.measId != null && it.rdpType != null } ?: return
        Observable.from(measures.groupBy { it.rdpType!! }.entries)
                .flatMap { group ->
                    mRealDataRepository.queryPoints(group.key, record.workspace, group.value.map { it.measId.toLong() }, arrayOf("*"))
                            .map { values -> Pair(group.value, values) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Pair<List<InspectionRecordMeasureView>, List<RealData>>>(mLogger) {
                    override fun onNext(t: Pair<List<InspectionRecordMeasureView>, List<RealData>>) {
                        // find takes the first measurement with this id that still has no value,
                        // so values already entered are kept and a repeated id fills one copy per
                        // returned value.
                        t.second.forEach { real ->
                            t.first.find { it.measId.toLong() == real.id && it.value == null }?.value = real.value.toDouble()
                        }
                    }
                })
    }

    // Looks for the record's device whose deviceId equals pointId and scrolls the view to its
    // position. Its measurements are sorted by rdpType into three id lists, and mapValue keeps
    // each one by id so the query results can be written back. Without a match a short toast is
    // shown.
    fun query_node(pointId: Long) {
        var hasDev = false
        details?.device_info?.withIndex()?.find {
            if (it.value.deviceId == pointId) {
                hasDev = true
                view?.setQrPosition(it.index)
                val accMeasures = ArrayList<Long>()
                val digMeasures = ArrayList<Long>()
                val anaMeasures = ArrayList<Long>()
                val mapValue = LinkedHashMap<Long, InspectionRecordMeasureView>()
                it.value.measurements?.forEach { childInfo ->
                    when (childInfo.rdpType) {
                        // Type 502 accepts flags 62 or 63, and types 500 and 501 accept flag 60;
                        // any other type or flag is left out and never queried.
                        502 -> if (childInfo.flag == 62 || childInfo.flag == 63) {
                            accMeasures.add(childInfo.measId.toLong())
                            mapValue.put(childInfo.measId.toLong(), childInfo)
                        }
                        500 -> if (childInfo.flag == 60) {
                            anaMeasures.add(childInfo.measId.toLong())
                            mapValue.put(childInfo.measId.toLong(), childInfo)
                        }
                        501 -> if (childInfo.flag == 60) {
                            digMeasures.add(childInfo.measId.toLong())
                            mapValue.put(childInfo.measId.toLong(), childInfo)
                        }
                    }
                }

                // The zip waits for all three queries, fills the unset measurements from their
                // results and re-emits details. The workspace falls back to 0 when details is null.
                Observable.zip(mRealDataRepository.queryPoints(502, details?.workspace
                        ?: 0, accMeasures.toList(), arrayOf("*")),
                        mRealDataRepository.queryPoints(500, details?.workspace
                                ?: 0, anaMeasures.toList(), arrayOf("*")),
                        mRealDataRepository.queryPoints(501, details?.workspace
                                ?: 0, digMeasures.toList(), arrayOf("*")),
                        Func3<List<RealData>?, List<RealData>?, List<RealData>?, InspectionStationRecordDetails?> { acc, ana, dig ->
                            listOf(acc, ana, dig).forEach { values ->
                                values?.forEach { real ->
                                    mapValue[real.id]?.takeIf { m -> m.value == null }?.value = real.value.toDouble()
                                }
                            }
                            details
                        })
                        .subscribeOn(Schedulers.io())//订阅操作执行在 Schedulers.io()线程中
                        .observeOn(AndroidSchedulers.mainThread())//指定ob的回调执行在android的主线程中
                        .subscribe(Action1<InspectionStationRecordDetails?> { _ ->
                            setSuccessData(details!!)
                        }, Action1<Throwable> { it ->
                            mLogger.debug(it)
                        })
                // Returning true makes find stop after this device.
                true
            } else false
        }
        if (!hasDev)
            Toast.makeText(mApplication, R.string.have_no_this_device
                    , Toast.LENGTH_SHORT).show()
    }

    fun getLocalInspectionRecords() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { company ->
                    mInspectionRepository.getLocalInspectionStationRecords(mSysUser.id, company!!, -1)
                }
                .subscribe(object : SimpleSubscriber<List<LocalInspectionRecord>?>(mLogger) {
                    override fun onNext(t: List<LocalInspectionRecord>?) {

                    }
                })
    }

    // Visibility and error helpers for any MVP presenter whose view is an LCE view.
    companion object {
        fun <M> MvpBasePresenter<out MvpLceView<M>>.isUseVisible(): Boolean =
                view != null && isViewAttached

        fun <M> MvpBasePresenter<out MvpLceView<M>>.isNotUseVisible(): Boolean =
                view == null || !isViewAttached

        /**
         * Intent extra key that loadDataByRecordId checks to decide whether edit rights come from
         * the permission check.
         */
        @JvmField
        var EDIT_FROM_WORK = "EDIT_FROM_WORK"

        /**
         * The JvmName keeps this from clashing on the JVM with the extension of the same name,
         * which compiles to the same parameter list.
         */
        @JvmName("isNotUseVisibleOf")
        fun <M> isNotUseVisible(presenter: MvpBasePresenter<out MvpLceView<M>>): Boolean = presenter.isNotUseVisible()

        @JvmName("showErrorOf")
        fun <M> showError(presenter: MvpBasePresenter<out MvpLceView<M>>, e: String?) = presenter.showError(e)

        /**
         * Wraps the message in an Exception and shows it as an error without pull-to-refresh, but
         * only while a view is attached.
         */
        fun <M> MvpBasePresenter<out MvpLceView<M>>.showError(e: String?): Unit {
            if (!isNotUseVisible()) view?.showError(java.lang.Exception(e), false)
        }
    }
}
