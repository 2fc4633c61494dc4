/*
 * Shows one operation ticket and moves it through status values 0 to 3, as an LCE fragment whose
 * presenter comes from the host OperTicketInfoActivity. loadData either asks the presenter to
 * fetch the ticket by the id in the intent or shows a ticket passed in the intent. setData then
 * sets which buttons are visible and enabled for the current status and rebuilds the step rows.
 * Click handlers change presenter.data in place (status and timestamps in epoch seconds) before
 * calling openTicket, start or finish on the presenter, and the response callbacks put the old
 * status back on failure. Pickers, the edit screen and the work-order screens are started for a
 * result, and those results come back through onActivityResult into the presenter.
 */
package com.jalnolin.application.operticket.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity
import com.jalnolin.application.defect.defectcheck.TempBean
import com.jalnolin.application.main.v2.OnBackPressedListener
import com.jalnolin.application.operticket.add.OperTicketAddActivity
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.model.OperTicketSteps
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.utils.NetWorkUtils
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.TextInputView2
import com.jalnolin.common.widget.TextItemViewLeft
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.FullListView
import com.jalnolin.common.widget.listView.ViewHolder
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

import java.io.Serializable
import java.util.Calendar

/**
 * Implements OnBackPressedListener so the host can ask this fragment before leaving, and
 * implements OperTicketInfoView so the presenter can push data and responses back into it.
 */
class OperTicketInfoFragment : MvpLceFragment<LinearLayout, OperTicketInfo, OperTicketInfoView, OperTicketInfoPresenter>(), OperTicketInfoView, OnBackPressedListener {

    @BindView(R.id.et_remark)
    lateinit var etRemark: TextInputView2
    @BindView(R.id.tv_detele)
    lateinit var tvDelete: TextView
    @BindView(R.id.common_end_btn)
    lateinit var commonEndBtn: TextView
    @BindView(R.id.common_save)
    lateinit var commonSave: TextView
    @BindView(R.id.common_start_btn)
    lateinit var commonStartBtn: TextView
    @BindView(R.id.common_back)
    lateinit var commonBack: TextView
    @BindView(R.id.common_delete)
    lateinit var commonDelete: TextView
    @BindView(R.id.linear_steps)
    lateinit var linearSteps: LinearLayout
    @BindView(R.id.linear_open_ticket_time)
    lateinit var linearOpenTicketTime: LinearLayout
    @BindView(R.id.tv_open_ticket_time)
    lateinit var tvOpenTicketTime: TextView
    @BindView(R.id.tc_open_ticket_time)
    lateinit var tcOpenTicketTime: TextClock
    @BindView(R.id.tv_open_ticket_user)
    lateinit var tvOpenTicketUser: TextItemViewLeft
    @BindView(R.id.tv_oper_user)
    lateinit var tvOperUser: TextItemViewLeft

    @BindView(R.id.stationName)
    lateinit var stationName: TextView

    @BindView(R.id.tv_superview_user)
    lateinit var tvSuperviewUser: TextItemViewLeft
    @BindView(R.id.common_create_order)
    lateinit var commonCreateOrder: TextView

    @BindView(R.id.lv_info)
    lateinit var lvInfo: FullListView
    /**
     * Built in onViewCreated over presenter.strinfo, so it is null before then; setData only calls
     * notifyDataSetChanged, so it shows whatever the presenter has put into that list.
     */
    var commonAdapter: CommonAdapter<TempBean>? = null

    /**
     * Holds one CheckBox per step row; createLinearLayout clears and refills it together with the
     * rows so both stay in step, and changeCheckBox walks it to reveal the boxes.
     */
    val stepsView = mutableSetOf<CheckBox>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_oper_ticket_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the edit action never appears.
        setHasOptionsMenu(true)
        // Binding must come before any @BindView field is touched below, or the lateinit fields
        // throw.
        ButterKnife.bind(this, view)
        tvDelete.setText(R.string.show_work_order)
        // The adapter keeps a reference to presenter.strinfo, so the presenter must already exist
        // here, after super.onViewCreated.
        commonAdapter = object : CommonAdapter<TempBean>(getActivity(), R.layout.work_order_details_list_item, presenter.strinfo) {
            override fun convert(viewHolder: ViewHolder, item: TempBean, position: Int) {
                viewHolder.setText(R.id.text, item.text)
                viewHolder.setText(R.id.tv_property_name, item.property)
            }
        }
        lvInfo.setAdapter(commonAdapter)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.fragment_oper_ticket_info, menu)
        menu?.let {
            val actionEdit = it.findItem(R.id.action_edit)
            // The edit item stays hidden until a ticket is loaded; setData calls
            // invalidateOptionsMenu, which runs this method again with data present.
            if (presenter.data == null) {
                actionEdit.isVisible = false
            }
            presenter.data?.let { data ->
                val isShow = activity?.intent?.getBooleanExtra(OperTicketInfoActivity.IntentPassParam.SHOW, false) ?: false
                // Example: status 1, canEdit true and no SHOW extra gives a visible edit item;
                // status 2, or SHOW set to true, hides it.
                actionEdit.isVisible = (data.status in arrayListOf(0, 1)) && presenter.canEdit && !isShow
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_edit -> {
                // Editing needs the network, so offline the user only gets a toast and no screen
                // opens.
                if (!NetWorkUtils.IsNetWorkEnable(this.getContext())) {
                    Toast.makeText(this.context, R.string.network_broken, Toast.LENGTH_SHORT).show()
                } else {
                    var intent = Intent(this.getContext(), OperTicketAddActivity::class.java)
                    // The current ticket is passed as Serializable; the edited result comes back
                    // under REQUEST_CODE_ADD_OPER_TICKET_EDIT in onActivityResult.
                    intent.putExtra(OperTicketAddActivity.IntentPassParam.OPER_TICK, presenter.data as Serializable?)
                    startActivityForResult(intent, RequestCodes.REQUEST_CODE_ADD_OPER_TICKET_EDIT)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun loadData(pullToRefresh: Boolean) {
        // The id defaults to 0 when absent; any id above 0 is fetched through the presenter, and
        // any other value falls back to a ticket object carried in the intent.
        var id = activity?.intent?.getIntExtra(OperTicketInfoActivity.IntentPassParam.OPER_TICKET_ID, 0) ?: 0
        if (id > 0) {
            presenter.loadData(pullToRefresh, id)
        } else {
            var data = activity?.intent?.getSerializableExtra(OperTicketInfoActivity.IntentPassParam.OPEN_TICKET_INFO) as OperTicketInfo
            // On this path no load runs through the presenter; the intent's ticket goes straight
            // into setData.
            setData(data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, including after returning from the edit, picker
        // and work-order screens.
        loadData(false)
    }

    override fun createPresenter(): OperTicketInfoPresenter {
        (activity as OperTicketInfoActivity).operTicketInfoComponenct?.presenter()?.let { return it }
        throw Exception("createPresenter Error OperTicketInfoPresenter")
    }

    /**
     * A null ticket changes nothing on screen.
     */
    override fun setData(data: OperTicketInfo?) {
        data?.let {
            // Rebuilds the options menu so edit visibility follows the new status.
            activity?.invalidateOptionsMenu()
            stationName.text = data.station_name
            commonAdapter?.notifyDataSetChanged()
            var isShow = activity?.intent?.getBooleanExtra(OperTicketInfoActivity.IntentPassParam.SHOW, false) ?: false
            // The link to the work order is shown only when the ticket already has one, that is,
            // work_order above 0.
            tvDelete.visibility = if (data.work_order > 0) View.VISIBLE else View.GONE
            when (data.status) {
                0 -> {
                    commonStartBtn.visibility = View.VISIBLE
                    // Create-order appears only when no work order exists yet, the presenter
                    // allows creating one, and the screen was not opened with SHOW.
                    commonCreateOrder.visibility = if (data.work_order <= 0 && presenter.canCreateWorkOrder && !isShow) View.VISIBLE else View.GONE
                    linearOpenTicketTime.visibility = View.VISIBLE
                    commonStartBtn.text = getString(R.string.oper_open_ticket)
                    commonStartBtn.isEnabled = presenter.canEdit
                    tvOperUser.text = data.operate_user_name
                    tvSuperviewUser.text = data.supervise_user_name
                    tvOpenTicketUser.text = presenter.user.name
                    tvOperUser.visibility = View.VISIBLE
                    tvOpenTicketUser.visibility = View.VISIBLE
                    tvSuperviewUser.visibility = View.VISIBLE
                    var date = Calendar.getInstance()
                    // In status 0 the open time is reset to "now" on every setData call;
                    // milliseconds are divided by 1000, for example 5999 ms becomes 5 s.
                    data.open_ticket_date = (date.timeInMillis / 1000).toInt()
                    // Multiplying the Int seconds by the Long 1000L makes the product a Long, so
                    // it cannot overflow Int before formatting.
                    tvOpenTicketTime.text = TimeUtils.timeFormat(data.open_ticket_date * (1000L), "yyyy.MM.dd HH:mm:ss")
                }
                1 -> {
                    commonCreateOrder.visibility = if (data.work_order <= 0 && presenter.canCreateWorkOrder && !isShow) View.VISIBLE else View.GONE
                    linearOpenTicketTime.visibility = View.GONE
                    tvOperUser.visibility = View.GONE
                    tvOpenTicketUser.visibility = View.GONE
                    tvSuperviewUser.visibility = View.GONE
                    commonSave.text = getString(R.string.finish)
                    commonStartBtn.text = getString(R.string.start)
                    // start_date of 0 or less means not started yet: start is allowed if
                    // presenter.canStart() and finish is off; once started, start is off and
                    // finish takes canStart().
                    if (data.start_date <= 0) {
                        commonStartBtn.isEnabled = presenter.canStart()
                        commonSave.isEnabled = false
                    } else {
                        commonStartBtn.isEnabled = false
                        commonSave.isEnabled = presenter.canStart()
                    }
                    commonSave.visibility = View.VISIBLE
                    commonStartBtn.visibility = View.VISIBLE
                }
                // Statuses 2 and 3 both hide the remark and create-order and show only the back
                // button.
                2 -> {
                    etRemark.visibility = View.GONE
                    commonCreateOrder.visibility = View.GONE
                    commonBack.visibility = View.VISIBLE
                }
                3 -> {
                    commonBack.visibility = View.VISIBLE
                    commonCreateOrder.visibility = View.GONE
                    etRemark.visibility = View.GONE
                }
            }
            // Step rows are rebuilt only when steps exist; with an empty list the rows from an
            // earlier call stay on screen.
            if (data.steps.isNotEmpty()) {
                createLinearLayout(data.steps)
            }
        }
    }

    override fun getRemark(): String? {
        // Gives the remark text to whoever asks through the view interface.
        return etRemark.getText().toString()
    }

    @OnClick(R.id.common_back)
    @Optional
    fun onClickeBack() {
        activity?.finish()
    }

    fun createLinearLayout(steps: List<OperTicketSteps>) {
        // Both the checkbox set and the row views are cleared first, so stepsView never keeps
        // boxes from rows that are gone.
        stepsView.clear()
        linearSteps.removeAllViews()
        if (!steps.isNullOrEmpty()) {
            steps.forEachIndexed { position, it ->
                linearSteps.addView(makeView(position, it))
            }
        }
    }

    fun makeView(position: Int, item: OperTicketSteps): View {
        var view = View.inflate(context, R.layout.oper_ticket_step_checked, null)
        // Renumbers the model's oper_seq from its list position, starting at 1, so the third step
        // gets 3 whatever value it had before.
        item.oper_seq = position + 1
        var tvNumeber = view.findViewById<TextView>(R.id.tv_name)
        tvNumeber.text = item.oper_seq.toString()
        var editText = view.findViewById<EditText>(R.id.et_input)
        editText.setText(item.oper_step)
        editText.setTextColor(ContextCompat.getColor(editText.context, R.color.achart_1_text))
        var checkBox = view.findViewById<CheckBox>(R.id.check_box)
        stepsView.add(checkBox)
        presenter.data?.let {
            // Boxes show only when the ticket is in status 1 and has started; a step with
            // exec_time above 0 shows checked and disabled.
            if (it.status == 1 && it.start_date > 0) {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = item.exec_time > 0
                checkBox.isEnabled = item.exec_time <= 0
            }
        }
        // Returning false leaves the touch unconsumed, so the checkbox's own touch handling still
        // runs.
        checkBox.setOnTouchListener { _, _ -> false }
        view.findViewById<View>(R.id.view_click).let {
            it.setOnClickListener {
                // A short tap only shows a hint toast; it changes no state.
                Toast.makeText(it.context, "操作请长按", Toast.LENGTH_SHORT).show()
            }
            // Steps are toggled only by a long press, which records or clears the execution time
            it.setOnLongClickListener {
                // Writes straight into the step object, so the change lives in the ticket model
                // that was passed to makeView.
                if (!checkBox.isChecked) {
                    checkBox.isChecked = true
                    var date = Calendar.getInstance()
                    item.exec_time = (date.getTimeInMillis() / 1000).toInt()
                } else {
                    checkBox.isChecked = false
                    item.exec_time = 0
                }
                // Returning true consumes the long press, so the short-click toast does not also
                // fire.
                true
            }
        }
        return view
    }

    fun changeCheckBox() {
        // Only makes boxes visible, never hides them, and checks the ticket status again for each
        // box.
        for (view in stepsView) {
            presenter.data?.let {
                if (it.status == 1 && it.start_date > 0) {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    @OnClick(R.id.tv_detele)
    @Optional
    fun onClickTvDelete() {
        val intent = Intent(this.context, WorkOrderDetatilsActivity::class.java)
        // Opens the details of the ticket's work order with task_type 7, started for result under
        // code 10042.
        intent.putExtra("id", presenter.data?.work_order as Serializable?)
        intent.putExtra("task_type", 7)
        startActivityForResult(intent, 10042)
    }

    @OnClick(R.id.common_back)
    @Optional
    fun onClickCommonBack() {
        // Goes through onBackPressed, so a started ticket is sent to presenter.start() before the
        // screen may close.
        onBackPressed()
    }

    @OnClick(R.id.common_create_order)
    @Optional
    fun onClickCreateWorkOrder() {
        // Building a work order needs the network; offline the user gets a toast only.
        if (!NetWorkUtils.IsNetWorkEnable(this.getContext())) {
            Toast.makeText(this.context, R.string.network_broken, Toast.LENGTH_SHORT).show()
        } else {
            var intent = Intent(activity, WorkOrderBuilderActivity::class.java)
            intent.putExtra("order_data", presenter.data as Serializable?)
            // The whole ticket is handed over with create_mode 12, and the result is requested
            // under REQUEST_CODE_WORKORDER_BUILDER.
            intent.putExtra("create_mode", 12)
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_BUILDER)
        }
    }

    @OnClick(R.id.tv_oper_user)
    @Optional
    fun onClickTvOperUser() {
        goSelectOperUser(RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_USER)
    }

    fun goSelectOperUser(requestCodes: Int) {
        // Opens a single-selection picker limited by presenter.getProcUsers(); the chosen user
        // comes back under the given request code.
        val intent = Intent(this.context, UserPickerActivity::class.java)
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER)
        intent.putExtra("HAS_LIST", presenter.getProcUsers() as Serializable?)
        startActivityForResult(intent, requestCodes)
    }

    @OnClick(R.id.tv_superview_user)
    @Optional
    fun onClickTvSuperViewUser() {
        val intent = Intent(this.context, UserPickerActivity::class.java)
        // Same picker in multiple-selection mode for supervisors; onActivityResult joins the
        // chosen users.
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER)
        intent.putExtra("HAS_LIST", presenter.getProcUsers() as Serializable?)
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_SUPERVIEW_USER)
    }

    @OnClick(R.id.common_save)
    @Optional
    fun onClickSave() {
        // Finishing needs canFinish(); status 2 and end_date are set before presenter.finish(),
        // and setFinishResp sets status back to 1 if the server rejects it.
        presenter.data?.let {
            if (it.canFinish()) {
                it.status = 2
                var date = Calendar.getInstance()
                it.end_date = (date.timeInMillis / 1000).toInt()
                presenter.finish()
            } else {
                // When the ticket is incomplete, status and end_date are left unchanged and only a
                // toast is shown.
                Toast.makeText(context, "数据填写不全", Toast.LENGTH_SHORT).show()
            }
        }

    }

    @OnClick(R.id.common_start_btn)
    @Optional
    fun onClickStart() {
        // Status 0 means the ticket is being opened; any other status takes the start path.
        presenter.data?.let {
            if (it.status == 0) {
                // Status, opening user and time are set before canOpenTicket() checks them; if the
                // check fails, status goes back to 0 but the user and time stay set.
                it.status = 1
                it.open_ticket_user = presenter.user.id.toInt()
                var date = Calendar.getInstance()
                it.open_ticket_date = (date.timeInMillis / 1000).toInt()
                if (it.canOpenTicket()) {
                    presenter.openTicket()
                } else {
                    it.status = 0
                    Toast.makeText(context, "数据填写不全", Toast.LENGTH_SHORT).show()
                }
            } else {
                // start_date is set only once, so pressing start again keeps the first start time.
                if (it.start_date <= 0) {
                    var date = Calendar.getInstance()
                    it.start_date = (date.timeInMillis / 1000).toInt()
                }
                presenter.start()
            }
        }
    }

    /**
     * On success a confirmation dialog follows the toast: false from onNext closes the screen,
     * true hands the ticket to presenter.nodeData; on failure status goes back to 0 so the open
     * button works again.
     */
    override fun setOpenTicketResp(t: CommonResponse<Any>?) {
        t?.let {
            if (it.success) {
                Toast.makeText(context, "开票成功", Toast.LENGTH_SHORT).show()
                Rx.confirmationDialog(fragmentManager, "开票成功,返回还是继续操作?", "返回", "继续")
                        .subscribe(object : SimpleSubscriber<Boolean>(OperTicketInfoFragment::class.java) {
                            override fun onNext(isCancle: Boolean?) {
                                isCancle?.let {
                                    if (!it) {
                                        activity?.finish()
                                    } else {
                                        presenter.data?.let {
                                            presenter.nodeData(it)
                                        }
                                    }
                                }
                            }
                        })
            } else {
                presenter.data?.status = 0
                Toast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Success closes the screen; failure puts status back to 1, undoing the status 2 set in
     * onClickSave so finish can be tried again.
     */
    override fun setFinishResp(t: CommonResponse<Any>?) {
        t?.let {
            if (it.success) {
                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show()
                activity?.finish()
            } else {
                presenter.data?.status = 1
                Toast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On success the start button shows the executing text and locks, step boxes are revealed and
     * finish is enabled; failure leaves the buttons as they were.
     */
    override fun setStartResp(t: CommonResponse<Any>?) {
        t?.let {
            if (it.success) {
                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show()
                commonStartBtn.text = getString(R.string.executing)
                commonStartBtn.isEnabled = false
                changeCheckBox()
                commonSave.isEnabled = true
            } else {
                Toast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        // Falls back to the unknown-error string when the exception is null or has no message.
        return e?.localizedMessage ?: getString(R.string.unknow)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or other result codes are ignored for every request.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_USER -> {
                    data?.let {
                        val mList: ArrayList<SysUser>?;
                        mList = data.getParcelableArrayListExtra<SysUser>("member_list_bean")
                        // An empty or missing selection leaves the current operator unchanged.
                        if (mList == null || mList.size == 0) {
                            return@let
                        }
                        // Only the first user of a single-picker result is used, as both the shown
                        // name and the id given to the presenter.
                        tvOperUser.text = mList.get(0).name
                        presenter.setTvOperUser(mList.get(0).name, mList.get(0).id.toInt())
                    }
                }
                RequestCodes.REQUEST_CODE_SELECT_USER_FROM_OPER_SUPERVIEW_USER -> {
                    data?.let {
                        val mList: ArrayList<SysUser>?;
                        mList = data.getParcelableArrayListExtra<SysUser>("member_list_bean")
                        if (mList == null || mList.size == 0) {
                            return@let
                        }
                        // Names and ids are joined with commas, for example users (A, 3) and (B,
                        // 7) give "A,B" and "3,7"; the separator check looks only at names.
                        var names: StringBuffer = StringBuffer();
                        var ids: StringBuffer = StringBuffer();
                        for (bean in mList) {
                            if (names.isNotEmpty()) {
                                names.append(",");
                                ids.append(",");
                            }
                            names.append(bean.name);
                            ids.append(bean.id);
                        }
                        tvSuperviewUser.text = names.toString()
                        presenter.setTvSuperviewUser(names.toString(), ids.toString())
                    }
                }
                RequestCodes.REQUEST_CODE_ADD_OPER_TICKET_EDIT -> {
                    data?.let {
                        // Reloads the ticket from the presenter using the id of the edited ticket
                        // that was returned.
                        var opertTickInfo = it.getSerializableExtra(OperTicketInfoActivity.IntentPassParam.OPEN_TICKET_INFO)
                        opertTickInfo?.let {
                            presenter.loadData(false, (it as OperTicketInfo).id)
                        }
                    }
                }
            }
        }
    }

    /**
     * For a started ticket in status 1, presenter.start() is called first; offline, a dialog
     * appears and false is returned, and the activity finishes only if onNext gets true; every
     * other case returns true.
     */
    override fun onBackPressed(): Boolean {
        presenter?.let {
            presenter.data?.let {
                if (it.status == 1 && it.start_date > 0) {
                    presenter.start()
                    if (!NetWorkUtils.IsNetWorkEnable(this.context)) {
                        Rx.confirmationDialog(childFragmentManager, "没有网络,确认退出?", getString(R.string.cancel), getString(R.string.sure))
                                .subscribe(object : SimpleSubscriber<Boolean>(OperTicketInfoFragment::class.java) {
                                    override fun onNext(isCancle: Boolean?) {
                                        if (isCancle == true) {
                                            activity?.finish()
                                        }
                                    }
                                })
                        return false
                    }
                    return true
                }
            }
        }
        return true;
    }

}
