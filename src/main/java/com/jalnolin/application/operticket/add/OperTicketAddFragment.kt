/*
 * Builds the screen for creating or editing an operation ticket and copies what the user enters
 * into the presenter's ticket before saving. On start, loadData reads the host activity's intent
 * to choose add or edit mode. It then asks the presenter for data, which comes back through
 * setData to fill the fields and build one row per step. Pickers for dates, users and stations
 * report through SublimePicker callbacks and onActivityResult, and each pushes its choice into the
 * presenter. Step rows are kept in stepList and stepMap and stay in sync with the layout. Save,
 * back and the system back key all pass through isChanged, noSave and isAdd.
 */
package com.jalnolin.application.operticket.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.appeaser.sublimepickerlibrary.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity
import com.jalnolin.application.main.v2.OnBackPressedListener
import com.jalnolin.application.operticket.info.OperTicketInfoActivity
import com.jalnolin.application.station.picker2.StationPickActivity2
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.OperTicket
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.model.OperTicketSteps
import com.jalnolin.common.model.Station
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.TextInputView2
import com.jalnolin.common.widget.TextItemViewLeft
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Must be hosted by OperTicketAddActivity, because createPresenter casts the activity to that type
 * to reach its injected component.
 */
class OperTicketAddFragment : MvpLceFragment<LinearLayout, OperTicketInfo, OperTicketAddView, OperTicketAddPresenter>(), OperTicketAddView, OnBackPressedListener {

    @BindView(R.id.common_back) lateinit var commonBack: TextView
    @BindView(R.id.common_save) lateinit var commonSave: TextView
    @BindView(R.id.common_delete) lateinit var commonDelete: TextView
    @BindView(R.id.common_start_btn) lateinit var commonStartBtn: TextView
    @BindView(R.id.common_end_btn) lateinit var commonEndBtn: TextView
    @BindView(R.id.tv_code) lateinit var tvCode: TextItemViewLeft
    @BindView(R.id.tv_oper_type) lateinit var tvOperType: TextItemViewLeft
    @BindView(R.id.et_command_user) lateinit var etCommandUser: TextInputView2
    @BindView(R.id.et_receive_user) lateinit var etReceiveUser: TextInputView2
    @BindView(R.id.tv_proc_date) lateinit var tvProcDate: TextItemViewLeft
    @BindView(R.id.tv_oper_user) lateinit var tvOperUser: TextItemViewLeft
    @BindView(R.id.tv_superview_user) lateinit var tvSuperviewUser: TextItemViewLeft
    @BindView(R.id.tv_duty_user) lateinit var tvDutyUser: TextItemViewLeft
    @BindView(R.id.tv_work_order) lateinit var tvWorkrder: TextItemViewLeft
    @BindView(R.id.tc_create_time) lateinit var tcCreateTime: TextClock
    @BindView(R.id.tv_bind_station) lateinit var tvBindStation: TextItemViewLeft
    @BindView(R.id.et_task_content) lateinit var etTaskContent: TextInputView2
    @BindView(R.id.et_remark) lateinit var etRemark: TextInputView2
    @BindView(R.id.tv_create_time) lateinit var tvCreateTime: TextView
    @BindView(R.id.linear_steps) lateinit var linearSteps: LinearLayout
    @BindView(R.id.scroll_view) lateinit var mScrollView: ScrollView
    @BindView(R.id.tv_add) lateinit var tv_add: TextView

    val enableList: MutableList<View> = ArrayList()
    var editEnable: Boolean = false;
    /**
     * Holds the step objects in insertion order, which is also their display order;
     * clickOommonSave copies it into the ticket's steps list.
     */
    val stepList: MutableSet<OperTicketSteps> = LinkedHashSet()
    /**
     * Maps each step to the TextView that shows its number, so the rows can be renumbered after a
     * deletion without searching the layout.
     */
    val stepMap: MutableMap<OperTicketSteps, View> = LinkedHashMap()
    private var procCommandDatePicker: CommandDatePicker? = null
    private var procDatePicker: EndDatePicker? = null
    var procOptions: SublimeOptions? = null
    var procCommandOptions: SublimeOptions? = null
    /**
     * True when creating a ticket and false when editing one. It decides whether new steps get a
     * ticket id, whether create_date is stamped, and which branch onBackPressed takes.
     */
    var isAdd: Boolean = true;
    internal var datas: List<OperTicket> = ArrayList()
    /**
     * Set once a save succeeds, a confirmed back press happens, or the first back press in add
     * mode occurs; afterwards onBackPressed stops saving or asking.
     */
    var noSave: Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_oper_ticket_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        tv_add.visibility = View.VISIBLE
        loadData(false)

    }

    override fun loadData(pullToRefresh: Boolean) {
        // Both extras are read on every load. OPER_TICK_ADD is checked first, so when both are
        // present the screen stays in add mode.
        val operTicketInfo = activity?.intent?.getSerializableExtra(OperTicketAddActivity.IntentPassParam.OPER_TICK)
        val operTicketInfoAdd = activity?.intent?.getSerializableExtra(OperTicketAddActivity.IntentPassParam.OPER_TICK_ADD)
        if (operTicketInfoAdd != null) {
            isAdd = true
            // Only the ticket id from the extra is passed on, and the presenter loads the ticket
            // by that id.
            presenter.loadData(false, (operTicketInfoAdd as OperTicketInfo).id)
        } else if (operTicketInfo != null) {
            activity?.setTitle(getString(R.string.oper_ticket_edit))
            isAdd = false
            // In edit mode the passed ticket becomes the presenter's working object, and later
            // saves write into this same instance.
            presenter.addOperTicketInfo = operTicketInfo as OperTicketInfo
            presenter.newData()
        } else {
            isAdd = true
            presenter.newData()
        }
    }

    override fun createPresenter(): OperTicketAddPresenter {
        val addComponent = (activity as OperTicketAddActivity).operTicketDetailsComponenct;
        // Throws instead of returning null when the activity has no component, so the fragment
        // cannot run without a presenter.
        return addComponent?.presenter() ?: throw Exception("create Error: OperTicketDetailsPresenter")
    }
    @OnClick(R.id.tv_add) fun clickTvAdd() {
        val steps: OperTicketSteps = OperTicketSteps()
        // This value is overwritten in makeView with index + 1. With two existing steps,
        // stepList.size is 2, so the new step ends up numbered 3.
        steps.oper_seq = stepList.size
        if (!isAdd) {
            // Only edited tickets have an id to link to. A missing id falls back to 0.
            steps.oper_ticket = presenter.addOperTicketInfo?.id ?: 0
        }
        linearSteps.addView(makeView(stepList.size, steps))
        // Scrolls so that the newly appended step row is in view.
        mScrollView.fullScroll(ScrollView.FOCUS_DOWN)
    }
    @OnClick(R.id.tc_create_time, R.id.tv_create_time) fun onClickCommandDate() {
        // The options and callback are created on the first tap and reused afterwards. The date is
        // reset to the current moment each time the picker opens.
        if (procCommandOptions == null) {
            procCommandOptions = SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                    .setDisplayOptions(3)
        }
        if (procCommandDatePicker == null) {
            procCommandDatePicker = CommandDatePicker()
        }
        val c = Calendar.getInstance()
        procCommandOptions?.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                ?.setDateParams(c,c)
        // Both `!!` are safe at this point because the two fields were filled just above if they
        // were null.
        SublimePickerFragment.show(fragmentManager,procCommandOptions!!,procCommandDatePicker!!)
    }
    @OnClick(R.id.tv_oper_type) fun onClickOperType() {
        // The dialog lists the presenter's dialogItem entries. Only a non-null choice updates the
        // label and the ticket type.
        Rx.listDialog(context, getString(R.string.type), presenter.dialogItem)
                .subscribe(object : SimpleSubscriber<DialogItem>(OperTicketAddFragment::class.java) {
                    override fun onNext(dialogItem: DialogItem?) {
                        if (dialogItem != null) {
                            tvOperType.setText(dialogItem.name)
                            presenter.setType(dialogItem.id)
                        }
                    }
                })

    }
    @OnClick(R.id.tv_bind_station) fun onclickBindStation() {
        // The picked station comes back in onActivityResult under REQUEST_CODE_PICKER_STATION.
        StationPickActivity2.skipToPickStationByCompany(this,false,StationPickActivity2.PICK_BY_USER_COMPANY)
    }
    @OnClick(R.id.tv_proc_date) fun onClickTvProcDate() {
        if (procOptions == null) {
            procOptions = SublimeOptions()
                    .setIs24HourView(false)
                    .setCanPickDateRange(false)
                    .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                    .setDisplayOptions(3)
        }
        if (procDatePicker == null) {
            procDatePicker = EndDatePicker()
        }
        val c = Calendar.getInstance()
        // The presenter stores the processing date in seconds, and it is multiplied by 1000 for
        // Calendar. The picker then opens on the stored date and time instead of on the current
        // time.
        c.timeInMillis = presenter.getProcDate() * 1000L
        procOptions?.setTimeParams(
                (c.get(Calendar.HOUR_OF_DAY)),
                (c.get(Calendar.MINUTE)),
                true)
                ?.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                ?.setDateParams(c,c)
        SublimePickerFragment.show(fragmentManager,procOptions!!,procDatePicker!!)
    }
    @OnClick(R.id.tv_oper_user) fun onClickTvOperUser() {
        goSelectOperUser(RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_USER)
    }

    /**
     * Opens the user picker in single-select mode and passes along the presenter's current process
     * users. The request code tells onActivityResult which field (operator, supervisor or duty
     * user) receives the result.
     */
    fun goSelectOperUser(requestCodes:Int) {
        val it = Intent(context, UserPickerActivity::class.java)
        it.putExtra("USER_PICKER_MODEL" , UserPickerActivity.USER_SINGLE_PICKER)
        it.putExtra("HAS_LIST", presenter.getProcUsers() as Serializable)
        startActivityForResult(it, requestCodes)

    }

    @OnClick(R.id.tv_superview_user) fun onClickTvSuperViewUser() {
        goSelectOperUser(RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_SUPERVIEW_USER)
    }
    @OnClick(R.id.tv_duty_user) fun onClickTvDutyUser() {
        goSelectOperUser(RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_DUTY_USER)
    }


    /**
     * A null ticket leaves the screen as it is. Dates are stored as seconds and converted to
     * milliseconds before formatting.
     */
    override fun setData(data: OperTicketInfo?) {
        if (data != null) {
            tvCode.text = data.code
            tvOperType.text = presenter.getOperTypeDesc(data.type)
            etCommandUser.text = data.command_user
            etReceiveUser.text = data.receive_user
            tvProcDate.text = TimeUtils.timeFormat(data.proc_date * 1000L, "yyyy.MM.dd HH:mm:ss")
            tvDutyUser.text = data.duty_user_name
            tvBindStation.text = data.station_name
            etTaskContent.text = data.content
            etRemark.text = data.remark
            tvCreateTime.text = TimeUtils.timeFormat(data.command_date * 1000L, "yyyy.MM.dd HH:mm:ss")
            // Rebuilding the step rows also refills stepList and stepMap through makeView.
            if (data.steps != null) {
                createLinearLayout(data.steps)
            }
            // Both modes make back and save visible and enabled.
            if (isAdd) {
                commonBack.visibility = View.VISIBLE
                commonBack.isEnabled = true
                commonSave.visibility = View.VISIBLE
                commonSave.isEnabled = true
            } else {
                commonBack.visibility = View.VISIBLE
                commonBack.isEnabled = true

                commonSave.visibility = View.VISIBLE
                commonSave.isEnabled = true
            }
        }
    }
    /**
     * The confirmation dialog is shown in add and edit mode. With no detected change the screen closes
     * at once.
     */
    @OnClick(R.id.common_back) fun commonBack() {
        if (isChanged()) {
            // The subscriber only finishes the activity when the user confirms. A cancel or null
            // result leaves the screen open.
            Rx.confirmationDialog(fragmentManager, "数据有更改，确认返回?", getString(R.string.cancel), getString(R.string.sure))
                    .subscribe(object : SimpleSubscriber<Boolean>(OperTicketAddFragment::class.java) {
                        override fun onNext(aBoolean: Boolean?) {
                            if (aBoolean != null) {
                                if (aBoolean!!) {
                                    activity?.finish()
                                }
                            }
                        }
                    })
        } else {
            activity?.finish()
        }
    }

    /**
     * Tests only whether the fields are empty, not whether they differ from the loaded ticket.
     * Returns true as soon as any listed text field or stepList has content. For example, with
     * only the remark set to "x", every earlier check passes and the remark branch returns true.
     * The station, type and dates are not considered.
     */
    fun isChanged(): Boolean {
        if (etCommandUser.text.isNullOrEmpty()) {
            if (etReceiveUser.text.isNullOrEmpty()) {
                if (tvOperUser.text.isNullOrEmpty()) {
                    if (tvSuperviewUser.text.isNullOrEmpty()) {
                        if (tvDutyUser.text.isNullOrEmpty()) {
                            if (stepList.isEmpty()) {
                                if (etTaskContent.text.isNullOrEmpty()) {
                                    if (etRemark.text.isNullOrEmpty()) {
                                        return false
                                    } else {
                                        return true
                                    }
                                } else {
                                    return true
                                }
                            } else {
                                return true
                            }
                        } else {
                            return true
                        }
                    } else {
                        return true
                    }
                } else {
                    return true
                }
            } else {
                return true
            }
        } else {
            return true
        }
    }

    @OnClick(R.id.common_save) fun clickOommonSave() {
        val addOper = presenter.addOperTicketInfo;
        if (addOper != null) {
            // The TextClock stays visible until a command date is picked (CommandDatePicker hides
            // it). If no date was picked, the command date becomes the current time. Millisecond
            // time is divided by 1000, so 5999 ms becomes 5 s.
            if (tcCreateTime.visibility == View.VISIBLE) {
                val c = Calendar.getInstance()
                addOper!!.command_date = (c.timeInMillis / 1000).toInt()
            }
            addOper!!.content = etTaskContent.text.toString()
            addOper!!.command_user = etCommandUser.text.toString()
            addOper!!.receive_user = etReceiveUser.text.toString()
            addOper!!.remark = etRemark.text.toString()
            // The copy keeps the set's order and the text typed into each row, because each row's
            // TextWatcher has already written its text into its step object.
            addOper!!.steps = ArrayList(stepList)
            // The ticket's own canAdd decides whether it is complete. When it returns false,
            // nothing is sent to the presenter and the screen stays open.
            if (!isCanSave(addOper!!)) {
                Toast.makeText(context, "数据不全,无法保存", Toast.LENGTH_SHORT).show();
                return
            } else {
                if (isAdd) {
                    val c = Calendar.getInstance()
                    // The creation time is stamped only for new tickets, so editing keeps the
                    // original value.
                    addOper!!.create_date = (c.timeInMillis / 1000).toInt()
                }
                // The presenter answers through setSaveSuccess/setSaveFailed or
                // setUpdSuccess/setUpdFailed.
                presenter.save(isAdd, addOper!!)
            }

        }

    }

    override fun setUpdFailed() {
        Toast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show();
    }

    override fun setUpdSuccess() {
        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
        // The activity's launching intent is reused as the result data. Nothing is returned and
        // the screen stays open if the activity or its intent is absent.
        val it = activity?.intent
        if (it != null) {
            it.putExtra(OperTicketInfoActivity.IntentPassParam.OPEN_TICKET_INFO, presenter.addOperTicketInfo as Serializable?)
            activity?.setResult(Activity.RESULT_OK, it)
            activity?.finish()
        }
    }

    fun isCanSave(operTicketInfo: OperTicketInfo): Boolean {
        return operTicketInfo.canAdd()
    }

    override fun setSaveSuccess() {
        Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
        // Marking the screen as saved stops a later back press in add mode from saving again.
        noSave = true
        activity?.finish()
    }

    override fun setSaveFailed() {
        Toast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show();

    }

    inner class CommandDatePicker : SublimePickerFragment.Callback {
        override fun onCancelled() {
        }

        /**
         * Merges the chosen day with the chosen hour and minute and stores the result in seconds.
         * Seconds are not cleared here, unlike in EndDatePicker.
         */
        override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate
                                             , hourOfDay: Int, minute: Int
                                             , recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?
                                             , recurrenceRule: String?) {
            var startDateTime = selectedDate.startDate
            var endDateTime = selectedDate.endDate
                startDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                startDateTime.set(Calendar.MINUTE, minute);
            var time = startDateTime.timeInMillis / 1000
            // Replacing the live clock with fixed text also tells clickOommonSave to keep this
            // date instead of stamping the current time.
            tcCreateTime.visibility = View.GONE
            tvCreateTime.visibility = View.VISIBLE
            tvCreateTime.text = TimeUtils.timeFormat(time * 1000L, "yyyy.MM.dd HH:mm:ss")
            presenter.setCommandDate(time)
        }
    }

    inner class EndDatePicker : SublimePickerFragment.Callback {
        override fun onCancelled() {

        }

        override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate
                                             , hourOfDay: Int, minute: Int, recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?, recurrenceRule: String?) {
            var startDateTime = selectedDate.startDate
            var endDateTime = selectedDate.endDate
                startDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                startDateTime.set(Calendar.MINUTE, minute);
                // Seconds are cleared, so the processing date always falls on a whole minute.
                startDateTime.set(Calendar.SECOND, 0);
            var time = startDateTime.timeInMillis / 1000
            tvProcDate.text = TimeUtils.timeFormat(time * 1000L, "yyyy.MM.dd HH:mm:ss")
            presenter.setProcDate(time)
        }
    }

     /**
      * Row i is numbered i + 1, so a list with three steps shows 1, 2 and 3.
      */
     fun createLinearLayout(steps: List<OperTicketSteps>) {
        if (steps.isNotEmpty()) {
            for ((i, item) in steps.withIndex()) {
                linearSteps.addView(makeView(i, item))
            }
        }
    }

    /**
     * Registers the step in stepList and stepMap, inflates a row, and binds the number, the
     * editable text and a delete handle to it. The row is returned for the caller to add to
     * linearSteps.
     */
    fun makeView( index: Int,item:OperTicketSteps): View {
        stepList.add(item)
        val view = View.inflate(context, R.layout.oper_ticket_step, null)
        // Numbering is 1-based: index 0 gives oper_seq 1.
        item.oper_seq = index+1
        var tvName: TextView = view.findViewById(R.id.tv_name)
        stepMap.put(item, tvName)
        tvName.text = item.oper_seq.toString()
        var etInput: EditText = view.findViewById(R.id.et_input)
        etInput.setText(item.oper_step)
        // Writes every edit straight into the step object, so saving does not need to read the row
        // views. Null text is stored as an empty string.
        etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                item.oper_step = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        var ivImage: ImageView = view.findViewById(R.id.iv_image)
        ivImage.visibility = View.VISIBLE
        ivImage.setOnClickListener {
            // A short tap only shows a hint, so a step cannot be deleted by accident.
            Toast.makeText(ivImage.context, "删除请长按", Toast.LENGTH_SHORT).show()
        }
        ivImage.setOnLongClickListener {
            // The step is removed from the set, the map and the layout together, so all three stay
            // consistent.
            stepList.remove(item)
            stepMap.remove(item)
            linearSteps.removeView(view)
            // renumber the remaining steps
            stepList.forEachIndexed { index, oper ->
                oper.oper_seq = index + 1
                (stepMap[oper] as TextView).text = oper.oper_seq.toString()
            }
            // Returning true consumes the long press, so the short-click hint does not also
            // appear. After deleting step 2 of steps 1, 2 and 3, the old step 3 is renumbered to
            // 2.
            true
        }
        return view
    }
    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {

        // Falls back to a generic string when there is no throwable or it has no localized
        // message.
        return e?.localizedMessage ?: getString(R.string.unknow)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and any other result code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCodes.REQUEST_CODE_PICKER_STATION -> {
                    val station = data?.getParcelableExtra<Station?>("SELECTED_STATION")
                    if (station == null) {
                        // A successful result without a station shows a warning, and the station
                        // already bound stays unchanged.
                        Toast.makeText(context, "无效的站点", Toast.LENGTH_SHORT).show()
                    } else {
                        tvBindStation.setText(station.name)
                        presenter.setStation(station)
                    }
                }
                RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_USER -> {
                    val listBeen = data?.getParcelableArrayListExtra<SysUser>("member_list_bean")
                    // Single-select mode is used, so only the first returned user is taken. An
                    // empty or missing list leaves the field unchanged. The user's id is converted
                    // to Int before it is stored.
                    if (listBeen != null && listBeen.size != 0) {
                        tvOperUser.text = listBeen[0].name
                        presenter.setTvOperUser(listBeen[0].id.toInt())
                    }

                }
                RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_SUPERVIEW_USER -> {
                    val listBeen = data?.getParcelableArrayListExtra<SysUser>("member_list_bean")
                    if (listBeen != null && listBeen.size != 0) {
                        tvSuperviewUser.text = listBeen[0].name
                        presenter.setTvSuperviewUser(listBeen[0].id.toInt())
                    }
                }
                RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_DUTY_USER -> {
                    val listBeen = data?.getParcelableArrayListExtra<SysUser>("member_list_bean")
                    if (listBeen != null && listBeen.size != 0) {
                        tvDutyUser.text = listBeen[0].name
                        presenter.setTvDutyUser(listBeen[0].id.toInt())
                    }
                }
            }
        }

    }

    /**
     * In edit mode, a confirmation is shown only when fields are non-empty and nothing was saved,
     * and false is returned while it is open. In add mode, the first back press hands the ticket
     * to the same save as the save button, or finishes if there is none. noSave makes later presses skip that.
     */
    override fun onBackPressed(): Boolean {
        if (!isAdd) {
            if (isChanged()) {
                if (!noSave) {
                    Rx.confirmationDialog(fragmentManager, "数据有更改，确认返回?", getString(R.string.cancel), getString(R.string.sure))
                            .subscribe(object : SimpleSubscriber<Boolean>(OperTicketAddFragment::class.java) {
                                override fun onNext(aBoolean: Boolean?) {
                                    if (aBoolean != null) {
                                        if (aBoolean!!) {
                                            noSave = true
                                            activity?.finish()
                                        }
                                    }
                                }
                            })
                    // Returns false while the confirmation dialog is open. The finish happens
                    // later from the subscriber if the user confirms.
                    return false
                } else {
                    return true
                }
            } else {
                return true
            }
        } else {
            if (!noSave) {
                // The flag is set before saving, so a second back press returns true even when the
                // first save was stopped by failed validation.
                noSave = true
                var addInfo = presenter.addOperTicketInfo;
                if (addInfo != null) {
                    clickOommonSave()
                } else {
                    activity?.finish()
                }
            }
            return true
        }
    }

    /**
     * Returns the current text of the remark field, whether or not it has been saved.
     */
    override fun getRemark(): String? {
        return etRemark.text.toString()
    }

}
