/*
 * Shows one work order and walks it from not started (status 0) through in progress (1) to
 * finished (3), letting the user record work text, acceptance details, photos, handlers, a work
 * process, a report and which tasks were done. onCreateView reads the order and its task lists
 * from the host activity's intent. initView runs once the presenter's progress data arrives and
 * again after each successful save, laying out controls by task_type and status. Edits collect in
 * the shared workOrder, photos, selectTask and notSelectTask. Start, save and finish go to the
 * presenter either directly or after a check-in screen, with preStatus recording which step a
 * returning check-in completes, and the presenter reports back through setOrderStart, setOrderEdit
 * and setOrderFinish.
 */
package com.jalnolin.application.workorder.orderdispose;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.codinguser.android.contactpicker.ContactBean;
import com.codinguser.android.contactpicker.ContactsPickerActivity;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.company.companyMemberList.AddMemberByHandActivity;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerActivity;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.process.WorkOrderProcessActivity;
import com.jalnolin.application.workorder.workorderdetails.InspectionStationAdapter;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.app.imageselector.utils.FileUtils;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.InspectionStationRecordEx;
import com.jalnolin.common.model.Repair;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.model.WorkOrderRecord;
import com.jalnolin.common.service.impl.sysman.InviteMemberArgs;
import com.jalnolin.common.utils.NetWorkUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.ScreenUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.LoadingDialogView;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.WorkProcessList;
import com.jalnolin.common.widget.docview.Doc;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.jalnolin.common.widget.recordlist.MaintenanceRecordView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The LCE base class is typed with a LinearLayout content view and WorkOrder model, though the
 * order comes from the intent rather than an LCE load. BackPressedCallback lets the host activity
 * hand back presses to onBackPressed, which always claims them.
 */
public class OrderDisposeFragment extends MvpLceFragment<LinearLayout, WorkOrder, OrderDisposeView, OrderDisposePresenter>
        implements OrderDisposeView, BaseActivity.BackPressedCallback {

    /**
     * Result-intent key that tells the caller whether the order changed; each exit path that calls
     * setResult puts it on the intent it returns.
     */
    public static final String HAS_CHANGED = "has_changed";
    public static final String HAS_START = "hasStart";

    @Nullable
    @BindView(R.id.line_work_info)
    LinearLayout line_work_info;
    @Nullable
    @BindView(R.id.line_grid_phone)
    LinearLayout line_grid_phone;
    @Nullable
    @BindView(R.id.list_inspection_station)
    FullListView list_inspection_station;
    @Nullable
    @BindView(R.id.linear_layout_inspection_station)
    LinearLayout linear_layout_inspection_station;
    @Nullable
    @BindView(R.id.list_view)
    FullListView list_view;
    @Nullable
    @BindView(R.id.linear_layout_checklist)
    LinearLayout linear_layout_checklist;

    @Nullable
    @BindView(R.id.tv_dispose_process)
    TextItemViewLeft tv_dispose_process;
    /**
     * Created in initView only for task_type 6 and left null for every other type, which is why
     * setInspectionStationAdapter and the end of initView test it before use.
     */
    private InspectionStationAdapter inspectionStationAdapter;
    public static final Logger mLogger = Logger.getLogger(OrderDisposeFragment.class);

    @Nullable
    @BindView(R.id.check_box_checkin)
    CheckBox checkBoxCheckin;

    /**
     * The order being edited, read from the intent in onCreateView and changed in place by
     * handlers and pickers; the same object is sent to the presenter and returned in result
     * intents.
     */
    WorkOrder workOrder;

    @Nullable
    @BindView(R.id.linear_layout_accept_time)
    LinearLayout linear_layout_accept_time;
    @Nullable
    @BindView(R.id.tc_upload_report)
    TextClock tcUploadReport;
    @Nullable
    @BindView(R.id.tv_upload_report)
    TextView tvUploadReport;
    @Nullable
    @BindView(R.id.tc_start_time)
    TextClock tc_start_time;
    @Nullable
    @BindView(R.id.tc_end_time)
    TextClock tc_end_time;
    @Nullable
    @BindView(R.id.work_info_edit)
    EditText work_info_edit;
    @Nullable
    @BindView(R.id.work_accept_edit)
    EditText work_accept_edit;
    @Nullable
    @BindView(R.id.work_photo_grid)
    GridView work_photo_grid;
    @Nullable
    @BindView(R.id.tv_list_title)
    TextView tv_list_title;
    @Nullable
    @BindView(R.id.order_start_btn)
    TextView order_start_btn;
    @Nullable
    @BindView(R.id.linear_layout_end)
    LinearLayout linearLayout;
    @Nullable
    @BindView(R.id.tv_check_all)
    CheckBox tvCheckAll;
    @Nullable
    @BindView(R.id.work_time_start)
    TextView work_time_start;
    @Nullable
    @BindView(R.id.work_time_end)
    TextView work_time_end;
    @Nullable
    @BindView(R.id.order_save_btn)
    TextView orderSave;
    @Nullable
    @BindView(R.id.order_sign_in)
    TextView orderSignIn;
    @Nullable
    @BindView(R.id.img_status)
    ImageView status_img;
    @Nullable
    @BindView(R.id.work_accept_hint)
    TextView work_accept_hint;
    @Nullable
    @BindView(R.id.work_accept_date)
    TextView work_accept_date;
    @Nullable
    @BindView(R.id.work_accept_time)
    TextView work_accept_time;
    @Nullable
    @BindView(R.id.work_accept_person)
    TextView work_accept_person;
    @Nullable
    @BindView(R.id.work_accept_person_hint)
    TextView work_accept_person_hint;
    @Nullable
    @BindView(R.id.linear_accept_title)
    LinearLayout linearAcceptTitle;
    @Nullable
    @BindView(R.id.iv_work_accept_expand)
    ImageView ivWorkAcceptExpand;
    @Nullable
    @BindView(R.id.linear_accept)
    LinearLayout linearAccept;
    @Nullable
    @BindView(R.id.work_process_list)
    WorkProcessList work_process_list;
    @Nullable
    @BindView(R.id.order_delete)
    TextView order_delete;
    @Nullable
    @BindView(R.id.order_cancle)
    TextView order_cancle;
    @Nullable
    @BindView(R.id.maintenance_record)
    MaintenanceRecordView maintenanceRecord;
    @Nullable
    @BindView(R.id.doc_view)
    DocView docView;

    @Nullable
    @BindView(R.id.order_end_btn)
    TextView order_end_btn;
    @Nullable
    @BindView(R.id.linear_layout_root)
    LinearLayout linear_layout_root;
    @Nullable
    @BindView(R.id.tv_real_pro_user)
    TextItemViewLeft tv_real_pro_user;
    /**
     * The same list instance is handed to the WorkProcessList builder, so loadWorkProcess clears
     * and refills it in place and the widget shows new records without being rebuilt.
     */
    public List<WorkOrderRecord> recordProcesslist = new ArrayList<>();
    /**
     * Acceptance time in seconds (it is multiplied by 1000 before formatting). It is copied from
     * workOrder.accept_date at the end of initView, changed by the accept-date picker, and written
     * back into workOrder only when saving, signing in or finishing.
     */
    long workAcceptDate = 0;

    /**
     * Set only by a successful setOrderStart; onOptionsItemSelected then returns the order to the
     * caller as changed.
     */
    private boolean hasStart = false;
    /**
     * Becomes true after a successful start or an inspection-station record result, and is
     * reported as HAS_CHANGED when the back path finishes.
     */
    private boolean hasChange = false;
    /**
     * Set when the user opens the document chooser, counted as an unsaved edit by
     * saveOrderInfo(true), and cleared by initView so a saved state starts clean.
     */
    private boolean addDoc = false;

    /**
     * Records which step a pending check-in completes. orderStart sets STARTING and orderEnd sets
     * FINISHING before checkIn; onClickSignIn sets NOT_START or STARTED. On a CHECK_IN result
     * STARTING leads to setOrderStart, FINISHING to setOrderFinish, and any other value to
     * setOrderEdit.
     */
    enum PreStatus {
        NOT_START, STARTING, STARTED, FINISHING, FINISHED;
    }

    /**
     * Snapshot of the status as the order arrived, taken in onCreateView before any handler
     * changes workOrder.status.
     */
    private int START_STATUS = 0;

    /**
     * Each picker callback and its SublimeOptions are built lazily on first click and then reused.
     * The accept-date options and callback are shared by datePick and timePick, which differ only
     * in the picker shown first.
     */
    private SublimePicker datePicker;
    private SublimeOptions options;
    private UploadReportDatePicker uploadDatePicker;
    private SublimeOptions uploadOptions;
    private StartDatePicker startDatePicker;
    private SublimeOptions startOptions;
    private EndDatePicker endDatePicker;
    private SublimeOptions endOptions;

    private ArrayList<Parcelable> stationRecord;
    /**
     * Rows of the task checklist, not-finished tasks first and finished ones after; it backs
     * mAdapter and stays empty for types 5 and 6.
     */
    private List<Task> workOrderList = new ArrayList<>();
    /**
     * Marks a change to the checklist or work process that the text fields cannot reveal;
     * saveOrderInfo(true) counts it as an edit and initView resets it.
     */
    boolean changeProcess = false;
    /**
     * selectTask and notSelectTask split the checklist into tasks to report as done and not done.
     * The adapter's convert and click handler move a task from one to the other, so each task sits
     * in at most one of them, and both go to the presenter on save, check-in and finish.
     */
    private ArrayList<Task> selectTask = new ArrayList<>();
    private ArrayList<Task> notSelectTask = new ArrayList<>();

    /**
     * Reads the intent before inflating, so the intent must carry "workorder_data" and, by
     * task_type, the list extras; addAll on a missing list extra would throw a
     * NullPointerException.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        workOrder = getActivity().getIntent().getParcelableExtra("workorder_data");
        // Type 5 reads no lists. Type 8 also reads the two "_obj" lists that initView gives to
        // maintenanceRecord. Type 6 reads inspection-station records instead of tasks. Every other
        // type reads only the two task lists.
        switch (workOrder.task_type) {
            case 5:
                break;
            case 8:
                workOrderNotFinishList = (List<Task>) getActivity().getIntent().getSerializableExtra("workorder_list_not_finish");
                workOrderFinishList = (List<Task>) getActivity().getIntent().getSerializableExtra("workorder_list_finish");
                workOrderNotFinishObjList = (List<Task>) getActivity().getIntent().getSerializableExtra("workorder_list_not_finish_obj");
                workOrderFinishObjList = (List<Task>) getActivity().getIntent().getSerializableExtra("workorder_list_finish_obj");
                workOrderList.addAll(workOrderNotFinishList);
                workOrderList.addAll(workOrderFinishList);
                // Every task starts selected, so finishing without touching the checklist reports
                // all of them as done.
                selectTask.addAll(workOrderList);
                break;
            case 6:
                mStationRecord = getActivity().getIntent().getParcelableArrayListExtra("workorder_list_inspection");
                // For inspection-station orders the records themselves seed notSelectTask, which
                // is what the presenter later receives as the not-done list.
                notSelectTask.addAll(mStationRecord);
                break;
            default:
                workOrderNotFinishList = (List<Task>) getActivity().getIntent().getSerializableExtra("workorder_list_not_finish");
                workOrderFinishList = (List<Task>) getActivity().getIntent().getSerializableExtra("workorder_list_finish");
                workOrderList.addAll(workOrderNotFinishList);
                workOrderList.addAll(workOrderFinishList);
                selectTask.addAll(workOrderList);
                break;
        }
        START_STATUS = workOrder.status;
        return inflater.inflate(R.layout.fragment_order_dispose, container, false);
    }

    /**
     * Shared loading dialog built in onViewCreated and used by showDialog, showContent and
     * loadWorkProcess; checkIn and checkInProcess declare their own local dialog of the same name.
     */
    LoadingDialogView mLoadView = null;

    /**
     * Binds views and builds the shared dialog first, since initView and the presenter callbacks
     * use both. initView is deferred until presenter.getProgressData() emits because it reads
     * presenter.getSparry() and getDisposeProcessDialog().
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        mLoadView = new LoadingDialogView.Builder(getContext()).builderLoadingView(R.string.common_wait, false, true);
        // The LCE base class's error and loading views are hidden right away because this screen
        // has no LCE load to wait for.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // With the "end_change" extra the screen edits an existing order: the end button becomes a
        // save button routed through saveOrderInfo(false).
        if (getActivity().getIntent().getBooleanExtra("end_change", false)) {
            order_start_btn.setVisibility(View.GONE);
            order_end_btn.setVisibility(View.VISIBLE);
            order_end_btn.setText(R.string.save);
            long userId = presenter.getUserId();
            // Delete is offered to the creator, a process user or a linked user, and everyone else
            // gets cancel instead. Example: create_user 5, current user 7, proc_user "3,7" gives
            // isProcUser true, so delete shows.
            if (workOrder.create_user == userId ||
                    isProcUser(userId) ||
                    isLinkUser(userId)) {
                order_delete.setVisibility(View.VISIBLE);
            } else {
                order_delete.setVisibility(View.GONE);
                order_cancle.setVisibility(View.VISIBLE);
            }
        }
        presenter.getProgressData().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        initView();
                    }
                });
    }

    /**
     * Cancel goes through onBackPressed, so it gets the same unsaved-changes prompt as the back
     * key.
     */
    @OnClick(R.id.order_cancle)
    @Optional
    void onclickCancle(View v) {
        onBackPressed();
    }


    /**
     * Expands or collapses the acceptance section. Visibility is chosen from the selected state
     * before it is flipped, so a selected (expanded) title hides the section; the rotation grows
     * by 180 per tap, turning the arrow over each time.
     */
    @OnClick(R.id.linear_accept_title)
    @Optional
    void linearAcceptTitle(View view) {
        linearAccept.setVisibility(linearAcceptTitle.isSelected() ? View.GONE : View.VISIBLE);
        ivWorkAcceptExpand.setRotation(ivWorkAcceptExpand.getRotation() + 180);
        linearAcceptTitle.setSelected(!linearAcceptTitle.isSelected());
    }

    /**
     * Status 0 only records NOT_START and goes no further. Status 1 copies the current edits into
     * workOrder as a save would, then starts the process check-in. Other statuses do nothing, and
     * the button is only visible in status 1 anyway.
     */
    @OnClick(R.id.order_sign_in)
    @Optional
    void onClickSignIn() {
        if (workOrder.status == 0) {
            preStatus = PreStatus.NOT_START;
        } else if (workOrder.status == 1) {
            String orderInfo = work_info_edit.getText().toString();
            String acceptInfo = work_accept_edit.getText().toString();
            String acceptPerson = work_accept_person.getText().toString();
            String photos = getPhptosString();
            preStatus = PreStatus.STARTED;
            workOrder.accept_content = acceptInfo;
            workOrder.work_content = orderInfo;
            workOrder.accept_date = workAcceptDate;
            // The acceptor is stored as the free text shown in the field, with accept_user reset
            // to 0 rather than holding a user id; saveOrderInfo and orderEnd do the same.
            workOrder.accept_user = 0;
            workOrder.accept_username = acceptPerson;
            workOrder.photos = photos;

            // getDoc copies the report name and URL into workOrder only while the document view is
            // visible, which showDocView allows only in status 3.
            getDoc();
            if (docView.isAllComplete()) {
                checkInProcess();
            } else {
                // If a document is not complete the user must confirm; declining leaves the copied
                // edits in workOrder but starts no check-in.
                Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.doc_file_confirm), getString(R.string.cancel), getString(R.string.sure))
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkInProcess();
                                }
                            }
                        });
            }

        }
    }

    /**
     * Disables sign-in so repeated taps cannot start several location requests.
     * presenter.intoCheckIn resolves to the check-in screen's intent, which is started for
     * RequestCodes.CHECK_IN; onActivityResult then uses preStatus to choose the follow-up. On
     * failure the dialog shows location_failed and the button is re-enabled.
     */
    private void checkIn() {
        LoadingDialogView mLoadView = new LoadingDialogView.Builder(getContext()).builderLoadingView(R.string.waiting_for_positioning, true, true);
        orderSignIn.setEnabled(false);
        presenter.intoCheckIn(getActivity()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Intent>(getClass()) {
            @Override
            public void onNext(Intent intent) {
                mLoadView.dismiss();
                TourChecKInAdd checkInAdd = intent.getParcelableExtra("check_in_add_data");
                intent.putExtra("check_in_add_data", checkInAdd);
                startActivityForResult(intent, RequestCodes.CHECK_IN);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadView.dismissMsgByTime(1, R.string.location_failed);
                orderSignIn.setEnabled(true);
            }
        });
    }


    /**
     * Same location step as checkIn, but the check-in data goes to WorkOrderProcessActivity's
     * helper with the order instead of the returned intent being started for CHECK_IN here.
     */
    private void checkInProcess() {

        LoadingDialogView mLoadView = new LoadingDialogView.Builder(getContext()).builderLoadingView(R.string.waiting_for_positioning, true, true);
        orderSignIn.setEnabled(false);
        presenter.intoCheckIn(getActivity()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Intent>(getClass()) {
            @Override
            public void onNext(Intent intent) {
                mLoadView.dismiss();
                TourChecKInAdd checkInAdd = intent.getParcelableExtra("check_in_add_data");
                WorkOrderProcessActivity.Helper.INSTANCE.startActivity(OrderDisposeFragment.this, checkInAdd, false, workOrder);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadView.dismissMsgByTime(1, R.string.location_failed);
                orderSignIn.setEnabled(true);
            }
        });

    }

    /**
     * Splits link_user on commas and compares each piece as text, so pieces must match the decimal
     * id exactly; "12,7" with user 7 returns true, while "12, 7" does not. link_user must be
     * non-null or split throws.
     */
    private boolean isLinkUser(long userId) {
        List<String> strings = Arrays.asList(workOrder.link_user.split(","));
        for (String item : strings) {
            if (item.equals(String.valueOf(userId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same exact-text test as isLinkUser, applied to the comma-separated proc_user.
     */
    private boolean isProcUser(long userId) {
        List<String> strings = Arrays.asList(workOrder.proc_user.split(","));
        for (String item : strings) {
            if (item.equals(String.valueOf(userId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checklist adapter built in initView's default branch; it stays null for types 5, 6 and 7,
     * which is why setOrderStart checks it.
     */
    private CommonAdapter<Task> mAdapter;
    private List<Task> workOrderFinishList;
    /**
     * The two "_obj" lists are read only for type 8, where they feed maintenanceRecord.
     */
    private List<Task> workOrderFinishObjList;
    private List<Task> workOrderNotFinishList;
    private List<Task> workOrderNotFinishObjList;
    /**
     * Type 6 records; the same list object is given to InspectionStationAdapter, so the in-place
     * changes made in onActivityResult show after a notify.
     */
    private ArrayList<InspectionStationRecordEx> mStationRecord;


    /**
     * Clearing addDoc and changeProcess first makes the state just loaded or saved count as
     * unchanged for saveOrderInfo(true). The method then builds the task section by type, chooses
     * the work process, sets each control by status, rebuilds the photo grid, and refreshes the
     * sign-in, check-in, report, save, record and document views.
     */
    private void initView() {
        addDoc = false;
        changeProcess = false;
        // Types 5 and 7 get neither a checklist nor a station list; type 6 shows only the station
        // list, hiding work info, process, checklist and photo grid; every other type shows the
        // checklist.
        switch (workOrder.task_type) {
            case 5:
            case 7:
                break;
            case 6://巡检站
                linear_layout_inspection_station.setVisibility(View.VISIBLE);
                line_work_info.setVisibility(View.GONE);
                tv_dispose_process.setVisibility(View.GONE);
                linear_layout_checklist.setVisibility(View.GONE);
                line_grid_phone.setVisibility(View.GONE);
                //初始化巡检站list
                inspectionStationAdapter = new InspectionStationAdapter(this, R.layout.item_work_order_details_inspection_station, mStationRecord);
                list_inspection_station.setAdapter(inspectionStationAdapter);
                break;
            default:

                tv_dispose_process.setVisibility(View.VISIBLE);
                // Type 8 also shows maintenance objects from both "_obj" lists, whose checkboxes
                // are usable only while the order is neither unstarted nor finished; the task
                // title shows only when there are tasks.
                if (workOrder.task_type == 8) {
                    maintenanceRecord.initCheckView(new Action1<Intent>() {
                        @Override
                        public void call(Intent intent) {
                            startActivity(intent);
                        }
                    });
                    ArrayList<Task> objList = new ArrayList<>();
                    objList.addAll(workOrderNotFinishObjList);
                    objList.addAll(workOrderFinishObjList);
                    maintenanceRecord.setCheckedEnable(workOrder.status != 0
                            && workOrder.status != 3 ? true : false);
                    maintenanceRecord.setListSelectData(objList);
                    maintenanceRecord.setData(objList);
                    maintenanceRecord.setVisibility(View.VISIBLE);
                    tv_list_title.setText(getString(R.string.has_dispose_task_defect));
                    tv_list_title.setVisibility(workOrderList.size() == 0 ? View.GONE : View.VISIBLE);
                } else if (workOrder.task_type == 1) {

                    tv_list_title.setText(getString(R.string.has_dispose_task_defect));
                } else if (workOrder.task_type == 2) {

                    tv_list_title.setText(getString(R.string.has_dispose_task));
                } else if (workOrder.task_type == 3) {

                    tv_list_title.setText(getString(R.string.has_dispose_task_trouble));
                } else if (workOrder.task_type == 5) {
                    tv_list_title.setText(getString(R.string.has_dispose_task_electric_test));
                } else if (workOrder.task_type == 4) {
                    // Type 4 hides the process picker as well, matching the work_process of 0 set
                    // for it below.
                    tv_list_title.setText(getString(R.string.workorder_builder_repair1_record_finish));
                    tv_dispose_process.setVisibility(View.GONE);
                }
                linear_layout_checklist.setVisibility(View.VISIBLE);
                list_view.setVisibility(View.VISIBLE);
                // Turning check-all on or off sets CHECK so the next full redraw repaints every
                // row from the check-all state; the label switches between the two string
                // resources and changeProcess marks the edit.
                tvCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        CHECK = true;
                        changeProcess = true;
                        if (isChecked) {
                            tvCheckAll.setText(getString(R.string.check_all));
                        } else {
                            tvCheckAll.setText(getString(R.string.invert_selection));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
                // Each row passes three stages: choose the checkbox state, write that state back
                // into selectTask and notSelectTask, then bind the row for its type and set its
                // enabled state and click listener.
                list_view.setAdapter(mAdapter = new CommonAdapter<Task>(getContext(),
                        R.layout.item_work_order_dispose, workOrderList) {
                    @Override
                    protected void convert(ViewHolder viewHolder, Task item, int position) {
                        // In CHECK mode, check-all off checks every row, while check-all on
                        // inverts the selection. Example: tasks A and B with only A selected are
                        // drawn A unchecked and B checked, and the write-back below then moves A
                        // to notSelectTask and B to selectTask.
                        if (CHECK) {
                            if (!tvCheckAll.isChecked()) {
                                viewHolder.setChecked(R.id.check_box, true);
                            } else {
                                if (!selectTask.contains(item)) {
                                    viewHolder.setChecked(R.id.check_box, true);
                                } else {
                                    viewHolder.setChecked(R.id.check_box, false);
                                }
                            }
                            // CHECK stays on until the row at the last position is drawn, so the
                            // check-all state is applied for one full pass; later redraws read
                            // selectTask.
                            if (position == workOrderList.size() - 1) {
                                CHECK = false;
                            }
                        } else {
                            if (selectTask.contains(item)) {
                                viewHolder.setChecked(R.id.check_box, true);
                            } else {
                                viewHolder.setChecked(R.id.check_box, false);
                            }
                        }
                        // A finished order shows workOrderFinishList membership and leaves both
                        // selection lists untouched.
                        if (workOrder.status == 3) {
                            if (workOrderFinishList.contains(item)) {
                                viewHolder.setChecked(R.id.check_box, true);
                            } else {
                                viewHolder.setChecked(R.id.check_box, false);
                            }
                        } else {
                            // Otherwise the drawn state is the source of truth: checked rows move
                            // into selectTask and unchecked ones into notSelectTask, and the
                            // contains tests prevent duplicates.
                            if (viewHolder.getChecked(R.id.check_box)) {//选中
                                if (!selectTask.contains(item)) {
                                    selectTask.add(item);
                                }
                                if (notSelectTask.contains(item)) {
                                    notSelectTask.remove(item);
                                }
                            } else {
                                if (selectTask.contains(item)) {
                                    selectTask.remove(item);
                                }
                                if (!notSelectTask.contains(item)) {
                                    notSelectTask.add(item);
                                }
                            }
                        }

                        // Items are cast to the concrete type for their task_type, so the intent
                        // lists must hold DefectBean for 1 and 8, EventDisplay for 2,
                        // TroubleDisplay for 3 and Repair for 4; other types bind nothing extra.
                        switch (workOrder.task_type) {
                            case 1:
                            case 8:
                                setDefectItem(viewHolder, (DefectBean) item);
                                break;
                            case 2:
                                setEventItem(viewHolder, (EventDisplay) item);
                                break;
                            case 3:
                                setTroubletItem(viewHolder, (TroubleDisplay) item);
                                break;
                            case 4:
                                setFollowItem(viewHolder, (Repair) item);
                                break;
                            default:
                                break;
                        }
                        // Checkboxes are disabled before start and after finish, matching the
                        // status test in the click handler.
                        if (workOrder.status == 0 || workOrder.status == 3) {
                            viewHolder.setEnable(R.id.check_box, false);
                        } else {
                            viewHolder.setEnable(R.id.check_box, true);
                        }
                        // Taps change anything only in status 1: toggleCheck flips the box and
                        // returns the new state, which moves the task between the two lists the
                        // same way convert does, and changeProcess records the edit.
                        viewHolder.setOnClickListener(2131297796, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (workOrder.status == 1) {
                                    changeProcess = true;
                                    if (viewHolder.toggleCheck(R.id.check_box)) {//选中
                                        if (!selectTask.contains(item)) {
                                            selectTask.add(item);
                                        }
                                        if (notSelectTask.contains(item)) {
                                            notSelectTask.remove(item);
                                        }
                                    } else {
                                        if (selectTask.contains(item)) {
                                            selectTask.remove(item);
                                        }
                                        if (!notSelectTask.contains(item)) {
                                            notSelectTask.add(item);
                                        }
                                    }
                                }
                            }
                        });

                    }
                });
                break;
        }
        if (workOrder != null) {
            // Only an in-progress order lets the user touch the checklist or the check-all box.
            if (workOrder.status != 1) {
                list_view.setEnabled(false);
                tvCheckAll.setClickable(false);
            } else {
                list_view.setEnabled(true);
                tvCheckAll.setClickable(true);
            }
            // While the order is not started or in progress, every initView pass, including the
            // one after a successful save, sets work_process. Types 4, 5 and 7 get 0. The rest get
            // the first process entry when the presenter has any, unless the order is in progress
            // with a known process (stored or picked), which it keeps.
            if (workOrder.status == 0 || workOrder.status == 1) {
                switch (workOrder.task_type) {
                    case 4:
                    case 5:
                    case 7:
                        workOrder.work_process = 0;
                        break;
                    default:
                        if ((workOrder.status == 0 || presenter.getSparry().get(workOrder.work_process) == null)
                                && presenter.getDisposeProcessDialog() != null && presenter.getDisposeProcessDialog().size() > 0) {
                            workOrder.work_process = (int) presenter.getDisposeProcessDialog().get(0).id;
                            tv_dispose_process.setText(presenter.getDisposeProcessDialog().get(0).name);
                        }
                        break;
                }

            }
            // Before start, every editing control is disabled except the start button, and the
            // start time is a live clock because real_start_date is not yet fixed.
            if (workOrder.status == 0) {//未开始
                status_img.setBackground(ActivityCompat.getDrawable(getContext(), R.drawable.order_unstart));
                work_info_edit.setEnabled(false);
                work_accept_edit.setEnabled(false);
                order_start_btn.setEnabled(true);
                order_end_btn.setEnabled(false);
                tv_real_pro_user.setEnabled(false);
                tv_real_pro_user.setShowArrow(false);
                order_start_btn.setVisibility(View.VISIBLE);
                tc_start_time.setVisibility(View.VISIBLE);
                work_time_start.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                linear_layout_accept_time.setVisibility(View.GONE);
                work_accept_hint.setEnabled(false);
                work_accept_hint.setVisibility(View.VISIBLE);
                work_accept_person.setVisibility(View.GONE);
                work_accept_person_hint.setEnabled(false);
                work_accept_person_hint.setVisibility(View.VISIBLE);
                setRealTimeEnable(true, false);
                // The actual handlers default to the assigned ones. The tag keeps the name shown
                // at this point, and saveOrderInfo(true) compares the current text against it to
                // detect a changed handler.
                workOrder.real_proc_user = workOrder.proc_user;
                tv_real_pro_user.setText(workOrder.real_proc_username = workOrder.proc_username);
                tv_real_pro_user.setTag(workOrder.real_proc_username == null ? "" : workOrder.real_proc_username);
                tv_dispose_process.setEnabled(false);
                tv_dispose_process.setShowArrow(false);
                setInspectionStationAdapter(false, false);
            } else {
                order_start_btn.setVisibility(View.GONE);
                WorkOrderProc dispose = presenter.getSparry().get(workOrder.work_process);
                if (dispose != null) {
                    tv_dispose_process.setText(dispose.name);
                }

                // Dates are stored in seconds and scaled to milliseconds for formatting; without a
                // stored acceptance date the hint is shown and enabled so tapping it opens the
                // picker.
                if (workOrder.accept_date > 0) {
                    linear_layout_accept_time.setVisibility(View.VISIBLE);
                    work_accept_hint.setVisibility(View.GONE);
                    work_accept_date.setText(TimeUtils.timeFormat(workOrder.accept_date * 1000, "yyyy.MM.dd"));
                    work_accept_time.setText(TimeUtils.timeFormat(workOrder.accept_date * 1000, "HH:mm:ss"));
                } else {
                    linear_layout_accept_time.setVisibility(View.GONE);
                    work_accept_hint.setVisibility(View.VISIBLE);
                    work_accept_hint.setEnabled(true);
                }
                // An empty accept_username shows the tappable hint, otherwise the stored text.
                if (TextUtils.isEmpty(workOrder.accept_username)) {
                    work_accept_person.setVisibility(View.GONE);
                    work_accept_person_hint.setEnabled(true);
                    work_accept_person_hint.setVisibility(View.VISIBLE);
                } else {
                    work_accept_person.setVisibility(View.VISIBLE);
                    work_accept_person.setText(workOrder.accept_username);
                    work_accept_person_hint.setVisibility(View.GONE);
                }

                linearLayout.setVisibility(View.VISIBLE);
                // A finished order shows both times as fixed text. An in-progress order keeps a
                // live end clock until real_end_date has been set.
                if (workOrder.status == 3) {//已完成
                    status_img.setBackground(ActivityCompat.getDrawable(getContext(), R.drawable.order_finish));
                    work_time_end.setText(TimeUtils.timeFormat(workOrder.real_end_date * 1000, "yyyy.MM.dd HH:mm:ss"));
                    tc_start_time.setVisibility(View.GONE);
                    work_time_start.setVisibility(View.VISIBLE);
                    tc_end_time.setVisibility(View.GONE);
                    work_time_end.setVisibility(View.VISIBLE);
                    setRealTimeEnable(true, true);
                    setInspectionStationAdapter(true, true);
                } else {
                    status_img.setBackground(ActivityCompat.getDrawable(getContext(), R.drawable.order_started));
                    tc_start_time.setVisibility(View.GONE);
                    work_time_start.setVisibility(View.VISIBLE);
                    tc_end_time.setVisibility(View.VISIBLE);
                    work_time_end.setVisibility(View.GONE);
                    setRealTimeEnable(true, true);
                    if (workOrder.real_end_date > 0) {
                        work_time_end.setText(TimeUtils.timeFormat(workOrder.real_end_date * 1000, "yyyy.MM.dd HH:mm:ss"));
                        work_time_end.setVisibility(View.VISIBLE);
                        tc_end_time.setVisibility(View.GONE);
                    } else {
                        work_time_end.setVisibility(View.GONE);
                        tc_end_time.setVisibility(View.VISIBLE);
                    }
                    setInspectionStationAdapter(true, true);
                }

                order_start_btn.setText(R.string.order_dealing);
                order_start_btn.setEnabled(false);
                order_end_btn.setEnabled(true);
                tv_real_pro_user.setEnabled(true);
                tv_real_pro_user.setShowArrow(true);
                tv_real_pro_user.setText(workOrder.real_proc_username);
                tv_real_pro_user.setTag(workOrder.real_proc_username == null ? "" : workOrder.real_proc_username);

                work_info_edit.setText(workOrder.work_content);
                work_accept_edit.setText(workOrder.accept_content);
                // Rebuilds photos from the comma string, dropping empty pieces: "a,,b" gives [a,
                // b], and "" splits to [""] and gives an empty list. photos must be non-null for
                // the split.
                String[] photo = workOrder.photos.split(",");
                photos.clear();
                if (photo.length > 0) {
                    for (int i = 0; i < photo.length; i++) {
                        if (!TextUtils.isEmpty(photo[i])) {
                            photos.add(photo[i]);
                        }
                    }
                }
                if (workOrder.real_start_date > 0) {
                    work_time_start.setText(TimeUtils.timeFormat(workOrder.real_start_date * 1000, "yyyy.MM.dd HH:mm:ss"));
                }
                work_info_edit.setEnabled(true);
                work_accept_edit.setEnabled(true);
            }
            // The grid gets a new adapter on each pass. A tap does nothing before start; the tile
            // tagged "camera" opens the image chooser; any other tile opens the image browser at
            // that position with delete allowed, and its result replaces photos.
            adapter = new OrderPhotosAdapter();
            work_photo_grid.setAdapter(adapter);
            work_photo_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (workOrder.status == 0) {
                        return;
                    }
                    if ("camera".equals(view.getTag().toString())) {
                        startChooseCoverImage();
                    } else {
                        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                        intent.putExtra("IMAGE_CURR_PAGE", position);
                        intent.putExtra("IMAGE_SHOW_DELETE", true);
                        // The cast relies on photos being an ArrayList: its initial value is one,
                        // and its replacement comes from getStringArrayListExtra.
                        intent.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) photos);
                        startActivityForResult(intent, REQUEST_VIEW_BIG_IMAGE);
                    }
                }
            });
        }

        // The time views carry the raw second values as tags.
        work_time_start.setTag(workOrder.real_start_date);
        work_time_end.setTag(workOrder.real_end_date);
        // Resyncs the acceptance time from the order, so after a save the picker starts from the
        // stored value.
        workAcceptDate = workOrder.accept_date;
        if (inspectionStationAdapter != null) {
            inspectionStationAdapter.setWorkOrder(workOrder).setEdit(true);
        }
        // The check-in box is cleared on every pass, so a start or finish never reuses an earlier
        // choice.
        checkBoxCheckin.setChecked(false);
        visibleWorkOrderSignIn();
        checkBoxCheckInSetting();
        showReport();
        showSaveBtn();
        // showContent dismisses the shared dialog, and loadWorkProcess then shows it again until
        // the records arrive.
        presenter.start();
        showContent();
        initWorkProcess();
        initDocView();
        loadWorkProcess();
    }


    /**
     * The document view is set up as editable; tapping upload sets addDoc and opens the file
     * chooser, whose result arrives as RequestCodes.CHOOSE_FILE. The stored report name and URL
     * are turned into Doc entries asynchronously and set on the main thread.
     */
    private void initDocView() {
        docView.initAdapter(this, presenter.qiniuService())
                .setTitle(getString(R.string.work_report))
                .setEdit(true)
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.dark));

        docView.setOnClickUpLoadListener(new DocView.ClickUploadListener() {
            @Override
            public void clikUploadView() {
                addDoc = true;
                DocView.skipToChooseFile(OrderDisposeFragment.this);
            }
        });
        DocView.dissuDoc(presenter.qiniuService(), workOrder.report_url, workOrder.report_name)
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
        showDocView();
    }

    /**
     * The document view shows only for finished orders, and getDoc reads it only while visible, so
     * in statuses 0 and 1 the report fields in workOrder are left as they are.
     */
    private void showDocView() {
        if (workOrder.status == 3) {
            docView.setVisibility(View.VISIBLE);
        } else {
            docView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the process widget to recordProcesslist, which loadWorkProcess fills afterwards.
     */
    private void initWorkProcess() {
        new WorkProcessList.Builder<WorkOrderRecord>()
                .build(this, work_process_list, recordProcesslist, presenter.qiniuService(), true);
    }

    /**
     * The list is cleared before the request, so it stays empty while loading. On success only the
     * records picked by WorkOrderRecord.getWorkProcessOrCheckIn are appended and the widget is
     * shown; on failure the dialog shows the error message. A successful REQUEST_ADD_MORE_RECORDS
     * result also reruns it.
     */
    public void loadWorkProcess() {
        mLoadView.show();
        recordProcesslist.clear();
        presenter.loadWorkOrderRecord(workOrder.id).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<WorkOrderRecord>>(getClass()) {
                    @Override
                    public void onNext(List<WorkOrderRecord> workOrderRecords) {
                        recordProcesslist.addAll(WorkOrderRecord.getWorkProcessOrCheckIn(workOrderRecords));
                        mLoadView.dismiss();
                        work_process_list.visible();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadView.dismissMsg(e.getMessage());
                    }
                });
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
    }

    /**
     * For any status other than 0 the live clock is hidden and the text view shown; it gets a
     * formatted time only when proc_report_date is set, and the 1000L keeps the multiplication in
     * long arithmetic.
     */
    private void showReport() {
        if (workOrder.status != 0) {
            if (workOrder.proc_report_date > 0) {
                tcUploadReport.setVisibility(View.GONE);
                tvUploadReport.setText(TimeUtils.timeFormat(workOrder.proc_report_date * 1000L, "yyyy.MM.dd HH:mm:ss"));
                tvUploadReport.setVisibility(View.VISIBLE);
            } else {
                tcUploadReport.setVisibility(View.GONE);
                tvUploadReport.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only an in-progress order offers the separate save button.
     */
    private void showSaveBtn() {
        if (workOrder.status == 1) {
            orderSave.setVisibility(View.VISIBLE);
            orderSave.setEnabled(true);
        } else {
            orderSave.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies the status-driven visibility on return from another screen, such as check-in,
     * since the status may have changed meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkBoxCheckInSetting();
        visibleWorkOrderSignIn();
    }

    /**
     * Status 0 sets the start label but keeps the box hidden; status 1 shows it with the finish
     * label; any other status hides it.
     */
    private void checkBoxCheckInSetting() {
        if (workOrder.status == 0) {
            checkBoxCheckin.setVisibility(View.GONE);
            checkBoxCheckin.setText(R.string.workorder_start_with_check_in);
        } else if (workOrder.status == 1) {
            checkBoxCheckin.setText(R.string.workorder_end_with_check_in);
            checkBoxCheckin.setVisibility(View.VISIBLE);
        } else {
            checkBoxCheckin.setVisibility(View.GONE);
        }
    }

    /**
     * Sign-in is offered only while the order is in progress.
     */
    private void visibleWorkOrderSignIn() {
        if (workOrder.status == 1) {
            orderSignIn.setVisibility(View.VISIBLE);
            orderSignIn.setEnabled(true);
        } else {
            orderSignIn.setVisibility(View.GONE);
        }
    }

    /**
     * Repairs have no level badge; the text reads as "【station】", a line break, then "【object】
     * content".
     */
    private void setFollowItem(ViewHolder holder, Repair repair) {
        holder.setVisible(R.id.defect_level, View.GONE);
        holder.setText(R.id.text3, String.format("【%s】\n【%s】 %s",
                repair.station_name, repair.obj_name, repair.content));
    }

    /**
     * Does nothing unless an inspection-station adapter exists, that is for type 6; it passes the
     * finish and clickable flags and the presenter's data dictionary, then redraws.
     */
    private void setInspectionStationAdapter(boolean status, boolean clickable) {
        if (inspectionStationAdapter != null) {
            inspectionStationAdapter.setFinishStatus(status);
            inspectionStationAdapter.setDataDictRepository(presenter.getDataDict());
            inspectionStationAdapter.setClickStatusable(clickable);
            inspectionStationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Enables or disables the clock and the fixed-text view of each time together, so whichever of
     * the two is visible behaves the same.
     */
    private void setRealTimeEnable(boolean enableStart, Boolean enableEnd) {
        tc_start_time.setEnabled(enableStart);
        work_time_start.setEnabled(enableStart);
        tc_end_time.setEnabled(enableEnd);
        work_time_end.setEnabled(enableEnd);
    }


    /**
     * One-shot flag: set by the check-all listener and cleared when the last checklist row is
     * drawn.
     */
    private boolean CHECK = false;

    private PreStatus preStatus = PreStatus.NOT_START;
    ArrayList<StationElectricalTest> notFinishElecTestList = new ArrayList<>();
    ArrayList<StationElectricalTest> finishElecTestList = new ArrayList<>();


    /**
     * Troubles show no level badge, only their found date and content text.
     */
    private void setTroubletItem(ViewHolder holder, TroubleDisplay item) {
        holder.setVisible(R.id.defect_level, View.GONE);
        holder.setText(R.id.text2_time, item.findDateDisplay);
        holder.setText(R.id.text3, item.contentText);
    }

    /**
     * Saves without the change comparison, asking only when a document is incomplete.
     */
    @OnClick(R.id.order_save_btn)
    @Optional
    void clickSave() {
        saveOrderInfo(false);
    }

    /**
     * Opens a multi-select user picker preselected with the current actual handler ids from
     * getRealProcUsers; the choice comes back as REQUEST_TEAM.
     */
    @OnClick(R.id.tv_real_pro_user)
    @Optional
    void clickRealProUser(View view) {
        Intent intent = new Intent(getActivity(), UserPickerActivity.class);
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER);
        intent.putExtra("HAS_LIST", getRealProcUsers());
        intent.putExtra("team", -1);
        startActivityForResult(intent, REQUEST_TEAM);
    }

    /**
     * Deletion happens only after the user confirms.
     */
    @OnClick(R.id.order_delete)
    @Optional
    void deleteView(View view) {
        Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.confirm_delete))
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            delete();
                        }
                    }
                });
    }

    /**
     * The button is disabled before the request and re-enabled only on a false result; on success
     * the user is sent to the work order manager.
     */
    private void delete() {
        order_delete.setEnabled(false);//!!! 不能有按钮快速点击
        presenter.delete(workOrder.id).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Toast.makeText(getContext(), R.string.delete_success, Toast.LENGTH_SHORT).show();
                    WorkorderManagerActivity.switchToManager(getActivity());
                } else {
                    order_delete.setEnabled(true);
                    Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The options come from the presenter; a choice shows its name, stores its id as an int in
     * work_process and sets changeProcess, with the order saved only later.
     */
    @OnClick(R.id.tv_dispose_process)
    @Optional
    void changeDisposeProcess(View view) {
        Rx.listDialog(getContext(), "处理过程", presenter.getDisposeProcessDialog())
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                    @Override
                    public void onNext(DialogItem dialogItem) {
                        changeProcess = true;
                        tv_dispose_process.setText(dialogItem.name);
                        workOrder.work_process = (int) dialogItem.id;
                    }
                });
    }

    /**
     * Builds a time in seconds from the picked day with the chosen hour and minute and seconds
     * zeroed. A time before create_date is refused with a toast: create_date 1000 and a pick of
     * 990 leaves real_start_date unchanged. An accepted time changes only workOrder and the label
     * until the next save or finish.
     */
    class StartDatePicker implements SublimePickerFragment.Callback {
        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar calendar = selectedDate.getStartDate();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            long startTime = calendar.getTimeInMillis() / 1000;
            if (startTime < workOrder.create_date) {
                Toast.makeText(getContext(), R.string.start_date_under_create_date, Toast.LENGTH_SHORT).show();
            } else {
                workOrder.real_start_date = startTime;
                tc_start_time.setVisibility(View.GONE);
                work_time_start.setVisibility(View.VISIBLE);
                work_time_start.setText(TimeUtils.timeFormat(startTime * 1000, "yyyy.MM.dd HH:mm:ss"));
            }
        }
    }

    /**
     * Same construction as the start picker, but the lower bound is real_start_date, so an end
     * before the start is refused with a toast.
     */
    class EndDatePicker implements SublimePickerFragment.Callback {
        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar calendar = selectedDate.getStartDate();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            long endTime = calendar.getTimeInMillis() / 1000;
            if (endTime < workOrder.real_start_date) {
                Toast.makeText(getContext(), R.string.start_date_under_real_start_date, Toast.LENGTH_SHORT).show();
            } else {
                workOrder.real_end_date = endTime;
                tc_end_time.setVisibility(View.GONE);
                work_time_end.setVisibility(View.VISIBLE);
                work_time_end.setText(TimeUtils.timeFormat(endTime * 1000, "yyyy.MM.dd HH:mm:ss"));
            }
        }
    }

    /**
     * Opens on the date page with time picking also enabled, starting from the stored start time
     * or the current time when none is set.
     */
    @OnClick({R.id.tc_start_time, R.id.work_time_start})
    @Optional
    void clickStartTimeView(View view) {
        if (startOptions == null) {
            startOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }
        if (startDatePicker == null) {
            startDatePicker = new StartDatePicker();
        }
        Calendar calendar = Calendar.getInstance();
        if (workOrder.real_start_date > 0) {
            calendar.setTimeInMillis(workOrder.real_start_date * 1000);
        }
        startOptions.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDateParams(calendar);
        SublimePickerFragment.show(getFragmentManager(), startOptions, startDatePicker);
    }

    /**
     * Starts from the stored end time, or the current time when none is set.
     */
    @OnClick({R.id.tc_end_time, R.id.work_time_end})
    @Optional
    void clickEndTimeView(View view) {
        if (endOptions == null) {
            endOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }
        if (endDatePicker == null) {
            endDatePicker = new EndDatePicker();
        }
        Calendar calendar = Calendar.getInstance();
        if (workOrder.real_end_date > 0) {
            calendar.setTimeInMillis(workOrder.real_end_date * 1000);
        }
        endOptions.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDateParams(calendar);
        SublimePickerFragment.show(getFragmentManager(), endOptions, endDatePicker);
    }

    /**
     * Starts from the current time unless an end date exists; the chosen time goes to
     * proc_report_date through UploadReportDatePicker.
     */
    @OnClick({R.id.tc_upload_report, R.id.tv_upload_report})
    @Optional
    void clickUploadTime(View view) {
        if (uploadOptions == null) {
            uploadOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }
        if (uploadDatePicker == null) {
            uploadDatePicker = new UploadReportDatePicker();
        }
        Calendar calendar = Calendar.getInstance();
        if (workOrder.real_end_date > 0) {
            // one week after the real end date
            calendar.setTimeInMillis(workOrder.real_end_date * 1000 + 7 * 24 * 3600 * 1000L);
        }
        uploadOptions.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDateParams(calendar);
        SublimePickerFragment.show(getFragmentManager(), uploadOptions, uploadDatePicker);
    }

    /**
     * Level 2 gets the light badge, 1 orange and 0 cyan; any other level keeps whatever background
     * the row already had, while the text is always set.
     */
    public void setDefectItem(ViewHolder holder, DefectBean defect) {
        if (defect.level == 2) {
            holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_light_26dp);
        } else if (defect.level == 1) {
            holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_orange_26dp);
        } else if (defect.level == 0) {
            holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_cyan_26dp);
        }
        holder.setText(R.id.defect_level, defect.levelDisplay);
        holder.setText(R.id.text2_time, defect.findDateDisplay);
        holder.setText(R.id.text3, defect.contentText);
    }

    /**
     * Levels up to 10 count as low, 11 to 20 as middle and above 20 as high; a level of 15 gives
     * the orange middle badge. The label is also written back into event_level_display.
     */
    private void setEventItem(ViewHolder holder, EventDisplay event) {
        event.setupEventLevel();
        if (event.event_level <= 10) {//low
            holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_cyan_26dp);
            holder.setText(R.id.defect_level, getString(R.string.low));
            event.event_level_display = getString(R.string.low);
        } else if (event.event_level > 10 && event.event_level <= 20) {//middle
            holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_orange_26dp);
            holder.setText(R.id.defect_level, getString(R.string.middle));
            event.event_level_display = getString(R.string.middle);
        } else {
            holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_light_26dp);
            holder.setText(R.id.defect_level, getString(R.string.high));
            event.event_level_display = getString(R.string.high);
        }
        holder.setText(R.id.text2_time, event.time(getContext()));
        holder.setText(R.id.text3, event.event_text);
    }

    /**
     * The host must be OrderDisposeActivity, whose component supplies the presenter; any other
     * host throws ClassCastException.
     */
    @NonNull
    @Override
    public OrderDisposePresenter createPresenter() {
        return ((OrderDisposeActivity) getActivity()).component.OrderDisposePresenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    /**
     * The order comes from the intent and the presenter's progress stream, so these LCE hooks do
     * nothing.
     */
    @Override
    public void setData(WorkOrder data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * After a start in this session, the toolbar home button returns the updated order with
     * HAS_CHANGED and RESULT_OK; otherwise the base class handles it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == android.R.id.home && hasStart) {
            Intent intent = getActivity().getIntent();
            intent.putExtra(HAS_CHANGED, true);
            intent.putExtra("workorder_data", workOrder);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Switches the screen to in-progress in place, without calling initView: status becomes 1, the
     * editing controls are enabled, the photo grid gets a new adapter, and hasStart and hasChange
     * record the start for the caller. A false result only shows a snackbar.
     */
    @Override
    public void setOrderStart(Boolean aBoolean) {
        if (aBoolean) {
            work_accept_hint.setEnabled(true);
            work_accept_person_hint.setEnabled(true);
            workOrder.status = 1;
            tc_start_time.setVisibility(View.GONE);
            work_time_start.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            tc_end_time.setVisibility(View.VISIBLE);
            work_time_end.setVisibility(View.GONE);
            work_time_start.setText(TimeUtils.timeFormat(workOrder.real_start_date * 1000, "yyyy.MM.dd HH:mm:ss"));
            status_img.setBackground(ActivityCompat.getDrawable(getContext(), R.drawable.order_started));
            order_start_btn.setText(R.string.order_dealing);
            order_start_btn.setEnabled(false);
            order_end_btn.setEnabled(true);
            tvCheckAll.setClickable(true);
            work_info_edit.setEnabled(true);
            work_accept_edit.setEnabled(true);
            list_view.setEnabled(true);
            tv_dispose_process.setEnabled(true);
            tv_dispose_process.setShowArrow(true);
            adapter = new OrderPhotosAdapter();
            work_photo_grid.setAdapter(adapter);
            tv_real_pro_user.setEnabled(true);
            tv_real_pro_user.setShowArrow(true);
            adapter.notifyDataSetChanged();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            hasStart = true;
            hasChange = true;
            workOrder.status = 1;
            setInspectionStationAdapter(true, true);
            setRealTimeEnable(true, true);
            // Uses the same enable rule as initView, now true because the status is 1.
            maintenanceRecord.setCheckedEnable(workOrder.status != 0
                    && workOrder.status != 3 ? true : false);
            maintenanceRecord.notifyDataSetChanged();
            orderSignIn.setEnabled(true);
            order_start_btn.setVisibility(View.GONE);
            checkBoxCheckInSetting();
            showReport();
            visibleWorkOrderSignIn();
            showSaveBtn();
        } else {
            showSnackbar(R.string.order_start_fail);
        }

    }

    /**
     * Returns the finished order and both selection lists to the caller and finishes the activity;
     * the updates after finish() still run, since finish only schedules the teardown.
     */
    @Override
    public void setOrderFinish(Boolean aBoolean) {
        if (aBoolean) {
            workOrder.status = 3;
            Intent intent = getActivity().getIntent();
            intent.putExtra("workorder_data", workOrder);
            intent.putExtra(HAS_CHANGED, true);
            intent.putExtra("workorder_list_not_finish", notSelectTask);
            intent.putExtra("workorder_list_finish", selectTask);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            setRealTimeEnable(true, true);
            checkBoxCheckInSetting();
            visibleWorkOrderSignIn();
            showDocView();
        } else {
            showSnackbar(R.string.order_enf_fail);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
    }

    /**
     * Uploaded image keys in display order; the grid adapter reads it, addImageKey and the image
     * browser change it, and getPhptosString joins it for storage.
     */
    List<String> photos = new ArrayList<>();

    /**
     * With toast false the edits are copied into workOrder and saved at once. With toast true
     * (back or cancel) the current values are compared with the stored ones: any difference
     * prompts to save, declining finishes with RESULT_CANCELED, and no difference finishes with
     * RESULT_OK and the order.
     */
    private void saveOrderInfo(boolean toast) {
        final String orderInfo = work_info_edit.getText().toString();
        final String acceptInfo = work_accept_edit.getText().toString();
        final String acceptPerson = work_accept_person.getText().toString();
        final String photos = getPhptosString();
        if (!toast) {
            workOrder.accept_content = acceptInfo;
            workOrder.work_content = orderInfo;
            workOrder.accept_date = workAcceptDate;
            workOrder.accept_user = 0;
            workOrder.accept_username = acceptPerson;
            workOrder.photos = photos;

            getDoc();
            if (docView.isAllComplete()) {
                presenter.editOrderInfo(workOrder, selectTask, notSelectTask);
            } else {
                Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.doc_file_confirm), getString(R.string.cancel), getString(R.string.sure))
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    presenter.editOrderInfo(workOrder, selectTask, notSelectTask);
                                }
                            }
                        });
            }
        } else {
            // The comparison covers work text, acceptance text, the joined photo string,
            // changeProcess, addDoc and the handler name against its tag; a stored photos value of
            // "a,b" with b removed gives "a" and triggers the prompt.
            if (!orderInfo.equals(workOrder.work_content)
                    || !acceptInfo.equals(workOrder.accept_content)
                    || !photos.equals(workOrder.photos)
                    || changeProcess
                    || addDoc
                    || !tv_real_pro_user.getText().toString().equals(tv_real_pro_user.getTag().toString())
                    ) {
                // Agreeing saves through the presenter without finishing, and setOrderEdit then
                // redraws the screen.
                Rx.confirmationDialog(getFragmentManager(), "保存已编辑的信息？").subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            workOrder.accept_content = acceptInfo;
                            workOrder.work_content = orderInfo;
                            workOrder.accept_date = workAcceptDate;
                            workOrder.accept_user = 0;
                            workOrder.accept_username = acceptPerson;
                            workOrder.photos = photos;

                            getDoc();
                            if (docView.isAllComplete()) {
                                presenter.editOrderInfo(workOrder, selectTask, notSelectTask);
                            } else {
                                Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.doc_file_confirm), getString(R.string.cancel), getString(R.string.sure))
                                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    presenter.editOrderInfo(workOrder, selectTask, notSelectTask);
                                                }
                                            }
                                        });
                            }
                        } else {
                            Intent intent = new Intent();
                            getActivity().setResult(Activity.RESULT_CANCELED, intent);
                            intent.putExtra(HAS_CHANGED, hasChange);
                            getActivity().finish();
                        }
                    }
                });
            } else {
                Intent intent = new Intent();
                intent.putExtra("workorder_data", workOrder);
                intent.putExtra(HAS_CHANGED, hasChange);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * A successful save redraws through initView, which also clears the edit flags so the next
     * back press sees no changes.
     */
    @Override
    public void setOrderEdit(Boolean aBoolean) {
        if (aBoolean) {
            showSnackbar(R.string.save_success);
            initView();
        } else {
            showSnackbar(R.string.save_fail);
        }
    }


    /**
     * Anchored to the status image.
     */
    @Override
    public void showSnackbar(int resId) {
        Snackbar.make(status_img, getString(resId), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Gives the presenter the child manager for its dialogs.
     */
    @Override
    public FragmentManager getFragmanger() {
        return getChildFragmentManager();
    }

    /**
     * Called with the key of a newly added image; empty keys are ignored, others are appended and
     * the grid redrawn.
     */
    @Override
    public void addImageKey(String fileKey) {
        if (!TextUtils.isEmpty(fileKey)) {
            photos.add(fileKey);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getTaskType() {
        return workOrder.task_type;
    }

    /**
     * Fills the acceptor as "name phone" only when the field is empty, so a person already entered
     * is not replaced.
     */
    @Override
    public void setAcceptUser(SysUser sysUser) {
        if (TextUtils.isEmpty(work_accept_person.getText())) {
            work_accept_person.setText(sysUser.name + " " + sysUser.phone);
            work_accept_person.setVisibility(View.VISIBLE);
            work_accept_person_hint.setVisibility(View.GONE);
        }
    }

    @Override
    public ArrayList<WorkOrderRequest.CommonObjTask> getListNotSelect() {
        return maintenanceRecord.getListNotSelectData();
    }

    /**
     * Returns whether the shared dialog was shown: false when it has not been built yet, or when
     * there is no network, in which case a one-button notice is shown instead.
     */
    @Override
    public boolean showDialog(boolean b) {
        boolean showed = false;

        if (mLoadView != null) {
            if (NetWorkUtils.IsNetWorkEnable(getContext())) {
                mLoadView.show();
                showed = true;
            } else {
                Rx.confirmationSingleDialogShow(getFragmanger(), "没有网络", getString(R.string.ok));
            }
        }
        return showed;
    }

    /**
     * Also dismisses the shared loading dialog.
     */
    @Override
    public void showContent() {
        super.showContent();
        if (mLoadView != null) {
            mLoadView.dismiss();
        }
    }

    /**
     * Parses the comma-separated ids: "3,7" gives [3, 7] and an empty or null value gives an empty
     * list; a piece that is not an integer throws NumberFormatException.
     */
    public ArrayList<Integer> getRealProcUsers() {
        ArrayList<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(workOrder.real_proc_user)) {
            String[] split = workOrder.real_proc_user.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(Integer.parseInt(split[i]));
            }
        }
        return list;
    }

    /**
     * Grid of uploaded photos followed by an add tile, with INT_MAX as the photo limit also used
     * by the image chooser.
     */
    class OrderPhotosAdapter extends BaseAdapter {
        public static final int INT_MAX = 28;

        @Override
        public int getCount() {
            // One cell per photo plus the add tile: 3 photos give 4 cells with the add tile last,
            // and exactly 28 photos give 28 cells and no add tile.
            return photos.size() != INT_MAX ? photos.size() + 1 : INT_MAX;
        }

        @Override
        public Object getItem(int position) {
            // Click handling reads the cell's tag, so items are never looked up.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a fresh cell and ignores convertView, so no recycled image or tag
            // carries over.
            View view = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // The cell after the last photo is the add tile, tagged "camera" for the grid's click
            // handler.
            if (position == photos.size()) {
                holder.photo_image.setTag("camera");
                holder.photo_image.setBackgroundResource(R.drawable.add_pic);
                if (position == INT_MAX) {
                    holder.photo_image.setVisibility(View.GONE);
                } else {
                    holder.photo_image.setVisibility(View.VISIBLE);
                }

            } else {
                holder.photo_image.setTag(photos.get(position));
                String fileKey = photos.get(position);
                if (!TextUtils.isEmpty(fileKey)) {
                    ViewHolder finalHolder = holder;
                    // Loads the image by key at a 65dp square size with gray placeholder and error
                    // colors.
                    presenter.qiniuService().loadImage(fileKey,
                            finalHolder.photo_image,
                            (int) Utils.convertDpToPixel(65, getContext()),
                            (int) Utils.convertDpToPixel(65, getContext()),
                            R.color.gray, R.color.gray);
                }

            }


            return view;
        }

        /**
         * This initializer runs when the adapter is constructed, so a context must be available
         * then; the adapters are created in initView and setOrderStart.
         */
        private LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());

        class ViewHolder {
            ImageView photo_image;

            ViewHolder(View itemView) {
                photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
                itemView.setTag(this);
            }

        }

    }

    /**
     * Request codes for this fragment's own launches; onActivityResult tests them in an if-else
     * chain after the shared codes, so the first matching branch wins.
     */
    private static final int REQUEST_VIEW_BIG_IMAGE = 10050;
    private static final int REQUEST_ACCEPT_PESRON_ADD = 10035;
    private static final int REQUEST_ADD_MORE_RECORDS = 10090;
    private static final int REQUEST_ACCEPT_PESRON_ADD_BY_HAND = 10019;
    private static final int REQUEST_ACCEPT_PESRON_ADD_BY_PHONE = 10020;
    private static final int REQUEST_ACCEPT_PESRON_ADD_BY_PARENT = 10021;
    private static final int REQUEST_TEAM = 10086;


    OrderPhotosAdapter adapter;

    /**
     * Asks for storage read permission and does nothing if it is refused. With a camera app
     * available it opens the multi-select chooser capped at the remaining slots, so 25 photos
     * allow 3 more; without one it shows a toast.
     */
    private void startChooseCoverImage() {

        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                ImageConfig imageConfig = new ImageConfig.Builder(new PicassoLoader())
                                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                                        .titleSubmitTextColor(getResources().getColor(R.color.colorPrimary))
                                        .titleTextColor(getResources().getColor(R.color.white))
                                        .mutiSelect()
                                        .mutiSelectMaxSize(OrderPhotosAdapter.INT_MAX - photos.size())
                                        .showCamera()
                                        .build();
                                ImageSelector.open(OrderDisposeFragment.this, imageConfig);
                            } else {
                                Toast.makeText(getContext(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Hides the keyboard, then dispatches on the request code. Every branch runs inside a try that
     * prints exceptions, so a failing branch, such as one reading a null data intent, does not
     * crash the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ScreenUtils.hideSoft(getActivity());
        try {
            // Reloads the process records only when the add screen reports success.
            if (requestCode == REQUEST_ADD_MORE_RECORDS) {
                boolean result = data.getBooleanExtra("RESULT_ADD_SUCCESS", false);
                if (result) {
                    loadWorkProcess();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Crop errors are logged and reported as an unsupported file type.
                if (resultCode == UCrop.RESULT_ERROR) {
                    Throwable cropError = UCrop.getError(data);
                    mLogger.error("", cropError);
                    Toast.makeText(getContext(), "不支持的文件类型", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // Each selected image is compressed, then passed to presenter.handleCropResult; an
                // IOException from that call is only logged.
                if (data != null) {
                    FileUtils.compressFile(data, getActivity()).subscribe(new SimpleSubscriber<File>(mLogger) {
                        @Override
                        public void onNext(File file) {
                            try {
                                presenter.handleCropResult(file);
                            } catch (IOException e) {
                                mLogger.debug(e);
                            }
                        }
                    });
                }
            } else if (requestCode == REQUEST_ACCEPT_PESRON_ADD) {
                // Only the first picked user's name is taken.
                List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
                if (sysUser == null || sysUser.size() == 0) {
                    return;
                }
                work_accept_person.setText(sysUser.get(0).name);
                work_accept_person.setVisibility(View.VISIBLE);
                work_accept_person_hint.setVisibility(View.GONE);
            } else if (requestCode == REQUEST_VIEW_BIG_IMAGE && resultCode == Activity.RESULT_OK) {
                // The browser returns the keys that remain after deletions, which replace photos
                // before the grid is redrawn.
                List<String> keys = data.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST");
                if (photos != null) {
                    photos = keys;
                    adapter.notifyDataSetChanged();
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.CHOOSE_FILE) {
                DocView.onResultData(requestCode, data, presenter.qiniuService(), this, docView);
            } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TEAM) {
                List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
                if (sysUser == null || sysUser.size() == 0) {
                    return;
                }
                String users = "";
                String usernames = "";
                for (int i = 0; i < sysUser.size(); i++) {
                    if (i == sysUser.size() - 1) {
                        users += sysUser.get(i).id;
                        usernames += sysUser.get(i).name;
                    } else {
                        users += sysUser.get(i).id + ",";
                        usernames += sysUser.get(i).name + ",";
                    }
                }
                workOrder.real_proc_user = users;
                workOrder.real_proc_username = usernames;
                tv_real_pro_user.setText(usernames);
            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.CHECK_IN) {
                int checkInId = data.getIntExtra("checkInId", 0);
                presenter.updateWorkOrderCheckIn(preStatus, workOrder, checkInId, notSelectTask)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(getClass()) {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        switch (preStatus) {
                            case STARTING:
                                setOrderStart(aBoolean);
                                break;
                            case FINISHING:
                                setOrderFinish(aBoolean);
                                break;
                            default:
                                setOrderEdit(aBoolean);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        orderSignIn.setEnabled(true);
                        showSnackbar(R.string.dialog_save_fail);
                    }
                });
            } else {
                switch (requestCode) {
                    // Joins each entered member as "name phone " with a trailing space.
                    case REQUEST_ACCEPT_PESRON_ADD_BY_HAND:
                        if (resultCode == Activity.RESULT_OK) {
                            InviteMemberArgs args = (InviteMemberArgs) data.getSerializableExtra("members");
                            if (args != null) {

                                List<InviteMemberArgs.UsersBean> users = args.getUsers();
                                if (users != null && !users.isEmpty()) {
                                    String acceptUser = "";
                                    Iterator<InviteMemberArgs.UsersBean> iterator = users.iterator();
                                    while (iterator.hasNext()) {
                                        InviteMemberArgs.UsersBean next = iterator.next();
                                        acceptUser += next.getName() + " " +
                                                next.getPhone() + " ";
                                    }
                                    work_accept_person.setText(acceptUser);
                                    work_accept_person.setVisibility(View.VISIBLE);
                                    work_accept_person_hint.setVisibility(View.GONE);
                                }
                            }
                        }
                        break;
                    // Same form as manual entry, with each number normalized by
                    // Utils.parsePhoneNumber.
                    case REQUEST_ACCEPT_PESRON_ADD_BY_PHONE:
                        if (resultCode == Activity.RESULT_OK) {
                            ContactBean contactBean = (ContactBean) data.getSerializableExtra("contact_list");
                            List<ContactBean.Contacts> list = contactBean.list;
                            String acceptUser = "";
                            for (int i = 0; i < list.size(); i++) {
                                ContactBean.Contacts contacts = list.get(i);
                                acceptUser += contacts.name + " " +
                                        Utils.parsePhoneNumber(contacts.number) + " ";
                            }
                            work_accept_person.setText(acceptUser);
                            work_accept_person.setVisibility(View.VISIBLE);
                            work_accept_person_hint.setVisibility(View.GONE);
                        }
                        break;
                    // One "name phone" line per chosen colleague, separated by line breaks.
                    case REQUEST_ACCEPT_PESRON_ADD_BY_PARENT:
                        if (resultCode == Activity.RESULT_OK) {
                            ArrayList<SysUser> mSelectList = data.getParcelableArrayListExtra("member_list_bean");
                            String acceptUser = "";
                            for (int i = 0; i < mSelectList.size(); i++) {
                                SysUser companyMember = mSelectList.get(i);
                                if (i > 0) {
                                    acceptUser += "\n";
                                }
                                acceptUser += companyMember.name + " " +
                                        companyMember.phone;
                            }
                            work_accept_person.setText(acceptUser);
                            work_accept_person.setVisibility(View.VISIBLE);
                            work_accept_person_hint.setVisibility(View.GONE);
                        }
                        break;
                    // A negative status means the record was deleted and is removed; any other
                    // value updates the matching record's status. After a deletion notSelectTask
                    // is rebuilt from the remaining records, and hasChange is set either way so
                    // the caller refreshes.
                    case RequestCodes.REQUEST_CODE_INSPECTION_STATION_RECORD:
                        if (resultCode == Activity.RESULT_OK) {
                            long record_id = data.getLongExtra("record_id", -1);
                            int status = data.getIntExtra("status", -1);
                            hasChange = true;
                            InspectionStationRecordEx deleteItem = null;
                            for (InspectionStationRecordEx item : mStationRecord) {
                                if (item.record_id == record_id) {
                                    if (status < 0) {
                                        deleteItem = item;
                                    } else {
                                        item.status = status;
                                    }
                                }
                            }
                            if (status < 0 && deleteItem != null) {
                                mStationRecord.remove(deleteItem);
                                notSelectTask.clear();
                                notSelectTask.addAll(mStationRecord);
                            }
                            inspectionStationAdapter.notifyDataSetInvalidated();
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops into a ".png" file in the cache directory, limited to 600 by 800 pixels, with the
     * result returned to this fragment.
     */
    private void startCropActivity(@NonNull Uri uri) {
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), ".png")));
        uCrop.withMaxResultSize(600, 800);
        uCrop.start(getContext(), this);
    }

    /**
     * Fills real_start_date with the current time in seconds when it is not set, then starts
     * either through check-in with STARTING or directly through the presenter; both routes end in
     * setOrderStart.
     */
    @OnClick(R.id.order_start_btn)
    @Optional
    void orderStart() {//开始
        if (0 >= workOrder.real_start_date) {
            workOrder.real_start_date = Calendar.getInstance().getTimeInMillis() / 1000;
        }

        if (checkBoxCheckin.isChecked()) {
            preStatus = PreStatus.STARTING;
            checkIn();
        } else {
            presenter.orderStart(workOrder);
        }

    }

    /**
     * In end_change mode this button is a save. Otherwise it copies the edits as a save does,
     * fills real_end_date with now when unset, reads the documents and finishes, asking first when
     * a document is incomplete.
     */
    @OnClick(R.id.order_end_btn)
    @Optional
    void orderEnd() {//完成
        if (getActivity().getIntent().getBooleanExtra("end_change", false)) {
            saveOrderInfo(false);
        } else {
            workOrder.work_content = work_info_edit.getText().toString();
            workOrder.accept_user = 0;
            workOrder.accept_username = work_accept_person.getText().toString();
            workOrder.accept_content = work_accept_edit.getText().toString();
            workOrder.photos = getPhptosString();
            workOrder.accept_date = workAcceptDate;
            if (0 >= workOrder.real_end_date) {
                workOrder.real_end_date = Calendar.getInstance().getTimeInMillis() / 1000;
            }
            getDoc();
            if (docView.isAllComplete()) {
                // For type 8 the not-done list is the maintenance objects' not-selected entries
                // plus one CommonObjTask(id, 1) for each task in notSelectTask, cast to Defect, so
                // type 8 tasks must be Defect instances.
                if (workOrder.task_type == 8) {
                    ArrayList<WorkOrderRequest.CommonObjTask> commonObjTasks = maintenanceRecord.getListNotSelectData();
                    Iterator<Task> iterator2 = notSelectTask.iterator();
                    while (iterator2.hasNext()) {
                        Defect next2 = (Defect) iterator2.next();
                        commonObjTasks.add(new WorkOrderRequest.CommonObjTask(next2.id, 1));
                    }
                    orderEnd(workOrder, selectTask, commonObjTasks);
                } else {
                    orderEnd(workOrder, selectTask, notSelectTask);
                }
            } else {
                Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.doc_file_confirm), getString(R.string.cancel), getString(R.string.sure))
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (workOrder.task_type == 8) {
                                        ArrayList<WorkOrderRequest.CommonObjTask> commonObjTasks = maintenanceRecord.getListNotSelectData();
                                        Iterator<Task> iterator2 = notSelectTask.iterator();
                                        while (iterator2.hasNext()) {
                                            Defect next2 = (Defect) iterator2.next();
                                            commonObjTasks.add(new WorkOrderRequest.CommonObjTask(next2.id, 1));
                                        }
                                        orderEnd(workOrder, selectTask, commonObjTasks);
                                    } else {
                                        orderEnd(workOrder, selectTask, notSelectTask);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Finishes through check-in with FINISHING when the box is checked, otherwise directly through
     * the presenter; both routes end in setOrderFinish.
     */
    void orderEnd(WorkOrder workOrder, List<Task> selectTask, List<? extends Task> notSelectTask) {
        if (checkBoxCheckin.isChecked()) {
            preStatus = PreStatus.FINISHING;
            checkIn();
        } else {
            presenter.orderEnd(workOrder, selectTask, notSelectTask);
        }
    }


    /**
     * Reads the report name from key 2 and the URL from key 1 of the document view's string array.
     * real_report_date is set to the current seconds, as an int, only once both are non-empty and
     * it was not set before.
     */
    private void getDoc() {
        int task_type = workOrder.task_type;
        if (docView.getVisibility() == View.VISIBLE) {
            SparseArray<String> docString = DocView.getDocString(docView);
            workOrder.report_name = docString.get(2);
            workOrder.report_url = docString.get(1);
            if (workOrder.real_report_date <= 0
                    && !TextUtils.isEmpty(workOrder.report_url)
                    && !TextUtils.isEmpty(workOrder.report_name)) {
                workOrder.real_report_date = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
            }
        }
    }

    /**
     * Joins keys with commas and no trailing comma: [a, b, c] gives "a,b,c" and an empty list
     * gives "".
     */
    private String getPhptosString() {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            if (i == photos.size() - 1) {
                buffer.append(photos.get(i));
                break;
            }
            buffer.append(photos.get(i));
            buffer.append(",");
        }
        return buffer.toString();
    }

    /**
     * Accept-date callback: shows the time row, stores the picked time with seconds zeroed in
     * workAcceptDate, and formats the millisecond value directly; workOrder changes only on the
     * next save, sign-in or finish.
     */
    class SublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            linear_layout_accept_time.setVisibility(View.VISIBLE);
            work_accept_hint.setVisibility(View.GONE);

            Calendar startDate = selectedDate.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            startDate.set(Calendar.SECOND, 0);
            workAcceptDate = startDate.getTimeInMillis() / 1000;
            work_accept_date.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "yyyy.MM.dd"));
            work_accept_time.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "HH:mm:ss"));
        }
    }

    /**
     * Refuses a report time before create_date with a toast; otherwise it stores the seconds as an
     * int in proc_report_date and refreshes the report row.
     */
    class UploadReportDatePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar calendar = selectedDate.getStartDate();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            long startTime = calendar.getTimeInMillis() / 1000;
            if (startTime < workOrder.create_date) {
                Toast.makeText(getContext(), R.string.upload_date_under_create_date, Toast.LENGTH_SHORT).show();
            } else {
                workOrder.proc_report_date = (int) startTime;
                showReport();
            }

        }
    }

    /**
     * Opens on the date page, starting from the stored acceptance time or the current time.
     */
    @OnClick({R.id.work_accept_date, R.id.work_accept_hint})
    @Optional
    void datePick() {
        if (options == null) {
            options = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }

        if (datePicker == null) {
            datePicker = new SublimePicker();
        }
        Calendar calendar = Calendar.getInstance();
        if (workAcceptDate > 0) {
            calendar.setTimeInMillis(workAcceptDate * 1000);
        }
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDateParams(calendar);
        SublimePickerFragment.show(getFragmentManager(), options, datePicker);
    }

    /**
     * Same options and callback as datePick, but opening on the time page with the current hour
     * and minute preset.
     */
    @OnClick(R.id.work_accept_time)
    @Optional
    void timePick() {
        if (options == null) {
            options = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }

        if (datePicker == null) {
            datePicker = new SublimePicker();
        }
        Calendar calendar = Calendar.getInstance();
        if (workAcceptDate > 0) {
            calendar.setTimeInMillis(workAcceptDate * 1000);
        }
        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
                .setDateParams(calendar)
                .setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        SublimePickerFragment.show(getFragmentManager(), options, datePicker);
    }

    /**
     * Ignored before the order starts. The three options map by index to manual entry, phone
     * contacts and inviting a colleague in addMemToTeam.
     */
    @OnClick({R.id.work_accept_person, R.id.work_accept_person_hint})
    @Optional
    void setWorkAcceptPerson() {

        if (workOrder.status == 0) {
            return;
        }

        Rx.listDialog(getContext(), "添加员工", new String[]{"手动输入添加", "从手机通讯录添加", "邀请同事加入本部门"})
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        addMemToTeam(integer);
                    }
                });

    }

    /**
     * Fetches the user's company id first, which the later options need. Option 0 opens manual
     * entry; option 1 loads the company's members and passes their phones as "company_haslist" to
     * the contact picker; option 2 opens member management with an empty preselection and the
     * company id. Each result comes back through onActivityResult.
     */
    private void addMemToTeam(int which) {
        presenter.getUserCompany().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long companyId) {
                        switch (which) {
                            case 0: {
                                Intent intent1 = new Intent(getContext(), AddMemberByHandActivity.class);
                                startActivityForResult(intent1, REQUEST_ACCEPT_PESRON_ADD_BY_HAND);
                                break;
                            }
                            case 1: {

                                presenter.getUserOfCompany(companyId).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SimpleSubscriber<List<SysUser>>(mLogger) {
                                            @Override
                                            public void onNext(List<SysUser> users) {
                                                Intent intent = new Intent(getContext(), ContactsPickerActivity.class);
                                                ArrayList<String> phones = new ArrayList<String>();
                                                for (SysUser sysUser : users) {
                                                    phones.add(sysUser.phone);
                                                }
                                                intent.putStringArrayListExtra("company_haslist", phones);
                                                startActivityForResult(intent, REQUEST_ACCEPT_PESRON_ADD_BY_PHONE);
                                            }
                                        });
                                break;
                            }
                            case 2: {
                                ArrayList<Integer> userList = new ArrayList<>();
                                Intent intent = new Intent(getContext(), CompanyMemberManagerActivity.class);
                                intent.putIntegerArrayListExtra("hasList", userList);
                                intent.putExtra("company", companyId);
                                startActivityForResult(intent, REQUEST_ACCEPT_PESRON_ADD_BY_PARENT);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Always claims the back press, so the activity closes only when saveOrderInfo(true) finishes
     * it; choosing to save from its prompt keeps the screen open.
     */
    @Override
    public boolean onBackPressed() {
        saveOrderInfo(true);
        return true;
    }
}
