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
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.appeaser.sublimepickerlibrary.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.jalnolin.application.R
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity
import com.jalnolin.application.workorder.add.WorkOrderAddActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.maintenance.MaintenanceRespository
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.Team
import com.jalnolin.common.model.UserContext
import com.jalnolin.common.model.WorkOrderProc
import com.jalnolin.common.service.CommonResponse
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

class AuditView : LinearLayout {
    /**
     * Plain holder of audit values. Dates are Int seconds, and -1 or 0 mark a value that has not
     * been set yet.
     */
    class AuditData {
        var status: Int = -1
        var procDate: Int = 0
        var procOption: Int = -1
        var moreOption: String? = null
        var procStartDate: Int = 0
        var procEndDate: Int = 0

        var procUser: String? = null
        var procUsername: String? = null

        var procTeam: Int = 0
        var procTeamname: String? = null

        var auditUser: Int = -1
        var auditUsername: String? = null
        var auditStatus = -1
        var auditDate:Int = -1

        var isStat: Int = 0

        var docUrl: String? = null
        var docName: String? = null
    }

    @Inject
    lateinit var sysUser: UserContext

    @Inject
    lateinit var userCompanyManager: UserCompanyManager
    @Inject
    lateinit var sysManRepository: SysManRepository

    @Inject
    lateinit var qiniuService: QiniuService

    @Inject
    lateinit var maintenanceRespository: MaintenanceRespository

    var info: AuditData = AuditData()

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors delegate here, so the layout is inflated exactly once whichever
     * constructor the inflater or caller uses.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs, defStyle)
    }

    /**
     * attachToRoot is true, so the layout's children become children of this LinearLayout and
     * every later findViewById call resolves against them.
     */
    private fun initView(context: Context?, attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.layout_audit, this, true)
    }
    /**
     * Hands the DocView to the caller so it can be configured before setData calls loadDoc on it.
     */
    fun initView(initDoc:(docView: DocView)->Unit) {
        val docView = findViewById(R.id.layout_doc) as DocView
        initDoc(docView)
    }

    /**
     * Every click reads the current view state, such as the doc and the moreOption text, at click
     * time and writes it into the given PlanInfo before sending it.
     */
    fun initEvents(fragment: Fragment,info: Maintenance.PlanInfo) {
        findViewById<View>(R.id.layout_save).setOnClickListener {
            // The audit is sent only when DocView reports all entries complete. Otherwise a
            // single-button dialog is shown and nothing is sent.
            val isComplete = (findViewById(R.id.layout_doc) as DocView).isAllComplete
            if (isComplete) {
                // Index 1 of doc is taken as the URL and index 2 as the name.
                val doc = (findViewById(R.id.layout_doc) as DocView).doc
                info.docName = doc[2]
                info.docUrl = doc[1]
                info.moreOption = (findViewById(R.id.layout_moreOption) as EditText).text.toString()

                // The request runs on the io scheduler and its result is delivered on the main
                // thread, where the hosting activity is finished.
                maintenanceRespository.audit(Maintenance.PlanAudit().toIt(info))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<CommonResponse<Any>>(this.javaClass) {
                            override fun onNext(response: CommonResponse<Any>?) {
                                // A null response leaves the screen open.
                                if (response == null) return
                                fragment.activity?.finish()
                            }
                        })
            } else {
                Rx.confirmationSingleDialogShow(fragment.childFragmentManager, context.getString(R.string.doc_is_update), context.getString(R.string.ok))
            }
        }
        // Only a confirmed (true) answer sends the delete. After it succeeds, a second dialog must
        // be acknowledged before the activity finishes.
        findViewById<View>(R.id.layout_del).setOnClickListener {
            Rx.confirmationDialog(fragment.childFragmentManager, "确认删除?", fragment.getString(R.string.cancel), fragment.getString(R.string.ok))
                    .subscribe(object : SimpleSubscriber<Boolean>(this@AuditView.javaClass) {
                        override fun onNext(t: Boolean?) {
                            if (t == true) {//删除
                                maintenanceRespository.delete(info.id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : SimpleSubscriber<CommonResponse<Any>>(javaClass) {
                                            override fun onNext(t: CommonResponse<Any>?) {
                                                Rx.confirmationSingleDialog(fragment.childFragmentManager, context.getString(R.string.delete_success), context.getString(R.string.ok))
                                                        .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                                                            override fun onNext(t: Boolean?) {
                                                                fragment.activity?.finish()
                                                            }
                                                        })
                                            }

                                        })
                            }
                        }
                    })
        }
        // Same checks and audit request as save. On success it opens WorkOrderAddActivity with the
        // PlanInfo as the "data" extra instead of finishing the current activity.
        findViewById<View>(R.id.layout_create_workorder).setOnClickListener {

            val isComplete = (findViewById(R.id.layout_doc) as DocView).isAllComplete
            if (isComplete) {
                val doc = (findViewById(R.id.layout_doc) as DocView).doc
                info.docName = doc[2]
                info.docUrl = doc[1]
                info.moreOption = (findViewById(R.id.layout_moreOption) as EditText).text.toString()

                maintenanceRespository.audit(Maintenance.PlanAudit().toIt(info))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<CommonResponse<Any>>(this.javaClass) {
                            override fun onNext(response: CommonResponse<Any>?) {
                                if (response == null) return
                                val intent = Intent(context, WorkOrderAddActivity::class.java)
                                intent.putExtra("data", info as Serializable)
                                fragment.startActivity(intent)
                            }
                        })
            } else {
                Rx.confirmationSingleDialogShow(fragment.childFragmentManager, context.getString(R.string.doc_is_update), context.getString(R.string.ok))
            }
        }
    }

    /**
     * Events are wired first, then the option list is rebuilt, then defaults are filled into info.
     * Each default is applied only when the field is unset, so values already in info are kept.
     */
    fun setData(fragment: Fragment, info: Maintenance.PlanInfo?, mProcOption: SparseArray<WorkOrderProc>?) {
        if (null != info) initEvents(fragment, info)
        if (null != mProcOption) {
            // Cleared before refilling so that repeated setData calls do not duplicate dialog
            // entries.
            procOptionList.clear()
            val size = mProcOption.size()
            // Walks the SparseArray by index and uses keyAt to reach each entry, so the dialog
            // lists options in ascending key order.
            for (i in 0..size - 1) {
                val workOrderProc = mProcOption[mProcOption.keyAt(i)]
                procOptionList.add(DialogItem(workOrderProc.id, workOrderProc.name))
            }
        }
        if (null != info) {
            info.procOption = if (info.procOption > 0) info.procOption else 81
            if (null != mProcOption) {
                // The map is keyed by option id. The label is set only when that id has an entry.
                val workOrderProc = mProcOption[info.procOption]
                if (workOrderProc != null) {
                    (findViewById(R.id.layout_procOption) as TextItemViewLeft).setText(workOrderProc!!.name)
                }
            }

            (findViewById(R.id.layout_procOption) as TextItemViewLeft).setOnClickListener {
                // The dialog shows procOptionList as it is at click time.
                Rx.listDialog(context, "处理意见", procOptionList)
                        .subscribe(object : SimpleSubscriber<DialogItem>(info.javaClass) {
                            override fun onNext(t: DialogItem?) {
                                if (t == null) return
                                // Choosing an option recomputes the end as start plus that
                                // option's plan. For example, a start of 1000 and a plan of 50
                                // give an end of 1050. Without an entry, the end becomes the
                                // current time in seconds.
                                info.procOption = t.id.toInt()
                                (findViewById(R.id.layout_procOption) as TextItemViewLeft).setText(t.name)
                                val workOrderProcOption = mProcOption?.get(info.procOption)
                                info.procEndDate = if (workOrderProcOption != null) {
                                    info.procStartDate + workOrderProcOption!!.plan
                                } else {
                                    (Calendar.getInstance().timeInMillis / 1000L).toInt()
                                }
                                // Refreshes both date labels after the end date changes.
                                initOptionDate(info.procStartDate, info.procEndDate)
                            }
                        })
            }

            (findViewById(R.id.layout_moreOption) as EditText).setText(if (info.moreOption != null) info.moreOption else "")

            // Timestamps are kept as Int seconds, so milliseconds are divided by 1000 before
            // storing.
            info.procStartDate = if (info.procStartDate > 0) info.procStartDate else (Calendar.getInstance().timeInMillis / 1000L).toInt()
            // A positive end date is kept. Otherwise the end is start plus the current option's
            // plan (0 when no entry exists), or simply start when no option map was passed.
            info.procEndDate = if (info.procEndDate > 0) info.procEndDate else if (mProcOption != null) {
                val workOrderProcOption = mProcOption.get(info.procOption)
                info.procStartDate + if (workOrderProcOption != null) workOrderProcOption!!.plan else 0
            } else {
                info.procStartDate
            }

            (findViewById(R.id.layout_procStartDate) as TextView).setOnClickListener { clickProcDate(info, fragment.childFragmentManager) }
            (findViewById(R.id.layout_procEndDate) as TextView).setOnClickListener { clickProcDate(info, fragment.childFragmentManager) }
            // Both labels show only the day (yyyy-MM-dd), even though the stored values carry
            // seconds.
            initOptionDate(info.procStartDate, info.procEndDate)

            // The team load is asynchronous. The label set below shows procTeamname immediately,
            // and onNext overwrites it only when no team was chosen yet.
            getDefaultTeam()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<List<Team>>(info.javaClass) {
                        override fun onNext(t: List<Team>?) {
                            if (t == null) return
                            // An empty result leaves procTeamList and the team fields as they
                            // were.
                            if (t.isEmpty()) return
                            procTeamList.clear()
                            t.forEach { procTeamList.add(DialogItem(it.id, it.name)) }
                            // Only when procTeam is unset (≤ 0) is the first returned team taken
                            // as the default.
                            if (info.procTeam <= 0) {
                                info.procTeamname = t[0].name
                                info.procTeam = t[0].id.toInt()
                                (findViewById(R.id.layout_procTeam) as TextItemViewLeft).setText(info.procTeamname)
                            }
                        }
                    })

            (findViewById(R.id.layout_procTeam) as TextItemViewLeft).setText(info.procTeamname)
            (findViewById(R.id.layout_procTeam) as TextItemViewLeft).setOnClickListener {
                // procTeamList stays empty until getDefaultTeam delivers, so an early click shows
                // an empty dialog.
                Rx.listDialog(context, "团队选择", procTeamList)
                        .subscribe(object : SimpleSubscriber<DialogItem>(info.javaClass) {
                            override fun onNext(t: DialogItem?) {
                                if (t == null) return
                                info.procTeam = t.id.toInt()
                                info.procTeamname = t.name
                                (findViewById(R.id.layout_procTeam) as TextItemViewLeft).setText(t.name)
                            }
                        })
            }

            // procUser is a comma-separated id string. When it is null or empty, it defaults to
            // the current user.
            if (info.procUser == null || info.procUser!!.isEmpty()) {
                info.procUser = sysUser.id.toString()
                info.procUsername = sysUser.name
            }

            (findViewById(R.id.layout_procUser) as TextItemViewLeft).setText(info.procUsername)
            (findViewById(R.id.layout_procUser) as TextItemViewLeft).setOnClickListener {
                // Opens the multi-select picker with the already chosen ids (HAS_LIST) and the
                // current team. The result returns under request code 10086 to onActivityResult.
                val intent = Intent(context, UserPickerActivity::class.java)
                intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER)
                intent.putExtra("HAS_LIST",getProcUsers(info.procUser) as java.io.Serializable)
                intent.putExtra("team", info.procTeam)
                fragment.startActivityForResult(intent, 10086)
            }

            (findViewById(R.id.layout_stat) as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
                when (group.checkedRadioButtonId) {
                    // The checked id maps to isStat 1 or 0. Any other id leaves isStat unchanged.
                    R.id.layout_stat_ok -> info.isStat = 1
                    R.id.layout_stat_on -> info.isStat = 0
                }
            }
            (findViewById(R.id.layout_stat_ok) as RadioButton).isChecked = info.isStat == 1
            (findViewById(R.id.layout_stat_on) as RadioButton).isChecked = info.isStat == 0

            (findViewById(R.id.layout_doc) as DocView).loadDoc(qiniuService, info.docUrl, info.docName)

            // A non-positive auditUser defaults to the current user.
            if (info.auditUser <= 0) {
                info.auditUser = sysUser.id.toInt()
                info.auditUsername = sysUser.name
            }
            (findViewById(R.id.layout_auditUser) as TextItemViewLeft).setText(info.auditUsername)
            (findViewById(R.id.layout_auditUser) as TextItemViewLeft).setOnClickListener {
                // Opens the single-select picker with team -1. The result returns under request
                // code 10071.
                val intent = Intent(context, UserPickerActivity::class.java)
                intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER)
                intent.putExtra("team", -1)
                fragment.startActivityForResult(intent, 10071)

            }

            // A non-positive auditDate defaults to now. It is displayed to the second, and seconds
            // are multiplied by 1000L to get milliseconds.
            info.auditDate = if (info.auditDate > 0) info.auditDate else (Calendar.getInstance().timeInMillis / 1000L).toInt()
            (findViewById(R.id.layout_auditDate) as TextView).setText(TimeUtils.timeFormat(info.auditDate * 1000L, "yyyy-MM-dd HH:mm:ss"))
            (findViewById(R.id.layout_auditDate) as TextView).setOnClickListener {
                clickAuditDate(info, fragment.childFragmentManager)
            }

        }
    }


    /**
     * Backing lists for the two selection dialogs. setData and the team load refill them.
     */
    val procTeamList: MutableList<DialogItem> = ArrayList()
    val procOptionList: MutableList<DialogItem> = ArrayList()
    /**
     * The picker options and callbacks are created on first use and reused on every later click.
     */
    var options: SublimeOptions? = null
    var optionsAuditDate:SublimeOptions? = null

    var datePicker: SublimePickerFragment.Callback? = null
    var datePickerAuditDate: SublimePickerFragment.Callback? = null

    /**
     * Shows a single date-and-time picker that starts from auditDate, or from now when auditDate
     * is unset. The picked value is written back as Int seconds.
     */
    fun clickAuditDate(info: Maintenance.PlanInfo, fragmentManager: FragmentManager) {
        if (null == optionsAuditDate){
            optionsAuditDate = SublimeOptions().setIs24HourView(true).setCanPickDateRange(false).setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER or SublimeOptions.ACTIVATE_TIME_PICKER)
        }
        if (datePickerAuditDate == null) {
            datePickerAuditDate = object : SublimePickerFragment.Callback {
                override fun onCancelled() {

                }

                override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate?,
                                                     hourOfDay: Int,
                                                     minute: Int,
                                                     recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                                                     recurrenceRule: String?) {
                    // A null selection is ignored. Seconds are zeroed, so a stored auditDate
                    // always falls on a whole minute.
                    if (selectedDate == null) return
                    selectedDate?.startDate?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    selectedDate?.startDate?.set(Calendar.MINUTE, minute)
                    selectedDate?.startDate?.set(Calendar.SECOND, 0)
                    val calendar = selectedDate?.startDate
                    calendar?.let {
                        info.auditDate = (it.timeInMillis / 1000L).toInt()
                        (findViewById(R.id.layout_auditDate) as TextView).setText(TimeUtils.timeFormat(it.timeInMillis, "yyyy-MM-dd HH:mm:ss"))
                    }
                }
            }
        }

        // Defaults to now and is replaced by auditDate only when that is positive.
        val time = Calendar.getInstance()
        if (info.auditDate > 0) {
            time.timeInMillis = info.auditDate * 1000L
        }
        // Seeds the picker's time and date from the same Calendar and opens on the date page
        // first.
        optionsAuditDate?.setTimeParams(time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE], true)?.setDateParams(time)?.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
        SublimePickerFragment.show(fragmentManager, optionsAuditDate!!, datePickerAuditDate!!)
    }

    /**
     * Range picker for the processing dates. The start is snapped to 00:00:00 of its day and the
     * end to 23:59:59 of its day, so picking the 3rd through the 5th covers all three whole days.
     */
    fun clickProcDate(info: Maintenance.PlanInfo, fragmentManager: FragmentManager) {
        if (options == null) {
            options = SublimeOptions().setIs24HourView(true).setCanPickDateRange(true).setPickerToShow(SublimeOptions.Picker.DATE_PICKER).setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER)
        }
        if (datePicker == null) {
            datePicker = object : SublimePickerFragment.Callback {
                override fun onCancelled() {

                }

                override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate?,
                                                     hourOfDay: Int,
                                                     minute: Int,
                                                     recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                                                     recurrenceRule: String?) {
                    // When selectedDate is null, neither date changes, but initOptionDate below
                    // still redraws the labels.
                    selectedDate?.startDate?.set(Calendar.HOUR_OF_DAY, 0)
                    selectedDate?.startDate?.set(Calendar.MINUTE, 0)
                    selectedDate?.startDate?.set(Calendar.SECOND, 0)
                    selectedDate?.startDate?.let { info.procStartDate = (it.timeInMillis / 1000L).toInt() }

                    selectedDate?.endDate?.set(Calendar.HOUR_OF_DAY, 23)
                    selectedDate?.endDate?.set(Calendar.MINUTE, 59)
                    selectedDate?.endDate?.set(Calendar.SECOND, 59)
                    selectedDate?.endDate?.let { info.procEndDate = (it.timeInMillis / 1000L).toInt() }
                    initOptionDate(info.procStartDate, info.procEndDate)
                }
            }
        }

        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        // Multiplying by 1000L widens to Long first. For example, 1,700,000,000 × 1000 overflows
        // Int (max 2,147,483,647) but fits in a Long.
        startTime.timeInMillis = info.procStartDate * 1000L
        endTime.timeInMillis = info.procEndDate * 1000L
        options?.setDateParams(startTime, endTime)
        SublimePickerFragment.show(fragmentManager, options!!, datePicker!!)
    }


    /**
     * Turns the comma-separated procUser string into ints. "3,7," splits into "3", "7" and "",
     * dropLastWhile removes the trailing empty piece, and the result is [3, 7]. null gives an
     * empty list. A non-numeric or empty middle piece, as in "3,,7", makes toInt throw
     * NumberFormatException.
     */
    fun getProcUsers(procUser: String?): ArrayList<Int> {
        val list = arrayListOf<Int>()
        procUser?.split(",")?.dropLastWhile { it.isEmpty() }
                ?.forEach { list.add(it.toInt()) }
        return list
    }

    /**
     * Converts the stored seconds to milliseconds and shows both dates as yyyy-MM-dd.
     */
    fun initOptionDate(start: Int, end: Int) {
        (findViewById(R.id.layout_procStartDate) as TextView).setText(TimeUtils.timeFormat(start * 1000L, "yyyy-MM-dd"))
        (findViewById(R.id.layout_procEndDate) as TextView).setText(TimeUtils.timeFormat(end * 1000L, "yyyy-MM-dd"))
    }

    /**
     * Resolves the current company id, then asks for the current user's teams in that company. If
     * that list is null or empty, it falls back to every team of the company.
     */
    fun getDefaultTeam(): Observable<List<Team>> {
        // Written in the first flatMap and read in the second, which runs only after the first has
        // emitted.
        var company = 0L
        return userCompanyManager.currentCompanyId()
                .flatMap { companyId ->
                    company = companyId
                    sysManRepository.teamListOfUser(companyId, sysUser.id)
                }
                .flatMap {
                    if (it == null || it.isEmpty()) {
                        sysManRepository.teamListOfCompany(company)
                    } else {
                        Observable.just(it)
                    }
                }
    }


    /**
     * Must be forwarded from the hosting fragment's onActivityResult. A result other than
     * RESULT_OK is ignored for every request code, including those handed to DocView.
     */
    fun onActivityResult(info: Maintenance.PlanInfo?, fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 10086) {
            // data!! throws if a RESULT_OK result arrives without an Intent.
            val arrayList = data!!.getParcelableArrayListExtra<SysUser>("member_list_bean")
            if (arrayList == null || arrayList.size == 0) {
                return
            }
            val size = arrayList.size
            var ids = ""
            var names = ""
            for (i in 0..size - 1) {
                // Joins without a trailing separator, so users 3 and 7 become "3,7", which
                // getProcUsers can parse back. The label is updated even when info is null.
                if (i == size - 1) {
                    ids += arrayList[i].id
                    names += arrayList[i].name
                } else {
                    ids += arrayList[i].id.toString() + ","
                    names += arrayList[i].name + ","
                }
            }
            (findViewById(R.id.layout_procUser) as TextItemViewLeft).setText(names)
            info?.let {
                info.procUser = ids
            }
            info?.let {
                info.procUsername = names
            }

        } else if (requestCode == 10071) {
            // A missing or empty list returns early. Otherwise only the first user is taken,
            // matching the single-select mode.
            val arrayList = data!!.getParcelableArrayListExtra<SysUser>("member_list_bean")
                    ?: return
            if (arrayList.size == 0) return
            val user = arrayList[0]
            info?.let {
                info.auditUser = user.id.toInt()
            }
            info?.let {
                info.auditUsername = user.name
            }


            (findViewById(R.id.layout_auditUser) as TextItemViewLeft).setText(user.name)
        } else {
            // Every request code other than the two picker codes is handed to DocView, which
            // handles document results.
            val docView = findViewById(R.id.layout_doc) as DocView
            DocView.onResultData(requestCode, data, qiniuService, fragment, docView)
        }
    }
    /**
     * GONE removes the create button from the layout entirely instead of leaving an empty gap.
     */
    fun canAddWorkOrder(canAddWorkOrder:Boolean){
        (findViewById(R.id.layout_create_workorder) as TextView).visibility = if (canAddWorkOrder) View.VISIBLE else View.GONE
    }
}
