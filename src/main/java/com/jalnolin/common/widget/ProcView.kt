/*
 * Shows and edits a record of handling details: an option, start and end times in epoch seconds, a
 * team, users, vehicles and an attached document. setData binds a ProcData record, fills in
 * missing values, draws the labels and wires each row's click handler. Date and time pickers, list
 * dialogs and activity results then write back into mData, which holds that same record. The
 * injected fields must be set before initView(fragment) or setData is called. The host fragment
 * must pass its activity results to onActivityResult so that user, vehicle and document choices
 * come back here.
 */
package com.jalnolin.common.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.appeaser.sublimepickerlibrary.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.Team
import com.jalnolin.common.model.UserContext
import com.jalnolin.common.model.Vehicle
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.model.WorkOrderProc
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.docview.DocView

import java.io.Serializable
import java.util.Calendar

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ProcView : LinearLayout {

    /**
     * The injected fields are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var sysManRepository : SysManRepository
    @Inject lateinit var userCompanyManager: UserCompanyManager
    @Inject lateinit var sysUser : UserContext

    @Inject lateinit var qiniuService : QiniuService

    /**
     * setData rebuilds this list from the option SparseArray each time it is given one. The option
     * dialog lists these entries.
     */
    val procOptionList: MutableList<DialogItem> = mutableListOf()

    /**
     * getDefaultTeam fills this list asynchronously. Until it arrives, the team dialog shows an
     * empty list or the previous entries.
     */
    val procTeamList: MutableList<DialogItem> = arrayListOf()

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attr: AttributeSet?) : this(context, attr, 0)
    /**
     * The first two constructors chain into this one, so the layout is inflated exactly once
     * whichever constructor is used.
     */
    constructor(context: Context?, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        initView(context, attr, defStyleAttr)
    }

    private fun initView(context: Context?, attr: AttributeSet?, defStyleAttr: Int) {
        // Passing attachToRoot as true adds the inflated views as children of this LinearLayout,
        // which is why findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_proc, this, true)
    }

    /**
     * Must run after injection because it hands qiniuService to the DocView for editing.
     */
    fun initView(fragment: Fragment){
        val docView = findViewById(R.id.layout_doc) as DocView
        docView.initEdit(fragment, qiniuService)

    }

    /**
     * 传递数据
     */
    fun setData(fragment : Fragment ,mProcOption: SparseArray<WorkOrderProc>?, info: ProcData?) {
        // A null info leaves mData and all click handlers unchanged. Only the option list below is
        // refreshed.
        if(info != null){
            this.mData = info
            initEvents(fragment, info)
        }

        if(mProcOption != null){
            procOptionList.clear()
            // SparseArray keys are sparse, so the loop walks indices and reads each key with keyAt
            // instead of treating the keys as indices.
            for (i in 0..mProcOption.size() - 1) {
                val item = mProcOption.get(mProcOption.keyAt(i))
                procOptionList.add(DialogItem(item.id, item.name))
            }
        }

        if (info != null) {
            // procOption starts at -1 in ProcData, so a fresh record falls back to option 81. Any
            // positive value is kept.
            info.procOption = if (info.procOption > 0) info.procOption else 81
            if (mProcOption != null) {
                // The lookup uses procOption as the SparseArray key. If no entry has that key, the
                // label keeps its layout text.
                val db = mProcOption.get(info.procOption)
                if (db != null) {
                    (findViewById(R.id.layout_procOption) as TextItemViewLeft).setText(db.name)
                }
            }
            // Choosing an option also recomputes the end date from the new option's plan, counted
            // from the current start, and redraws all four date labels.
            findViewById<View>(R.id.layout_procOption).setOnClickListener { v ->
                val subscriber = object : SimpleSubscriber<DialogItem>(info.javaClass) {
                    override fun onNext(t: DialogItem?) {
                        t?.let {
                            info.procOption = t.id.toInt()
                            (findViewById(R.id.layout_procOption) as TextItemViewLeft).setText(t.name)
                            val proc = mProcOption?.get(info.procOption)
                            // plan is added straight to a value in seconds. For example, start
                            // 1000000 with plan 3600 gives end 1003600. If the key has no entry,
                            // the end becomes the current time in seconds.
                            info.procEndDate = if (proc != null) info.procStartDate + proc.plan else Calendar.getInstance().timeInMillis.div(1000).toInt()
                            initOptionDate(info.procStartDate, info.procEndDate)
                        }
                    }
                }
                Rx.listDialog(context, "处理意见", procOptionList)
                        .subscribe(subscriber)
            }
            val moreOption = info.moreOption
            (findViewById(R.id.layout_moreOption) as EditText).setText(moreOption ?: "")
            // The start must be settled before the end, because the default end is derived from
            // it.
            info.procStartDate = if (info.procStartDate > 0) info.procStartDate else Calendar.getInstance().timeInMillis.div(1000).toInt()
            // An end that is already positive is kept. Otherwise it is start plus the option's
            // plan, or just the start when there is no option array or no entry for the key.
            info.procEndDate = if (info.procEndDate > 0) info.procEndDate else
                mProcOption?.let {
                    val proc = it.get(info.procOption)
                    if (proc != null) info.procStartDate + proc.plan else info.procStartDate
                } ?: info.procStartDate
            // Each date row and each time row opens the same picker for its start or end. Only the
            // picker shown first differs.
            findViewById<View>(R.id.layout_procStartYmd).setOnClickListener({
                clickProcStartYmd(info, fragment.childFragmentManager, SublimeOptions.Picker.DATE_PICKER)
            })
            findViewById<View>(R.id.layout_procStartTime).setOnClickListener({
                clickProcStartTime(info, fragment.childFragmentManager)
            })
            findViewById<View>(R.id.layout_procEndYmd).setOnClickListener({
                clickProcEndYmd(info, fragment.childFragmentManager, SublimeOptions.Picker.DATE_PICKER)
            })
            findViewById<View>(R.id.layout_procEndTime).setOnClickListener({
                clickProcEndTime(info, fragment.childFragmentManager)
            })

            // 车辆
            clickVehicle(fragment)
            // The vehicle label is overwritten only when there is a name, so an empty record keeps
            // the layout's own text.
            if (!(info.vehicleName ).isNullOrEmpty())
                (findViewById(R.id.layout_procVehicle) as TextItemViewLeft).setText(info.vehicleName )

            initOptionDate(info.procStartDate, info.procEndDate)

            // The team query runs on the IO scheduler and delivers on the main thread, because the
            // callback touches views.
            getDefaultTeam()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<List<Team>>(info.javaClass) {
                        override fun onNext(t: List<Team>?)  {
                            // A null or empty result leaves both procTeamList and the team fields
                            // untouched.
                            if (t != null && t.isNotEmpty()) {
                                procTeamList.clear()
                                for (team in t) {
                                    procTeamList.add(DialogItem(team.id, team.name))
                                }

                                // The first returned team becomes the default only when the record
                                // has no positive team. An existing team is never replaced here.
                                if (info.procTeam <= 0) {
                                    val team = t[0]
                                    info.procTeamname = team.name
                                    info.procTeam = team.id.toInt()
                                    (findViewById(R.id.layout_procTeam) as TextItemViewLeft).setText(info.procTeamname)
                                }
                            }
                        }
                    })
            (findViewById(R.id.layout_procTeam) as TextItemViewLeft).setText(info.procTeamname)
            findViewById<View>(R.id.layout_procTeam).setOnClickListener { v ->
               Rx.listDialog(context, "团队选择", procTeamList).subscribe(object : SimpleSubscriber<DialogItem>(info.javaClass) {
                   override fun onNext(t: DialogItem?)  {
                       t?.let {
                           info.procTeam = t.id.toInt()
                           info.procTeamname = t.name
                           (findViewById(R.id.layout_procTeam) as TextItemViewLeft).setText(t.name)
                       }
                   }
               })
            }

            // When no users are set, the current user's id and name are used, so the user row is
            // never blank after binding.
            if (info.procUser.isNullOrEmpty()) {
                info.procUser = sysUser.id.toString()
                info.procUsername = sysUser.name
            }
            (findViewById(R.id.layout_procUser) as TextItemViewLeft).setText(info.procUsername)
            // The request code 10086 must match the branch in onActivityResult, where the chosen
            // members are written back.
            findViewById<View>(R.id.layout_procUser).setOnClickListener { v ->
                val intent = Intent(context, UserPickerActivity::class.java)
                intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER)
                // The current ids are parsed into an ArrayList<Int> and sent under HAS_LIST. A
                // non-numeric part makes toInt throw NumberFormatException.
                intent.putExtra("HAS_LIST", getProcUsers(info.procUser) as Serializable)
                intent.putExtra("team", info.procTeam)
                fragment.startActivityForResult(intent, 10086)
            }

            val docView = findViewById(R.id.layout_doc) as DocView
            docView.loadDoc(qiniuService, info.docUrl , info.docName )
        }
    }

    /**
     * Holds the values being edited. Dates are epoch seconds stored as Int. procUser and vehicle
     * are comma-separated ids, and procUsername and vehicleName are the matching comma-separated
     * names.
     */
    class ProcData {
        var procOption: Int = -1
        var moreOption: String? = null
        var procStartDate: Int = 0
        var procEndDate: Int = 0
        var procTeam: Int = 0
        var procTeamname: String? = null
        var procUser: String? = null
        var procUsername: String? = null
        var docName: String? = null
        var docUrl: String? = null
        var vehicle: String ? = null
        var vehicleName: String? = null

        /**
         * Copies the plan's fields and returns this for chaining. vehicle and vehicleName are not
         * copied, so they keep their previous values.
         */
        fun convertBy( info: Maintenance.PlanInfo): ProcData {
            procOption = info.procOption
            moreOption = info.moreOption
            procStartDate = info.procStartDate
            procEndDate = info.procEndDate
            procTeam = info.procTeam
            procTeamname = info.procTeamname
            procUser = info.procUser
            procUsername = info.procUsername
            docName = info.docName
            docUrl = info.docUrl
            return this
        }

        fun convertBy( info: WorkOrder): ProcData {
            procOption = info.proc_option
            moreOption = info.more_option
            // The work order dates are narrowed to Int, matching the seconds-as-Int format used
            // throughout this view.
            procStartDate = info.proc_start_date.toInt()
            procEndDate = info.proc_end_date.toInt()
            procTeam = info.proc_team
            procTeamname = info.proc_teamname
            procUser = info.proc_user
            procUsername = info.proc_username
            docName = info.doc_name
            docUrl = info.doc_url
            vehicle = info.vehicle
            vehicleName = info.vehicle_name
            return this
        }
    }

    /**
     * setData replaces this with the bound record. Until then, picker callbacks and activity
     * results write into a blank ProcData.
     */
    var mData: ProcData = ProcData()

    var optionsProcStartYmd: SublimeOptions? = null
    var datePickerProcStartYmd: SublimePickerFragment.Callback? = null
    private fun clickProcStartYmd(info: ProcData, childFragmentManager: FragmentManager , pickerModel: SublimeOptions.Picker ) {
        // The options and the callback are built once and reused. The callback writes into mData,
        // which holds the info from the latest setData.
        if (optionsProcStartYmd == null) {
            optionsProcStartYmd = SublimeOptions()
                    .setIs24HourView(true)                      // 24小时制
                    .setCanPickDateRange(false)                 // 设置是否能选择时间范围（开始时间～结束时间）
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER or SublimeOptions.ACTIVATE_TIME_PICKER)
        }
        val calendar: Calendar
        if (datePickerProcStartYmd == null) {
            datePickerProcStartYmd = object : SublimePickerFragment.Callback {
                override fun onCancelled() {
                }
                override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate?, hourOfDay: Int,
                                                     minute: Int,
                                                     recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                                                     recurrenceRule: String?) {
                    selectedDate?.let {
                        // The picked day comes from startDate. Its hour and minute come from the
                        // picker, and seconds are zeroed, so 14:05 is stored as 14:05:00.
                        val calendar = selectedDate?.startDate
                        calendar?.let {
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            calendar.set(Calendar.MINUTE, minute)
                            calendar.set(Calendar.SECOND, 0)

                            // Only the start is updated. procEndDate is left as it was, even if it
                            // now falls before the new start.
                            mData.procStartDate = calendar.getTimeInMillis().div(1000).toInt()
                            (findViewById(R.id.layout_procStartYmd) as TextView).setText(TimeUtils.timeFormat(calendar.getTimeInMillis(), "yyyy-MM-dd"))
                            (findViewById(R.id.layout_procStartTime) as TextView).setText(TimeUtils.timeFormat(calendar.getTimeInMillis(), "HH:mm:ss"))
                        }
                    }
                }
            }
        }

        calendar = Calendar.getInstance()
        // A start of 0 or less opens the picker at the current time instead of the epoch.
        if (info.procStartDate > 0) {
            calendar.setTimeInMillis(info.procStartDate * 1000L)
        }
        // The same cached options object is refilled on every click, so it always opens at the
        // record's current value and on the requested picker.
        optionsProcStartYmd?.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
                ?.setDateParams(calendar)
                ?.setPickerToShow(pickerModel)
        SublimePickerFragment.show(childFragmentManager, optionsProcStartYmd!!, datePickerProcStartYmd!!)
    }

    private fun clickProcStartTime(info: ProcData, childFragmentManager: FragmentManager ) {
        // This reuses the date handler with the time picker shown first. The result is written by
        // the same callback.
        clickProcStartYmd(info, childFragmentManager, SublimeOptions.Picker.TIME_PICKER)
    }
    //车辆
    fun clickVehicle(fragment : Fragment){
        (findViewById(R.id.layout_procVehicle) as TextItemViewLeft).setOnClickListener { v ->
            val intent = Intent(context, VehiclePickerActivity::class.java)
            // The current vehicle ids are sent as an ArrayList<Int> under HAS_LIST. The result
            // comes back through onActivityResult under REQUEST_CODE_WORKORDER_TROUBLE_VEHICLE.
            intent.putExtra("HAS_LIST", getVehicleIdList()   as Serializable)
            fragment.startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_TROUBLE_VEHICLE)
        }
    }

    /**
     * Always returns a list, never null. A null or empty vehicle string gives an empty list, and
     * "4,9" gives [4, 9].
     */
    fun getVehicleIdList():ArrayList<Int>?{
        var ids : String? = mData.vehicle
        var inIds  = ArrayList<Int>()
        if (ids != null && ids.length != 0) {
            var strIds = ids.split(",")
            strIds.let {
                strIds.forEach {
                    inIds.add(it.toInt())
                }
            }
        }
        return inIds
    }

    var optionsProcEndYmd: SublimeOptions? = null
    var datePickerProcEndYmd: SublimePickerFragment.Callback? = null
    private fun clickProcEndYmd(info : ProcData, childFragmentManager: FragmentManager , pickerModel: SublimeOptions.Picker ) {
        // This mirrors the start picker: it is built once, and its callback writes to mData.
        if (optionsProcEndYmd == null) {
            optionsProcEndYmd = SublimeOptions()
                    .setIs24HourView(true)                      // 24小时制
                    .setCanPickDateRange(false)                 // 设置是否能选择时间范围（开始时间～结束时间）
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER or SublimeOptions.ACTIVATE_TIME_PICKER)
        }
        val calendar: Calendar
        if (datePickerProcEndYmd == null) {
            datePickerProcEndYmd = object : SublimePickerFragment.Callback {
                override fun onCancelled() {
                }
                override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate?,
                                                     hourOfDay: Int,
                                                     minute: Int,
                                                     recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                                                     recurrenceRule: String?) {
                    selectedDate?.let {
                        // This reads the end date from the picked range's start. With date ranges
                        // turned off in the options, that start is the one chosen day.
                        var calendar = it.startDate
                        calendar?.let {
                            calendar!!.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            calendar!!.set(Calendar.MINUTE, minute)
                            calendar!!.set(Calendar.SECOND, 0)

                            // Only procEndDate changes. Seconds are zeroed as in the start
                            // callback.
                            mData.procEndDate = calendar!!.getTimeInMillis().div(1000).toInt()
                            (findViewById(R.id.layout_procEndYmd) as TextView).setText(TimeUtils.timeFormat(calendar!!.getTimeInMillis(), "yyyy-MM-dd"))
                            (findViewById(R.id.layout_procEndTime) as TextView).setText(TimeUtils.timeFormat(calendar!!.getTimeInMillis(), "HH:mm:ss"))
                        }
                    }
                }
            }
        }

        calendar = Calendar.getInstance()
        // An end of 0 or less opens the picker at the current time.
        if (info.procEndDate > 0) {
            calendar.setTimeInMillis(info.procEndDate * 1000L)
        }
        optionsProcEndYmd?.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
                ?.setDateParams(calendar)
                ?.setPickerToShow(pickerModel)
        SublimePickerFragment.show(childFragmentManager, optionsProcEndYmd!!, datePickerProcEndYmd!!)
    }

    private fun clickProcEndTime(info : ProcData, childFragmentManager: FragmentManager ) {
        // Like clickProcStartTime, this shows the time picker first and writes through the end
        // callback.
        clickProcEndYmd(info, childFragmentManager, SublimeOptions.Picker.TIME_PICKER)
    }

    private fun initEvents(fragment : Fragment,  info: ProcData) {

    }

    fun getProcUsers(procUser: String?): ArrayList<Int> {
        val ids :  ArrayList<Int> = ArrayList()
        procUser?.let {
            // dropLastWhile removes trailing empty parts, so "3,7," gives [3, 7]. A blank string
            // gives an empty list, and a null string also gives an empty list.
            val users = it.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (user in users) {
                ids.add(user.toInt())
            }
        }
        return ids
    }

    /**
     * Multiplying by 1000L makes the product a Long, which avoids Int overflow when converting
     * seconds to milliseconds.
     */
    fun initOptionDate(startTime: Int, endTime: Int) {
        (findViewById(R.id.layout_procStartYmd) as TextView).setText(TimeUtils.timeFormat(startTime * 1000L, "yyyy-MM-dd"))
        (findViewById(R.id.layout_procStartTime) as TextView).setText(TimeUtils.timeFormat(startTime * 1000L, "HH:mm:ss"))
        (findViewById(R.id.layout_procEndYmd) as TextView).setText(TimeUtils.timeFormat(endTime * 1000L, "yyyy-MM-dd"))
        (findViewById(R.id.layout_procEndTime) as TextView).setText(TimeUtils.timeFormat(endTime * 1000L, "HH:mm:ss"))
    }

    /**
     * The first flatMap saves the company id in company so the second step can fall back to all of
     * the company's teams when the user has none.
     */
    fun getDefaultTeam(): Observable<List<Team>> {
        var company = 0L
        return userCompanyManager.currentCompanyId()
                .flatMap { companyId ->
                    company = companyId
                    sysManRepository.teamListOfUser(companyId, sysUser.id)
                }
                .flatMap { teams ->
                    if (teams == null || teams.isEmpty()) {
                        // This fallback runs only when the user's team list is null or empty.
                        // Otherwise that list is passed on unchanged.
                        sysManRepository.teamListOfCompany(company)
                    } else {
                        Observable.just(teams)
                    }
                }
    }

    fun onActivityResult(fragment: Fragment,requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, including a cancel, leaves the record and the labels
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 团队人员选择
        if (requestCode == 10086) {
            val memberList = data!!.getParcelableArrayListExtra<SysUser>("member_list_bean")
            // An empty selection returns early, so the existing users stay in place.
            if (memberList == null || memberList.size == 0) {
                return
            }
            var ids = ""
            var usernames = ""
            // The ids are joined with commas and no trailing comma. For example, members 3 and 7
            // named A and B give "3,7" and "A,B", which getProcUsers can parse back.
            for (i in 0..memberList.size - 1) {
                if (i == memberList.size - 1) {
                    ids += memberList[i].id
                    usernames += memberList[i].name
                } else {
                    ids += memberList[i].id.toString() + ","
                    usernames += memberList[i].name + ","
                }
            }
            (findViewById(R.id.layout_procUser) as TextItemViewLeft).setText(usernames)

            mData.procUser = ids
            mData.procUsername = usernames
        } else if (requestCode == RequestCodes.REQUEST_CODE_WORKORDER_TROUBLE_VEHICLE){
            // The vehicles are read as a Serializable list. Returning early on an empty list keeps
            // the previous vehicles.
            val vehicles = data!!.getSerializableExtra("vehicle_list_bean") as List<Vehicle>?
            if (vehicles == null || vehicles.isEmpty()) {
                return
            }
            var ids = ""
            var vehicleNames = ""
            // Joins vehicle ids and license numbers in the same way. For example, ids 4 and 9 give
            // "4,9", which getVehicleIdList splits back into [4, 9].
            for (i in 0..vehicles.size - 1) {
                if (i == vehicles.size - 1) {
                    ids += vehicles[i].vehicle_id
                    vehicleNames += vehicles[i].licensenumber
                } else {
                    ids += vehicles[i].vehicle_id.toString() + ","
                    vehicleNames += vehicles[i].licensenumber + ","
                }
            }
            mData.vehicle = ids
            mData.vehicleName = vehicleNames
            (findViewById(R.id.layout_procVehicle) as TextItemViewLeft).setText(vehicleNames)
        } else {
            // 附件选择
            DocView.onResultData(requestCode, data, qiniuService, fragment, findViewById(R.id.layout_doc) as DocView)
        }
    }

}
