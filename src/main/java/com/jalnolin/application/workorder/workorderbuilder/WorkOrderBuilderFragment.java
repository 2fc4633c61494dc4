/*
 * Base fragment for the screen that creates or edits a work order. It picks a concrete subclass
 * from the launching intent, shows the order held in the presenter's container, and lets the user
 * choose the executing team, executors, handling opinion and planned start and end times before
 * sending the order through the presenter. The EDIT extra separates the two flows: edit mode
 * copies the passed WorkOrder into the container and swaps cancel and submit for delete and save.
 * Pickers and dialogs write straight into mContainer.workOrder, which keeps times in seconds and
 * multiplies them by 1000 only for display. A save either inserts directly or first runs a
 * check-in activity and passes the id it returns to the insert.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderOrderFragment;
import com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderOrderFragment;
import com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderOrderFragment;
import com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderOrderFragment;
import com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderFragment;
import com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderOrderFragment;
import com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderOrderFragment;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.LoadingDialogView;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.docview.Doc;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.FullListView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;

/**
 * ScrollView is the content view of Mosby's load-content-error fragment and M is the model handed
 * to setData; the presenter P and view V are both typed on that same M.
 */
@SuppressWarnings({"unchecked", "WrongConstant"})
public abstract class WorkOrderBuilderFragment<M extends WorkOrderBuilderContainer, V extends WorkOrderBuilderView<M>,
        P extends WorkOrderBuilderPresenter<V, M>>
        extends MvpLceFragment<ScrollView, M, V, P>
        implements BaseActivity.BackPressedCallback {

    // Intent extra keys. EDIT holds a boolean that selects the edit flow, WORK_ORDER the
    // parcelable order read in that flow, and CREATE_MODE one of the MODE_ values below.
    public static final String CREATE_MODE = "create_mode";
    public static final String EDIT = "edit";
    public static final String WORK_ORDER = "work_order";
    public static final String INSPECTION_STATION_RECORD = "inspection_station_record";
    public static final String WORK_ORDER_RECORDS = "work_order_records";
    public static final String STATIONID = "stationid";
    public static final String DEFECT_ID = "defect_id";
    public static final String ORDER_DATA = "order_data";
    // Create modes mostly come in with-data and no-data pairs; getInstance maps each pair, and
    // MODE_FOLLOW_BY_EVENT together with MODE_FOLLOW, to one shared subclass.
    public static final int MODE_DEFECT_WITH_DATA = 1;
    public static final int MODE_DEFECT_NO_DATA = 2;
    public static final int MODE_EVENT_WITH_DATA = 3;
    public static final int MODE_EVENT_NO_DATA = 4;
    public static final int MODE_FOLLOW = 5;
    public static final int MODE_TROUBLE_WITH_DATA = 6;
    public static final int MODE_TROUBLE_NO_DATA = 7;
    public static final int MODE_ELECTRICAL_TEST_WITH_DATA = 8;
    public static final int MODE_ELECTRICAL_TEST_NO_DATA = 9;
    public static final int MODE_ADD_INSPECTION = 10;
    public static final int MODE_ADD_INSPECTION_NO_DATA = 11;
    public static final int MODE_ADD_OPER_TICKET = 12;
    public static final int MODE_ADD_OPER_TICKET_WITH_NO_DATA = 13;
    public static final int MODE_FOLLOW_BY_EVENT = 15;

    // Result extra telling the caller whether an order was saved; it always carries the current
    // value of the change field.
    public static final String HAS_CHANGE = "change";
    private final static Logger mLogger = Logger.getLogger(WorkOrderBuilderFragment.class);
    // Shared form model, taken from the presenter in onViewCreated. The team, executor, opinion
    // and date handlers write their choices into its workOrder, and the save path reads it from
    // there.
    public M mContainer;

    // @Nullable lets ButterKnife skip an id the inflated layout lacks instead of throwing; many
    // methods below still use these views without a null check, so they assume the layout contains
    // them.
    @Nullable
    @BindView(R.id.doc_view)
    public
    DocView docView;
    // Read once from the launching intent in onViewCreated; onBackPressed uses it to pick which
    // discard prompt to show.
    public boolean mEdit;
    // When this box is ticked at save time, the save runs check-in first and inserts only from the
    // check-in result.
    @Nullable
    @BindView(R.id.checkBoxCheckin)
    public
    CheckBox layoutCheckin;

    @Nullable
    @BindView(R.id.tv_delete)
    public
    TextView tv_delete;

    @Nullable
    @BindView(R.id.linear_layout_record)
    public
    LinearLayout linear_layout_record;
    @Nullable
    @BindView(R.id.linear_layout_list)
    public
    LinearLayout linear_layout_list;

    @Nullable
    @BindView(R.id.linear_foot)
    public
    LinearLayout linear_foot;

    @Nullable
    @BindView(R.id.list_defect_record)
    public
    FullListView listDefectRecord;
    @Nullable
    @BindView(R.id.frame_date_calendar)
    public
    FrameLayout frame_date_calendar;

    @Nullable
    @BindView(R.id.tv_defect_record)
    public
    TextView tvDefectRecord;
    // Hidden once setData or the create-time picker writes a formatted time into tv_create_time.
    @Nullable
    @BindView(R.id.tc_create_time)
    public
    TextClock tc_create_time;
    @Nullable
    @BindView(R.id.frame_station_list)
    public
    FrameLayout frame_station_list;

    @Nullable
    @BindView(R.id.tv_add_defect)
    public
    TextView tvAddDefect;

    @Nullable
    @BindView(R.id.tv_submit)
    public
    TextView tvSubmit;
    @Nullable
    @BindView(R.id.tv_empty_view)
    public
    TextView tvEmptyView;
    @Nullable
    @BindView(R.id.linear_layout_trouble)
    public
    LinearLayout linear_layout_trouble;
    @Nullable
    @BindView(R.id.linear_layout_trouble_dispose)
    public
    LinearLayout linear_layout_trouble_dispose;
    @Nullable
    @BindView(R.id.tv_execute_team)
    public
    TextItemViewLeft tv_execute_team;
    @Nullable
    @BindView(R.id.tv_execute_user)
    public
    TextItemViewLeft tv_execute_user;
    @Nullable
    @BindView(R.id.tv_dispose_idea)
    public
    TextItemViewLeft tv_dispose_idea;

    @Nullable
    @BindView(R.id.tv_dispose_supplement_idea)
    public
    EditText tv_dispose_supplement_idea;

    @Nullable
    @BindView(R.id.tv_plan_solve_start)
    public
    TextView tv_plan_solve_start;
    @Nullable
    @BindView(R.id.tv_plan_solve_start_ymd)
    public
    TextView tv_plan_solve_start_ymd;
    @Nullable
    @BindView(R.id.tv_plan_solve_start_hms)
    public
    TextView tv_plan_solve_start_hms;
    @Nullable
    @BindView(R.id.tv_plan_solve_end)
    public
    TextView tv_plan_solve_end;
    @Nullable
    @BindView(R.id.tv_plan_solve_end_ymd)
    public
    TextView tv_plan_solve_end_ymd;
    @Nullable
    @BindView(R.id.tv_plan_solve_end_hms)
    public
    TextView tv_plan_solve_end_hms;

    @Nullable
    @BindView(R.id.linear_layout_dispose_common)
    public
    LinearLayout linear_layout_dispose_common;

    @Nullable
    @BindView(R.id.linear_layout_dipose_supplement)
    public
    LinearLayout linear_layout_dipose_supplement;

    @Nullable
    @BindView(R.id.tv_things)
    public
    TextItemViewLeft tv_things;
    @Nullable
    @BindView(R.id.tv_order_type)
    public
    TextItemViewLeft tv_order_type;
    @Nullable
    @BindView(R.id.tv_order_number)
    public
    TextItemViewLeft tv_order_number;
    @Nullable
    @BindView(R.id.tv_create_time)
    public
    TextView tv_create_time;
    @Nullable
    @BindView(R.id.tv_check_user)
    public
    TextItemViewLeft tv_check_user;
    // Shows the comma-joined licence numbers from the vehicle picker, or the stored vehicle_name
    // for task type 3.
    @Nullable
    @BindView(R.id.tv_car)
    public
    TextItemViewLeft tv_car;
    @Nullable
    @BindView(R.id.tv_cancle)
    public
    TextView tvCancle;

    @Nullable
    @BindView(R.id.tv_order_change)
    public
    TextView tvOrderChange;

    @Nullable
    @BindView(R.id.linear_layout_foot)
    public
    LinearLayout linearLayoutFoot;

    // Its text gates the submit and save buttons for task type 4, and when it has a tag its text
    // is part of the change check.
    @Nullable
    @BindView(R.id.input_follow_task)
    public
    TextInputView2 input_follow_task;

    // Non-empty text here is one of the conditions that enable submit and save for task type 5.
    @Nullable
    @BindView(R.id.tv_electtest_task)
    public TextItemViewLeft tv_electtest_task;

    @Nullable
    @BindView(R.id.tv_save)
    public TextView tvSave;


    // Becomes true only after a successful insert and is sent back under HAS_CHANGE.
    private boolean change = false;

    // True while an insert request is running. It keeps the tapped button disabled until the
    // request ends.
    private boolean inserting = false;

    // Maps the launching intent to a concrete builder fragment. In edit mode the WORK_ORDER extra
    // must be present, since its task_type is read directly and picks one of seven subclasses for
    // values 1 to 7. In create mode the CREATE_MODE value picks the subclass. Any value matched by
    // no case, on either path, returns null.
    public static Fragment getInstance(Intent intent) {
        boolean edit = intent.getBooleanExtra(EDIT, false);
        if (edit) {
            WorkOrder workOrder = intent.getParcelableExtra(WORK_ORDER);
            switch (workOrder.task_type) {
                case 1://缺陷
                    return new DefectBuilderOrderFragment();
                case 2://事件
                    return new EventBuilderOrderFragment();
                case 3://故障
                    return new TroubleBuilderOrderFragment();
                case 4://跟进
                    return new FollowBuilderOrderFragment();
                case 5://点检
                    return new ElecTestBuilderOrderFragment();
                case 6://巡检
                    return new InspectionBuilderOrderFragment();
                case 7://操作票
                    return new OperTicketBuilderOrderFragment();
            }
        } else {
            // A missing extra gives -1, which matches no case and ends in the null return.
            int create_mode = intent.getIntExtra(CREATE_MODE, -1);
            switch (create_mode) {
                case MODE_DEFECT_WITH_DATA:
                case MODE_DEFECT_NO_DATA://新建 缺陷
                    return new DefectBuilderOrderFragment();
                case MODE_EVENT_WITH_DATA://新建 事件 有关联
                case MODE_EVENT_NO_DATA://新建 事件 无关联
                    return new EventBuilderOrderFragment();
                case MODE_FOLLOW_BY_EVENT:
                case MODE_FOLLOW://跟进工单
                    return new FollowBuilderOrderFragment();
                case MODE_TROUBLE_WITH_DATA://新建 故障 有关联
                case MODE_TROUBLE_NO_DATA://新建故障 无关联
                    return new TroubleBuilderOrderFragment();
                case MODE_ELECTRICAL_TEST_WITH_DATA:
                case MODE_ELECTRICAL_TEST_NO_DATA:
                    return new ElecTestBuilderOrderFragment();
                case MODE_ADD_INSPECTION://新建巡检工单
                case MODE_ADD_INSPECTION_NO_DATA:
                    return new InspectionBuilderOrderFragment();
                case MODE_ADD_OPER_TICKET://新建操作票
                case MODE_ADD_OPER_TICKET_WITH_NO_DATA:
                    return new OperTicketBuilderOrderFragment();

            }
        }
        return null;
    }

    // Every subclass shares this one layout. Binding happens here so that the views exist before
    // onViewCreated and initEdit touch them.
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workorder_builder_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // The add-record button only forwards to the subclass, which decides what a new record means
    // for its order type.
    @OnClick(R.id.tv_add_defect)
    @Optional
    void addNewDefect(View view) {
        addNewRecord();
    }

    public abstract void addNewRecord();

    // The order of steps matters. The container is fetched first, edit data is copied into it,
    // then the subclass configures its views, and only then does loading start.
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come before initEdit, which stores the intent's order into this same
        // container.
        mContainer = presenter.getContainer();
        Intent intent = getActivity().getIntent();
        mEdit = intent.getBooleanExtra(WorkOrderBuilderFragment.EDIT, false);
        if (mEdit) {
            initEdit(intent);
        }
        onViewCreatedOrder(view, savedInstanceState);
        // Loading starts last, with pullToRefresh false, so it runs after the subclass hook has
        // finished its setup.
        loadData(false);
    }

    // Replaces the container's order with the one from the intent and turns the footer into the
    // delete layout. It also makes the create time tappable and colours it with the accent colour,
    // so the create-time picker can be opened. It needs tv_delete, tvCancle and tv_create_time to
    // be bound.
    public void initEdit(Intent intent) {
        mContainer.workOrder = (WorkOrder) intent.getParcelableExtra(WORK_ORDER);
        tv_delete.setVisibility(View.VISIBLE);
        tvCancle.setVisibility(View.GONE);
        tv_create_time.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        tv_create_time.setEnabled(true);
    }

    // Compares each watched view's current text with the snapshot that setData stored in its tag.
    // A null tag on tv_dispose_idea means setData has not run yet, and that case counts as no
    // change. The follow-task input is compared only when it carries a tag.
    private boolean isChange() {
        if (tv_dispose_idea.getTag() == null) return false;
        if (!tv_dispose_idea.getText().toString().equals(tv_dispose_idea.getTag().toString())
                || !tv_dispose_supplement_idea.getText().toString().equals(tv_dispose_supplement_idea.getTag().toString())
                || !tv_execute_user.getText().toString().equals(tv_execute_user.getTag().toString())
                || input_follow_task.getTag() != null && !input_follow_task.getText().toString().equals(input_follow_task.getTag().toString())) {
            return true;
        }
        return false;
    }

    // Holds the value onBackPressed returns. It is reset on every call and set to true only when a
    // confirmation dialog is shown.
    private boolean tag = false;

    // These are built lazily on the first picker tap and then reused. The start options, and
    // likewise the end options, are shared by the date and time handlers, so each tap resets the
    // date, the time and which picker opens.
    private SublimeOptions proCreateOptions, proStartOptions, proEndOptions;

    @Override
    public abstract void loadData(boolean pullToRefresh);

    // With no edits, this sets RESULT_OK with HAS_CHANGE and workorder_builder false, finishes the
    // activity and returns false. With edits, it shows a confirmation dialog and returns true, and
    // the activity finishes only if the user confirms. The two dialog branches put different
    // extras on the result: the mEdit branch sets workorder_builder false, the other branch sets
    // HAS_CHANGE.
    @Override
    public boolean onBackPressed() {
        tag = false;
        if (!isChange()) {
            Intent intent = getActivity().getIntent();
            intent.putExtra(HAS_CHANGE, change);
            intent.putExtra("workorder_builder", false);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            // This returns false only after finish has been requested; the caller gets false on
            // this path.
            return tag;

        } else {
            tag = true;
        }
        if (tag) {
            if (mEdit) {
                // mEdit chooses which of the two prompt texts the dialog shows. The answer arrives
                // on the main thread, so the activity calls below run on the UI thread.
                Rx.confirmationDialog(getChildFragmentManager(), "\u5185\u5bb9\u6709\u4fee\u6539\uff0c\u786e\u8ba4\u653e\u5f03\u521b\u5efa\u5de5\u5355\uff1f")
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = getActivity().getIntent();
                                    intent.putExtra("workorder_builder", false);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }
                            }
                        });
            } else {
                Rx.confirmationDialog(getChildFragmentManager(), "\u5185\u5bb9\u6709\u4fee\u6539\uff0c\u786e\u8ba4\u653e\u5f03\u4fee\u6539\u5de5\u5355\uff1f")
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = getActivity().getIntent();
                                    intent.putExtra(HAS_CHANGE, change);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }
                            }
                        });
            }
        }
        return tag;
    }


    // Mosby shows this string as the error text; it is whatever the exception gives as its
    // localized message, and that may be null.
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    private int NOW_MODE = -1;


    // Subclass view-setup hook. onViewCreated calls it after initEdit and before loadData.
    protected abstract void onViewCreatedOrder(View view, @Nullable Bundle savedInstanceState);

    // Called as the last step of setData, so a subclass fills its own fields after the common ones
    // and can overwrite them.
    protected abstract void setChildData();

    // Fills the common form from the loaded container. It also stores tag snapshots for isChange,
    // and it disables submit and save while no executor is set.
    @Override
    public void setData(M data) {
        tc_create_time.setVisibility(View.GONE);
        // create_date is in seconds and the formatter takes milliseconds; for example,
        // 1,600,000,000 s becomes 1,600,000,000,000 ms.
        tv_create_time.setText(TimeUtils.timeFormat(data.workOrder.create_date * 1000, "yyyy.MM.dd HH:mm:ss"));
        tv_create_time.setVisibility(View.VISIBLE);
        //添加底部操作按钮
        linear_foot.setVisibility(View.VISIBLE);
        // The attachment view is put into edit mode with the presenter's upload service. A tap on
        // its upload view opens the file chooser, and onActivityResult hands a CHOOSE_FILE result
        // to DocView.
        docView.initAdapter(this, presenter.qiniuService()).setEdit(true);
        docView.setOnClickUpLoadListener(new DocView.ClickUploadListener() {
            @Override
            public void clikUploadView() {
                DocView.skipToChooseFile(WorkOrderBuilderFragment.this);
            }
        });
        // The numeric task_type is turned into a label through the data dictionary under the
        // "biz_work_order_task" key.
        tv_order_type.setText(presenter.getDataDictRepository().displayValue("biz_work_order_task", data.workOrder.task_type));
        tv_check_user.setText(data.workOrder.create_username);
        tv_order_number.setText(data.workOrder.code);
        tv_dispose_supplement_idea.setText(data.workOrder.more_option);
        // Each tag is taken after setText, so it equals what is shown, which is the layout's
        // default text when the order field is empty; isChange compares against these values.
        tv_dispose_supplement_idea.setTag(tv_dispose_supplement_idea.getText().toString());
        if (!TextUtils.isEmpty(data.workOrder.proc_teamname)) {
            tv_execute_team.setText(data.workOrder.proc_teamname);
        }
        tv_execute_team.setTag(tv_execute_team.getText().toString());
        if (!TextUtils.isEmpty(data.workOrder.proc_username)) {
            tv_execute_user.setText(data.workOrder.proc_username);
        }
        tv_execute_user.setTag(tv_execute_user.getText().toString());
        // Submit and save stay disabled until an executor is picked. The executor branch of
        // onActivityResult turns them on again for task types 4, 5 and 6.
        if (TextUtils.isEmpty(mContainer.workOrder.proc_user)) {
            tvSubmit.setEnabled(false);
            tvSave.setEnabled(false);
        }
        // Attachments are resolved asynchronously from the stored url and name strings, and the
        // list is set on the main thread when it arrives; errors go only to the base subscriber.
        DocView.dissuDoc(presenter.qiniuService(), data.workOrder.doc_url, data.workOrder.doc_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Doc>>(mLogger) {
                    @Override
                    public void onNext(List<Doc> docs) {
                        docView.setData(docs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        linear_layout_trouble_dispose.setVisibility(View.VISIBLE);
        linear_layout_dispose_common.setVisibility(View.GONE);

        // disposeIdeaSparry maps an option id to its entry. A null map or an unknown proc_option
        // leaves the label unchanged, and the tag below then snapshots that unchanged text.
        if (mContainer.disposeIdeaSparry != null) {
            WorkOrderProc workOrderProc = mContainer.disposeIdeaSparry.get(data.workOrder.proc_option);
            if (workOrderProc != null) {
                tv_dispose_idea.setText(workOrderProc.name);
            }
        }
        tv_dispose_idea.setTag(tv_dispose_idea.getText().toString());

        // Planned start and end are each split into a date label and a time label, and the pickers
        // later update them in the same pairs.
        tv_plan_solve_start_ymd.setText(TimeUtils.timeFormat(data.workOrder.proc_start_date * 1000, "yyyy.MM.dd"));
        tv_plan_solve_start_hms.setText(TimeUtils.timeFormat(data.workOrder.proc_start_date * 1000, "HH:mm:ss"));
        tv_plan_solve_end_ymd.setText(TimeUtils.timeFormat(data.workOrder.proc_end_date * 1000, "yyyy.MM.dd"));
        tv_plan_solve_end_hms.setText(TimeUtils.timeFormat(data.workOrder.proc_end_date * 1000, "HH:mm:ss"));

        // Task type 3 renames the team and user rows to their rescue titles and also shows the
        // vehicle and resource names; other types get the plan team and user titles.
        if (mContainer.workOrder.task_type == 3) {
            tv_execute_team.setTitle(getString(R.string.rescue_team));
            tv_execute_user.setTitle(getString(R.string.rescue_user));
            tv_car.setText(data.workOrder.vehicle_name);
            tv_things.setText(data.workOrder.resource_name);
        } else {
            tv_execute_team.setTitle(getString(R.string.inspections_edit_inspection_plan_exe_team));
            tv_execute_user.setTitle(getString(R.string.inspections_edit_inspection_plan_exe_user));
        }
        // In edit mode save replaces submit and the add-record button is hidden, whatever initEdit
        // has already set.
        if (getActivity().getIntent().getBooleanExtra(WorkOrderBuilderFragment.EDIT, false)) {
            tvSubmit.setVisibility(View.GONE);
            tvSave.setVisibility(View.VISIBLE);
            tvAddDefect.setVisibility(View.GONE);
        }
        setChildData();
    }

    // Copies the team id and name into the order and resets the executor to id "0" with an empty
    // name; a null team changes nothing. The string "0" is non-empty, so the executor check in
    // saveOrCancle passes after this call.
    public void setBaseUserTeam(Team team, Task defectBean) {
        long reg_user = 0;
        String reg_userName = "";
        if (team != null) {
            mContainer.workOrder.proc_team = (int) team.id;
            mContainer.workOrder.proc_teamname = team.name;
            mContainer.workOrder.proc_user = reg_user + "";
            mContainer.workOrder.proc_username = reg_userName;
            tv_execute_team.setText(team.name);
            tv_execute_user.setText(mContainer.workOrder.proc_username);
        }
    }

    //执行团队变更后回调
    protected abstract void clickTeamWithEnable();

    // Shows a list of the container's teams, or a toast when the list is null or empty, and writes
    // the chosen team into the order.
    @OnClick(R.id.tv_execute_team)
    @Optional
    void changeTeam(View view) {
        if (mContainer.teamListBean == null || mContainer.teamListBean.size() == 0) {
            Toast.makeText(getContext(), "\u6ca1\u6709\u56e2\u961f\uff01", Toast.LENGTH_SHORT).show();
            return;
        }
        Rx.listDialog(getContext(), "\u56e2\u961f\u5217\u8868", mContainer.teamListBean)
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                    @Override
                    public void onNext(DialogItem listDialogCommBean) {
                        // A null pick, or the team already set, returns early, so
                        // clickTeamWithEnable runs only on a real change; the current executors
                        // are kept either way.
                        if (listDialogCommBean == null || listDialogCommBean.id == mContainer.workOrder.proc_team) {
                            return;
                        }
                        mContainer.workOrder.proc_team = (int) listDialogCommBean.id;
                        // The assignment inside setText updates the stored team name and the label
                        // in one step.
                        tv_execute_team.setText(mContainer.workOrder.proc_teamname = listDialogCommBean.name);

                        clickTeamWithEnable();
                    }
                });
    }

    @Override
    public abstract P createPresenter();

    // Handling-opinion taps go to the subclass, which chooses between the trouble and common
    // variants below or its own handling.
    @OnClick(R.id.tv_dispose_idea)
    @Optional
    void tvDisposeIdea(View view) {
        onClickDisposeIdea();
    }

    protected abstract void onClickDisposeIdea();

    // The trouble variant stores only the chosen option id and label and leaves the planned dates
    // untouched.
    public void disposeIdeaTrouble() {
        Rx.listDialog(getContext(), "\u5904\u7406\u610f\u89c1", mContainer.disposeIdeaList)
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                    @Override
                    public void onNext(DialogItem dialogItem) {
                        mContainer.workOrder.proc_option = (int) dialogItem.id;
                        tv_dispose_idea.setText(dialogItem.name);
                    }
                });
    }

    //普通处理意见
    public void disposeIdeaCommon() {
        // The common variant treats the chosen item's subtype as a duration in seconds: it sets
        // the planned end to start plus that duration and stores the option id.
        Rx.listDialog(getContext(), "\u5904\u7406\u610f\u89c1", mContainer.disposeIdeaList)
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                    @Override
                    public void onNext(DialogItem item) {
                        // Every item in disposeIdeaList must be a DefectCommBean here, or the cast
                        // throws ClassCastException.
                        DefectCommBean defectCommBean = (DefectCommBean) item;
                        // For example, a start of 1,600,000,000 s plus a subtype of 86,400 gives
                        // an end of 1,600,086,400 s, one day later.
                        long date = mContainer.workOrder.proc_start_date + defectCommBean.subtype;
                        // A sum of zero returns before anything is written, leaving the end date
                        // and option unchanged.
                        if (0 == date) return;
                        mContainer.workOrder.proc_end_date = (int) date;
                        mContainer.workOrder.proc_option = (int) defectCommBean.id;
                        // The label comes from disposeIdeaSparry only for task types 1 to 3, which
                        // fall through to one block; other types keep the old label text while the
                        // id still changes.
                        switch (mContainer.workOrder.task_type) {
                            case 1:
                            case 2:
                            case 3:
                                WorkOrderProc workOrderProc = mContainer.disposeIdeaSparry.get((int) defectCommBean.id);
                                if (workOrderProc != null) {
                                    tv_dispose_idea.setText(workOrderProc.name);
                                }
                        }

                        // The 1000L literal makes this a long multiplication to get milliseconds
                        // for the formatter.
                        date = date * 1000L;

                        tv_plan_solve_end_ymd.setText(TimeUtils.timeFormat(date, "yyyy.MM.dd"));
                        tv_plan_solve_end_hms.setText(TimeUtils.timeFormat(date, "HH:mm:ss"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e, false);
                    }
                });

    }

    // An executor can be picked only after a team with a positive id and a non-empty name is set.
    // The picker opens in multiple-selection mode with the presenter's current users and the team
    // id.
    @OnClick(R.id.tv_execute_user)
    @Optional
    void clickExeUser(View view) {
        if (mContainer.workOrder.proc_team <= 0 || TextUtils.isEmpty(mContainer.workOrder.proc_teamname)) {
            Toast.makeText(getContext(), "\u8bf7\u5148\u9009\u62e9\u6267\u884c\u56e2\u961f", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getContext(), UserPickerActivity.class);
            intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER);
            intent.putExtra("HAS_LIST", presenter.getProcUsers());
            intent.putExtra("team", mContainer.workOrder.proc_team);
            // Request code 10086 is matched by the executor branch of onActivityResult.
            startActivityForResult(intent, 10086);
        }
    }

    // Cancel behaves like the back button. Submit and save share one path that needs an executor,
    // lets the subclass intercept, copies the supplement text and attachments into the order, and
    // then checks in or inserts. Delete asks for confirmation first.
    @OnClick(value = {R.id.tv_cancle, R.id.tv_submit, R.id.tv_save, R.id.tv_delete})
    @Optional
    void saveOrCancle(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle://取消
                onBackPressed();
                break;
            case R.id.tv_submit://提交
            case R.id.tv_save://保存

                // Blocks repeated taps while the save runs. The posted runnable re-enables the
                // view unless an insert is running, and insertData does so on failure or error.
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!inserting) view.setEnabled(true);
                    }
                }, 3);

                // An empty proc_user stops here with a toast and nothing is sent.
                if (TextUtils.isEmpty(mContainer.workOrder.proc_user)) {
                    Toast.makeText(getContext(), getString(R.string.work_order_task_executer_is_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // A true result from the subclass hook means it has dealt with the tap, and
                    // the shared save steps are skipped.
                    if (!onClickSaveView()) {
                        mContainer.workOrder.more_option = tv_dispose_supplement_idea.getText().toString();
                        // DocView's string map keeps the joined attachment urls under key 1 and
                        // the names under key 2.
                        SparseArray<String> docString = DocView.getDocString(docView);
                        mContainer.workOrder.doc_name = docString.get(2);
                        mContainer.workOrder.doc_url = docString.get(1);
                        // When uploads are unfinished, the user must confirm before saving. The
                        // doc strings were already copied above, so the save uses whatever they
                        // held at that moment.
                        if (docView.isAllComplete()) {
                            if (layoutCheckin.isChecked()) {
                                checkIn();
                            } else {
                                insertData(view);
                            }
                        } else {

                            Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.doc_file_confirm), getString(R.string.cancel), getString(R.string.sure))
                                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean) {
                                                if (layoutCheckin.isChecked()) {
                                                    checkIn();
                                                } else {
                                                    insertData(view);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
            case R.id.tv_delete:
                Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.confirm_delete))

                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    delete();
                                }
                            }
                        });
                break;
        }
    }


    // Shows a positioning dialog while the presenter builds the check-in intent. The check-in
    // activity's result comes back to the CHECK_IN branch of onActivityResult, which inserts the
    // order.
    private void checkIn() {
        LoadingDialogView mLoadView = new LoadingDialogView.Builder(getContext()).builderLoadingView(R.string.waiting_for_positioning, true, true);
        presenter.intoCheckIn(getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Intent>(mLogger) {
                    @Override
                    public void onNext(Intent intent) {
                        // The positioning dialog is dismissed here when the check-in intent
                        // arrives, and in onError when check-in fails.
                        mLoadView.dismiss();
                        intent.putExtra("check_in_current_save", false);
                        intent.putExtra("notify", true);
                        // "notify" is set true and "check_in_current_save" false on the check-in
                        // intent before it starts.
                        startActivityForResult(intent, RequestCodes.CHECK_IN);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed check-in shows the location-failure message on the dialog and
                        // then dismisses it; no insert happens on this path.
                        mLoadView.dismissMsgByTime(1, R.string.location_failed);
                    }
                });
    }

    // Deletes the current order through the presenter and returns to the work-order manager screen
    // on success.
    private void delete() {
        // Blocks a second delete while the request runs. The button is re-enabled on a false
        // result or an error.
        tv_delete.setEnabled(false);
        presenter.delete().subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Toast.makeText(getContext(), R.string.delete_success, Toast.LENGTH_SHORT).show();
                    WorkorderManagerActivity.switchToManager(getActivity());
                } else {
                    tv_delete.setEnabled(true);
                    Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tv_delete.setEnabled(true);
                Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Sends the order through presenter.insertSave. The save flag is true only when the given view
    // is tv_save; the check-in path passes tvSubmit, so it always sends false. checkId is 0 when
    // no check-in ran.
    private void insertData(View view, int checkId) {

        // After a successful insert this stays true, since the activity is finishing; only failure
        // and error reset it.
        inserting = true;
        view.setEnabled(false);
        presenter.insertSave(R.id.tv_save == view.getId(), mContainer.workOrder.task_type, checkId)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            change = true;
                            Toast.makeText(getContext(), getString(R.string.dialog_save_success), Toast.LENGTH_SHORT).show();
                            // The response can arrive after the fragment has detached, so the
                            // result is set only while an activity is still attached; the toast
                            // above is shown either way.
                            if (getActivity() != null) {
                                Intent intent = getActivity().getIntent();
                                intent.putExtra("workorder_builder", true);
                                intent.putExtra(HAS_CHANGE, change);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        } else {
                            inserting = false;
                            view.setEnabled(true);
                            Toast.makeText(getContext(), R.string.dialog_save_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e, false);
                        inserting = false;
                        view.setEnabled(true);
                    }
                });
    }

    // Insert without check-in, with 0 as the check-in id.
    private void insertData(View view) {
        insertData(view, 0);
    }

    // Opens a date picker seeded from the order's create time. When create_date is not positive,
    // the current time is used instead.
    @OnClick(value = {R.id.layout_create_time, R.id.tv_create_time})
    @Optional
    void clickCreateData(View view) {
        if (proCreateOptions == null) {
            proCreateOptions =
                    new SublimeOptions()
                            .setIs24HourView(true)
                            .setCanPickDateRange(false)
                            .setDisplayOptions(3);
        }

        Calendar startCalendar = Calendar.getInstance();
        if (mContainer.workOrder.create_date > 0) {
            startCalendar.setTimeInMillis(mContainer.workOrder.create_date * 1000);
        }
        // The hour and minute are seeded before the date, and the date picker opens first.
        proCreateOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true).setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        // Each picker callback is created on first use and reused, so the latest pick always
        // writes to the same order fields.
        if (proCreatePicker == null) {
            proCreatePicker = new ProCreateSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), proCreateOptions, proCreatePicker);
    }

    // Opens the date picker for the planned start, seeded from proc_start_date with no fallback
    // for a zero value.
    @OnClick(R.id.tv_plan_solve_start_ymd)
    @Optional
    void set_defect_find_date() {
        if (proStartOptions == null) {
            proStartOptions =
                    new SublimeOptions()
                            .setIs24HourView(true)
                            .setCanPickDateRange(false)
                            .setDisplayOptions(3);
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mContainer.workOrder.proc_start_date * 1000);
        proStartOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true).setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        if (proStartPicker == null) {
            proStartPicker = new ProStartSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), proStartOptions, proStartPicker);
    }

    // Opens the date picker for the planned end, seeded from proc_end_date.
    @OnClick(R.id.tv_plan_solve_end_ymd)
    @Optional
    void set_reg_date() {
        if (proEndOptions == null) {
            proEndOptions =
                    new SublimeOptions()
                            .setIs24HourView(true)
                            .setCanPickDateRange(false)
                            .setDisplayOptions(3);
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mContainer.workOrder.proc_end_date * 1000);
        proEndOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true).setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        if (proEndRegPicker == null) {
            proEndRegPicker = new ProEndSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), proEndOptions, proEndRegPicker);
    }

    // Same options object as the start-date tap, but it opens on the time picker.
    @OnClick(R.id.tv_plan_solve_start_hms)
    @Optional
    void set_defect_find_time() {
        if (proStartOptions == null) {
            proStartOptions =
                    new SublimeOptions()
                            .setIs24HourView(true)
                            .setCanPickDateRange(false)
                            .setDisplayOptions(3);
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mContainer.workOrder.proc_start_date * 1000);
        proStartOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true)
                .setPickerToShow(SublimeOptions.Picker.TIME_PICKER).setDateParams(startCalendar);

        if (proStartPicker == null) {
            proStartPicker = new ProStartSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), proStartOptions, proStartPicker);
    }

    // Same options object as the end-date tap, but it opens on the time picker.
    @OnClick(R.id.tv_plan_solve_end_hms)
    @Optional
    void set_reg_time() {
        if (proEndOptions == null) {
            proEndOptions =
                    new SublimeOptions()
                            .setIs24HourView(true)
                            .setCanPickDateRange(false)
                            .setDisplayOptions(3);
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mContainer.workOrder.proc_end_date * 1000);
        proEndOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true).setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.TIME_PICKER);

        if (proEndRegPicker == null) {
            proEndRegPicker = new ProEndSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), proEndOptions, proEndRegPicker);
    }

    private ProCreateSublimePicker proCreatePicker;

    // Writes the picked date, hour and minute into create_date as whole seconds and shows it in
    // tv_create_time; cancelling changes nothing.
    class ProCreateSublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.
                                                    RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {

            Calendar startDate = selectedDate.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            // Seconds are zeroed here; the division by 1000 below also drops any milliseconds.
            startDate.set(Calendar.SECOND, 0);

            tc_create_time.setVisibility(View.GONE);
            tv_create_time.setVisibility(View.VISIBLE);
            mContainer.workOrder.create_date = startDate.getTimeInMillis() / 1000;
            tv_create_time.setText(TimeUtils.timeFormat(mContainer.workOrder.create_date * 1000, "yyyy.MM.dd HH:mm:ss"));

        }
    }

    private ProStartSublimePicker proStartPicker;

    // Sets the planned start from the pick and, when needed, pushes the end forward so the start
    // stays before the end.
    class ProStartSublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.
                                                    RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {

            Calendar startDate = selectedDate.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            startDate.set(Calendar.SECOND, 0);

            mContainer.workOrder.proc_start_date = startDate.getTimeInMillis() / 1000;
            tv_plan_solve_start_ymd.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "yyyy.MM.dd"));
            tv_plan_solve_start_hms.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "HH:mm:ss"));

            // If the new start is not before the end, the end becomes start plus 10,800 s (3
            // hours); for example, picking 12:00 with an end of 11:00 moves the end to 15:00.
            if (mContainer.workOrder.proc_start_date >= mContainer.workOrder.proc_end_date) {
                mContainer.workOrder.proc_end_date = startDate.getTimeInMillis() / 1000 + 60 * 60 * 3;
                tv_plan_solve_end_ymd.setText(TimeUtils.timeFormat(mContainer.workOrder.proc_end_date * 1000, "yyyy.MM.dd"));
                tv_plan_solve_end_hms.setText(TimeUtils.timeFormat(mContainer.workOrder.proc_end_date * 1000, "HH:mm:ss"));
            }
        }
    }

    private ProEndSublimePicker proEndRegPicker;

    // Sets the planned end from the pick and, when needed, pulls the start back so the start stays
    // before the end.
    class ProEndSublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.
                                                    RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {

            Calendar startDate = selectedDate.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            startDate.set(Calendar.SECOND, 0);

            mContainer.workOrder.proc_end_date = startDate.getTimeInMillis() / 1000;
            tv_plan_solve_end_ymd.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "yyyy.MM.dd"));
            tv_plan_solve_end_hms.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "HH:mm:ss"));

            // If the start is not before the new end, the start becomes end minus 3 hours; for
            // example, an end of 09:00 with a start of 10:00 moves the start to 06:00.
            if (mContainer.workOrder.proc_start_date >= mContainer.workOrder.proc_end_date) {
                mContainer.workOrder.proc_start_date = startDate.getTimeInMillis() / 1000 - 60 * 60 * 3;
                tv_plan_solve_start_ymd.setText(TimeUtils.timeFormat(mContainer.workOrder.proc_start_date * 1000, "yyyy.MM.dd"));
                tv_plan_solve_start_hms.setText(TimeUtils.timeFormat(mContainer.workOrder.proc_start_date * 1000, "HH:mm:ss"));
            }
        }
    }

    // Dispatches on the request code after filtering out non-OK results. The branches handle
    // vehicle selection, executor selection, file choice and check-in.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or check-in returns here, so a cancelled check-in inserts nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Joins the vehicle ids and licence numbers with commas and no trailing comma; for
        // example, ids 7 and 9 give "7,9". An empty or missing list leaves the current vehicles.
        if (requestCode == RequestCodes.REQUEST_CODE_WORKORDER_TROUBLE_VEHICLE) {
            List<Vehicle> vehicleList = (List<Vehicle>) data.getSerializableExtra("vehicle_list_bean");
            if (vehicleList != null && !vehicleList.isEmpty()) {
                String cars = "";
                String carsName = "";
                for (int i = 0; i < vehicleList.size(); i++) {
                    if (i == vehicleList.size() - 1) {
                        cars += vehicleList.get(i).vehicle_id;
                        carsName += vehicleList.get(i).licensenumber;
                    } else {
                        cars += vehicleList.get(i).vehicle_id + ",";
                        carsName += vehicleList.get(i).licensenumber + ",";
                    }
                }
                mContainer.workOrder.vehicle = cars;
                mContainer.workOrder.vehicle_name = carsName;
                tv_car.setText(carsName);

            }

        } else if (requestCode == 10086) {
            // Joins the user ids and names the same way; an empty or missing list returns and
            // keeps the current executors.
            List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
            if (sysUser == null || sysUser.size() == 0) return;
            String tempUserStr = "";
            String tempUserNames = "";
            for (int i = 0; i < sysUser.size(); i++) {
                if (i == sysUser.size() - 1) {
                    tempUserStr += sysUser.get(i).id;
                    tempUserNames += sysUser.get(i).name;
                } else {
                    tempUserStr += sysUser.get(i).id + ",";
                    tempUserNames += sysUser.get(i).name + ",";
                }
            }

            mContainer.workOrder.proc_user = tempUserStr;
            mContainer.workOrder.proc_username = tempUserNames;
            tv_execute_user.setText(tempUserNames);

            // Re-evaluates submit and save for task types 5, 4 and 6 only. Type 5 needs executors,
            // a team and electrical-test task text. Type 4 needs executors, a team and follow-task
            // text. Any other type keeps its current button state.
            if (mContainer.workOrder.task_type == 5) {
                if (!TextUtils.isEmpty(mContainer.workOrder.proc_user)
                        && mContainer.workOrder.proc_team > 0
                        && !tv_electtest_task.getText().toString().isEmpty()) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                    tvSave.setEnabled(false);
                }
            } else if (mContainer.workOrder.task_type == 4) {
                if (!TextUtils.isEmpty(mContainer.workOrder.proc_user)
                        && mContainer.workOrder.proc_team > 0
                        && !TextUtils.isEmpty(input_follow_task.getText())) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                    tvSave.setEnabled(false);
                }
            } else if (mContainer.workOrder.task_type == 6) {
                // Task type 6 looks only at task_content, whatever the executor and team are.
                if (!TextUtils.isEmpty(mContainer.workOrder.task_content)) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                    tvSave.setEnabled(false);
                }
            }
        } else if (requestCode == RequestCodes.CHOOSE_FILE) {
            DocView.onResultData(requestCode, data, presenter.qiniuService(), this, docView);
        } else if (requestCode == RequestCodes.CHECK_IN) {

            // A missing checkInId gives 0. The insert goes through tvSubmit, so it runs as a
            // submit and not a save.
            Integer checKInId = data.getIntExtra("checkInId", 0);
            insertData(tvSubmit, checKInId);
        }
    }

    // Subclass hook run on submit or save after the executor check; returning true stops the
    // shared save path in saveOrCancle.
    protected abstract boolean onClickSaveView();

}
