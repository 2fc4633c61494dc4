package com.jalnolin.application.workorder.workorderdetails;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.defect.defectdetails.DefectDetatilsActivity;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsActivity;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsActivity;
import com.jalnolin.application.main.v2.events.detail.EventsDetailActivity;
import com.jalnolin.application.operticket.info.OperTicketInfoActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.trouble.details.TroubleDetailsActivity;
import com.jalnolin.application.workorder.add.WorkOrderAddActivity;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeActivity;
import com.jalnolin.application.workorder.rate.WorkOrderEditRateActivity;
import com.jalnolin.application.workorder.redeploy.RedeployActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.Maintenance;
import com.jalnolin.common.model.OperTicketInfo;
import com.jalnolin.common.model.Repair;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.model.UserPhoneDialog;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.ScreenUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.WorkProcessList;
import com.jalnolin.common.widget.docview.Doc;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.jalnolin.common.widget.recordlist.MaintenanceRecordView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.shjl.android.client.common.DateTimePackageUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WorkOrderDetatilsFragment
        extends MvpLceFragment<ScrollView, DetatilsBean, WorkOrderDetatilsView, WorkOrderDetatilsPresenter>
        implements WorkOrderDetatilsView, BaseActivity.BackPressedCallback {
    /**
     * Intent extra key for the defect id passed to the defect detail screen.
     */
    public static final String DEFECT_ID = "defect_id";
    /**
     * When true in the extras sent to OrderDisposeActivity, that screen is opened to change a
     * finished order rather than to dispose of it.
     */
    public static final String END_CHANGE = "end_change";
    /**
     * Result extra set on back when this order changed, so the calling screen knows to reload its
     * data.
     */
    public static final String NEED_LOAD = "need_load";
    private static final Logger mLogger = Logger.getLogger(WorkOrderDetatilsFragment.class);
    /**
     * Static, so it is shared by every instance of this fragment. It is set true when a view is
     * created and after most returns from other screens, and cleared once content is shown.
     * onResume reloads only while it is true.
     */
    public static boolean REFRESH = true;

    @Nullable
    @BindView(R.id.list_order_datails)
    FullListView listOrderDatails;
    @Nullable
    @BindView(R.id.work_photo_grid)
    GridView workPhotoGrid;
    @Nullable
    @BindView(R.id.work_photo_text)
    TextView workPhotoText;
    @Nullable
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @Nullable
    @BindView(R.id.list_order_dispose)
    FullListView listOrderDispose;
    @Nullable
    @BindView(R.id.tv_order_subtitle)
    TextView tvOrderSubtitle;
    @Nullable
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    @Nullable
    @BindView(R.id.tv_dispose_subtitle)
    TextView tvDisposeSubTitle;
    @Nullable
    @BindView(R.id.ll_dispose)
    LinearLayout linearLayoutFoot;
    @Nullable
    @BindView(R.id.tv_redeploy)
    TextView tv_redeploy;
    @Nullable
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @Nullable
    @BindView(R.id.tv_defect_record)
    TextView tvDefectRecord;
    @Nullable
    @BindView(R.id.list_defect_record)
    FullListView listDefectRecord;
    @Nullable
    @BindView(R.id.tv_not_finish)
    TextView tvNotFinish;
    @Nullable
    @BindView(R.id.linear_layout_not_finish)
    LinearLayout linearLayoutNotFinish;
    @Nullable
    @BindView(R.id.tv_add_defect)
    TextView tvAddDefect;
    @Nullable
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @Nullable
    @BindView(R.id.list_finish_record)
    FullListView listFinishRecord;
    @Nullable
    @BindView(R.id.linear_layout_finish)
    LinearLayout linearLayoutFinish;
    @Nullable
    @BindView(R.id.lv_history)
    ProcessListView lv_history;
    @Nullable
    @BindView(R.id.work_process_list)
    WorkProcessList work_process_list;
    @Nullable
    @BindView(R.id.doc_view)
    DocView docView;
    @Nullable
    @BindView(R.id.doc_layout)
    LinearLayout doc_layout;
    @Nullable
    @BindView(R.id.doc_layout_finish)
    LinearLayout doc_layout_finish;
    @Nullable
    @BindView(R.id.doc_view_report)
    LinearLayout doc_view_report;
    @Nullable
    @BindView(R.id.ll_doc_layout_finish)
    LinearLayout ll_doc_layout_finish;
    @Nullable
    @BindView(R.id.linear_layout_finish_maintenance)
    MaintenanceRecordView linear_layout_finish_maintenance;
    @Nullable
    @BindView(R.id.linear_layout_not_finish_maintenance)
    MaintenanceRecordView linear_layout_not_finish_maintenance;
    Calendar calendarAccept = Calendar.getInstance();
    @Nullable
    @BindView(R.id.linear_layout_rate)
    LinearLayout linearLayoutRate;
    @Nullable
    @BindView(R.id.tv_rate_title)
    TextView tvRateTitle;
    @Nullable
    @BindView(R.id.tv_rate_change)
    TextView tv_rate_change;
    @Nullable
    @BindView(R.id.tv_rate_commit)
    TextView tv_rate_commit;
    @Nullable
    @BindView(R.id.tv_rate_user)
    TextView tv_rate_user;
    @Nullable
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @Nullable
    @BindView(R.id.linear_layout_record)
    LinearLayout linear_layout_record;
    @Nullable
    @BindView(R.id.linear_layout_list)
    LinearLayout linear_layout_list;
    @Nullable
    @BindView(R.id.linear_layout_top)
    LinearLayout linear_layout_top;
    @Nullable
    @BindView(R.id.linear_tasks)
    LinearLayout linear_tasks;
    @Nullable
    @BindView(R.id.tv_tasks)
    TextView tv_tasks;
    @Nullable
    @BindView(R.id.list_tasks)
    FullListView list_tasks;
    @Nullable
    @BindView(R.id.linear_layout_report)
    LinearLayout linear_layout_report;
    @Nullable
    @BindView(R.id.linear_layout_inspection_station)
    LinearLayout linear_layout_inspection_station;
    @Nullable
    @BindView(R.id.list_inspection_station)
    FullListView list_inspection_station;
    @Nullable
    @BindView(R.id.list_inspection_station_status)
    FullListView list_inspection_station_status;
    /**
     * Chooses the title of the change menu item: save while true, change otherwise.
     */
    Boolean changeEdit = false;
    private CommonAdapter<TempBean> detailsAdapter;
    private CommonAdapter<Task> defectAdapter;
    private CommonAdapter<Task> finishAdapter;
    private CommonAdapter<Task> tasksAdapter;
    private OrderPhotosAdapter photosAdapter;
    private CommonAdapter<TempBean> orderDisposeAdapter;

    /**
     * Read only in onBack; nothing shown here sets it true.
     */
    private boolean SOLVE_COLD_CHANGE = false;
    /**
     * Set in setData when the loaded order has status 3; it then blocks the result that the flag
     * above would trigger on back.
     */
    private boolean SOLVE_CODE_START = false;

    private long work_order_id;
    private int task_type;
    /**
     * Row index in strinfo that shows the assigned users. That row becomes a tap-to-call link when
     * the list is long enough and procUserInfo is not empty. initView sets it per task type: 9 by
     * default, 10 for types 4 and 6, 8 for type 7.
     */
    private int PHONETAG = 9;
    /**
     * Row index in disposeInfo that shows the users who actually handled the order. It is tapped
     * to call them from realProcUserInfo. Set per task type: 4 by default, 3 for types 4 and 5, 0
     * for type 6.
     */
    private int FINISH_PHONETAG = 4;

    /**
     * Event type dictionary for task type 2. It is filled asynchronously and stays null until the
     * request delivers, so getDict can return null.
     */
    private SparseArray<String> mDict;
    private ForegroundColorSpan redSpan;

    /**
     * Row in strinfo that links to the electrical test screen. It is -1 (disabled) unless task
     * type 5 sets it to 4.
     */
    private int ELECTTEST_STATTION = -1;
    /**
     * Set after a refusal, dispose, edit or redeploy reports success. It makes onBack return
     * RESULT_OK with NEED_LOAD.
     */
    private boolean HAS_CHANGE = false;
    /**
     * Row in strinfo that links to the inspection plan. It is -1 (disabled) unless task type 6
     * sets it to 5.
     */
    private int INSPECTION_PLAN = -1;
    /**
     * Built only for task type 6. The same instance backs both inspection lists, and setData
     * chooses which list is visible.
     */
    private InspectionStationAdapter inspectionStationAdapter;

    public WorkOrderDetatilsFragment() {
    }

    /**
     * The order id goes under "id" and the task type under "task_type"; onViewCreated reads both
     * back from these keys.
     */
    public static Fragment newInstance(int intExtra, long id) {
        WorkOrderDetatilsFragment orderDetatilsFragment = new WorkOrderDetatilsFragment();
        Bundle params = new Bundle();
        params.putLong("id", id);
        params.putInt("task_type", intExtra);
        orderDetatilsFragment.setArguments(params);
        return orderDetatilsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.workorder_detatils_fragment, container, false);
        ButterKnife.bind(this, view);
        // A freshly created view has no data yet, so the next onResume must load.
        REFRESH = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which is where the change and edit items
        // are shown or hidden.
        setHasOptionsMenu(true);
        // Must exist before initView builds the adapters, because their link rows apply this span.
        redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        task_type = getArguments().getInt("task_type");
        // Defaults to -1 when no id argument was given.
        work_order_id = getArguments().getLong("id", -1);

        initRecordView();
        initView();
        initDocView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped after returning from the image viewer (request 10050), so browsing photos does
        // not trigger a reload.
        if (REFRESH)
            loadData(false);
    }

    private void initRecordView() {
        new ProcessListView.Builder(this)
                .setShowArrowOrder(false)
                .setData(presenter.recordlist)
                .build(lv_history);
        // Both record views share their lists with the presenter. setData only tells them to
        // redraw.
        new WorkProcessList.Builder().build(this, work_process_list, presenter.recordProcesslist, presenter.qiniuService(), false);
    }

    private void initDocView() {
        docView.initAdapter(this, presenter.qiniuService())
                .setTitle(getString(R.string.work_report))
                .setEdit(false)
                .setTitleBackGround(Color.parseColor("#EFEFEF"))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.dark));
    }

    private void showDocView() {
        // The report section appears only when the order details carry a non-empty report_url.
        if (presenter.getBean().details != null && !TextUtils.isEmpty(presenter.getBean().details.report_url)){
            docView.setVisibility(View.VISIBLE);
        }else {
            docView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets section titles, the phone and link row indexes, and the adapters for the task type in
     * the arguments. Only the adapters created here are non-null later, and setData checks for
     * that before showing each list.
     */
    private void initView() {
        tvAddDefect.setVisibility(View.GONE);
        switch (getArguments().getInt("task_type")) {
            case 1:// 缺陷
                tvDefectRecord.setText(getString(R.string.workorder_builder_defect_content));
                tvFinish.setText(getString(R.string.workorder_builder_defect_record_finish));
                tvNotFinish.setText(getString(R.string.workorder_builder_defect_record_not_finish));
                PHONETAG = 9;
                FINISH_PHONETAG = 4;
                initAdapter();
                break;
            case 2:// 事件
                tvDefectRecord.setText(getString(R.string.workorder_builder_event_content));
                tvFinish.setText(getString(R.string.workorder_builder_event_record_finish));
                tvNotFinish.setText(getString(R.string.workorder_builder_event_record_not_finish));
                PHONETAG = 9;
                FINISH_PHONETAG = 4;
                // The dictionary arrives asynchronously, so rows drawn before it arrives have no
                // event type names available.
                presenter.dictEventType().subscribe(new SimpleSubscriber<SparseArray<String>>(mLogger) {
                    @Override
                    public void onNext(SparseArray<String> stringSparseArray) {
                        mDict = stringSparseArray;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e, false);
                    }
                });
                initAdapter();
                break;
            case 3:// 障碍
                tvDefectRecord.setText(getString(R.string.workorder_builder_repair_content));
                tvFinish.setText(getString(R.string.workorder_builder_repair_record_finish));
                tvNotFinish.setText(getString(R.string.workorder_builder_repair_record_not_finish));
                PHONETAG = 9;
                FINISH_PHONETAG = 4;
                initAdapter();
                break;
            case 4:// 任务
                linear_layout_list.setVisibility(View.VISIBLE);
                tvFinish.setText(getString(R.string.workorder_builder_repair1_record_finish));
                tvNotFinish.setText(getString(R.string.workorder_builder_repair1_record_not_finish));
                tv_tasks.setText(R.string.workorder_with_station);
                PHONETAG = 10;
                FINISH_PHONETAG = 3;
                initAdapter();
                // Task type 4 rebinds list_tasks to a station list, replacing the adapter that
                // initAdapter just set there.
                initElectTestAdapter();
                break;
            case 5:// 电气试验
                tvFinish.setText(getString(R.string.workorder_builder_elect_test_record_finish));
                tvNotFinish.setText(getString(R.string.workorder_builder_elect_test_record_not_finish));
                // Electrical test and inspection orders hide the record and list sections and set
                // no list adapters here.
                linear_layout_record.setVisibility(View.GONE);
                linear_layout_list.setVisibility(View.GONE);
                PHONETAG = 9;
                ELECTTEST_STATTION = 4;
                FINISH_PHONETAG = 3;
                break;
            case 6:// 巡检任务
                linear_layout_record.setVisibility(View.GONE);
                linear_layout_list.setVisibility(View.GONE);
                INSPECTION_PLAN = 5;
                PHONETAG = 10;
                FINISH_PHONETAG = 0;
                initInspectionAdapter();
                break;
            case 7:// 操作票
                tvDefectRecord.setText(getString(R.string.workorder_builder_oper_ticket_content));
                tvFinish.setText(getString(R.string.workorder_builder_oper_ticket_finish));
                PHONETAG = 8;
                FINISH_PHONETAG = 4;
                initOperTicketAdapter();
                break;
            case 8:
                tvDefectRecord.setText(getString(R.string.workorder_builder_defect_content));
                tvFinish.setText(getString(R.string.workorder_builder_defect_record_finish));
                tvNotFinish.setText(getString(R.string.workorder_builder_defect_record_not_finish));
                PHONETAG = 9;
                FINISH_PHONETAG = 4;
                initAdapter();
                break;
        }

        listOrderDispose.setAdapter(orderDisposeAdapter = new CommonAdapter<TempBean>(getActivity(), R.layout
                .work_order_details_list_item, presenter.getBean().disposeInfo) {
            @Override
            protected void convert(ViewHolder viewHolder, TempBean item, int
                    position) {
                viewHolder.setText(R.id.tv_property_name, item.property);
                // Only the disposeInfo row at FINISH_PHONETAG is colored and made clickable, and
                // only when that row exists and someone is listed in realProcUserInfo.
                if (((presenter.getBean()).disposeInfo.size() > FINISH_PHONETAG && position == FINISH_PHONETAG)) {
                    if ((presenter.getBean()).realProcUserInfo.size() > 0) {
                        viewHolder.setTextColor(R.id.text, ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        viewHolder.setOnClickListener(R.id.text, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialogCallPhone((presenter.getBean()).realProcUserInfo);
                            }
                        });
                    }
                } else {
                    viewHolder.setTextColor(R.id.text, ContextCompat.getColor(getContext(), R.color.black));
                }
                // Applied to every row after the color and listener, so the phone text is set
                // whichever branch ran.
                viewHolder.setLinkPhoneText(R.id.text, item.text);
            }

        });

        listOrderDatails.setAdapter(detailsAdapter = new CommonAdapter<TempBean>(getActivity(), R.layout
                .work_order_details_list_item, presenter.getBean().strinfo) {
            @Override
            protected void convert(ViewHolder viewHolder, TempBean item, int
                    position) {
                viewHolder.setText(R.id.tv_property_name, item.property);
                // The link row shows its whole text in the primary color at 15dp and opens the
                // inspection plan.
                if (INSPECTION_PLAN >= 0 && position == INSPECTION_PLAN) {
                    SpannableStringBuilder sp = new SpannableStringBuilder(item.text);
                    sp.setSpan(redSpan, 0, item.text.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(15, true), 0, item.text
                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.setTextSpannable(R.id.text, sp);

                    viewHolder.setOnClickListener(R.id.text, new View.OnClickListener()
                    {
                        @Override
                        public void onClick (View v)
                        {
                            Intent intent = getActivity ().getIntent ();
                            // If this screen was opened from the dispose screen of this same
                            // order, finishing goes back to it instead of opening another copy of
                            // the plan screen.
                            if (intent != null && "come_from_workorder_dispose".equals (intent
                                    .getStringExtra ("come_from"))
                                    && presenter.getBean ().details.id == intent
                                    .getLongExtra ("id", -1))
                            {
                                getActivity ().finish ();
                            } else
                            {

                                Intent intent1 = new Intent (mContext,
                                        InspectionPlanDetailsActivity.class);
                                intent1.putExtra ("plan_id", presenter
                                        .getBean ().inspectionPlanId);
                                intent1.putExtra ("id", presenter.getBean ().details.id);
                                mContext.startActivity (intent1);
                            }
                        }
                    });
                } else if (ELECTTEST_STATTION >= 0 && position == ELECTTEST_STATTION) {
                    // Only the station name in brackets is highlighted. The +1 makes the end
                    // exclusive, so the closing bracket is included. For example, "abc【S1】" gives
                    // start 3 and end 7.
                    int stationStart = item.text.indexOf("【");
                    int stationEnd = item.text.indexOf("】") + 1;
                    if (stationStart >= 0 && stationEnd >= 0) {
                        SpannableStringBuilder sp = new SpannableStringBuilder(item.text);
                        sp.setSpan(redSpan, stationStart, stationEnd, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new AbsoluteSizeSpan(15, true), stationStart, stationEnd, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.setTextSpannable(R.id.text, sp);

                        viewHolder.setOnClickListener(R.id.text, new View.OnClickListener()
                        {
                            @Override
                            public void onClick (View v)
                            {
                                Intent intent = getActivity ().getIntent ();
                                // Same rule as the plan link: go back when this screen came from
                                // the dispose screen of the same order.
                                if (intent != null && "come_from_workorder_dispose".equals (intent
                                        .getStringExtra ("come_from"))
                                        && presenter.getBean ().details.id == intent
                                        .getLongExtra ("id", -1))
                                {
                                    getActivity ().finish ();
                                } else
                                {

                                    Intent intent1 = new Intent (getActivity (),
                                            ElectricalTestDetailsActivity.class);
                                    intent1.putExtra ("electricaltest_data", presenter
                                            .getBean ().stationElectTest);
                                    // Tells the electrical test screen it was opened from here, so
                                    // its own link back can finish instead of stacking screens.
                                    intent1.putExtra ("come_from", "come_from_workorder_dispose");
                                    intent1.putExtra ("id", presenter.getBean ().details.id);
                                    startActivityForResult (intent1, RequestCodes.REQUEST_CODE_ELECTRICAL_DETAILS);
                                }
                            }
                        });

                    } else {
                        viewHolder.setText(R.id.text, item.text);
                    }
                } else {
                    // The first three rows are plain text. Later rows go through setLinkPhoneText
                    // so that numbers in them are presented as phone links.
                    if (position > 2) {
                        viewHolder.setLinkPhoneText(R.id.text, item.text);
                    } else {
                        viewHolder.setText(R.id.text, item.text);
                    }
                    // Only the strinfo row at PHONETAG becomes a call link. Every other row is
                    // reset to black, because list item views are reused between rows.
                    if (((presenter.getBean()).strinfo.size() > PHONETAG && position == PHONETAG)) {
                        if ((presenter.getBean()).procUserInfo.size() > 0) {
                            viewHolder.setTextColor(R.id.text, ContextCompat.getColor(getContext(), R.color
                                    .colorPrimary));
                            viewHolder.setOnClickListener(R.id.text, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showDialogCallPhone((presenter.getBean()).procUserInfo);
                                }
                            });
                        }
                    } else {
                        viewHolder.setTextColor(R.id.text, ContextCompat.getColor(getContext(), R.color.black));
                    }
                }
            }
        });
        workPhotoGrid.setAdapter(photosAdapter = new OrderPhotosAdapter());
        workPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid shows existing photos plus one extra cell, and the cell tagged "camera"
                // starts adding a photo instead of opening the viewer.
                if ("camera".equals(view.getTag().toString())) {
                    startChooseCoverImage();
                } else {
                    Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                    intent.putExtra("IMAGE_CURR_PAGE", position);
                    intent.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) presenter.getBean().imageKeys);
                    // Request 10050 marks a return from the image viewer; onActivityResult then
                    // leaves REFRESH false.
                    startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);
                }
            }
        });
    }

    /**
     * Operation tickets (type 7) use only the finish list.
     */
    private void initOperTicketAdapter() {
        listFinishRecord.setAdapter(finishAdapter = new CommonAdapter<Task>(getActivity(), R.layout
                .item_oper_ticket, presenter.getBean().listFinish) {
            @Override
            protected void convert(ViewHolder holder, Task defect, int position) {
                setOperTicketItem(position, holder, (OperTicketInfo) defect);
            }
        });
    }

    /**
     * Both the in-progress list and the finished status list take the same adapter; setData
     * changes its flags according to the order status.
     */
    private void initInspectionAdapter() {
        inspectionStationAdapter = new InspectionStationAdapter(this, R.layout.item_work_order_details_inspection_station,
                presenter.getBean().stationRecordList);
        list_inspection_station.setAdapter(inspectionStationAdapter);
        list_inspection_station_status.setAdapter(inspectionStationAdapter);
    }

    /**
     * Lets the user pick a person, confirm, and then place the call. ACTION_CALL calls the number
     * directly instead of opening the dialer.
     */
    private void showDialogCallPhone(List<UserPhoneDialog> phoneDialogList) {
        Rx.listDialog(getContext(), "拨打电话列表", phoneDialogList)
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                    @Override
                    public void onNext(DialogItem dialogItem) {
                        final UserPhoneDialog procUser = (UserPhoneDialog) dialogItem;
                        Rx.confirmationDialog(getChildFragmentManager(), String.format(Locale.US, "%s : %s", procUser.name,
                                procUser.phone), "取消", "直接拨打？")
                                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // A cancelled confirmation delivers false, and no call is
                                        // made.
                                        if (aBoolean) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + procUser.phone));
                                            startActivity(intent);
                                        }
                                    }
                                });
                    }
                });
    }

    private void initElectTestAdapter() {
        list_tasks.setAdapter(tasksAdapter = new CommonAdapter<Task>(getActivity(),
                R.layout.item_work_order_details_follow_station, presenter.getBean().listTasks) {
            @Override
            protected void convert(ViewHolder viewHolder, Task defect, int position) {
                // Type 4 puts Station objects in listTasks, so the cast holds for this list.
                final Station item = (Station) defect;
                viewHolder.setText(R.id.tv_station_name, item.name);

                viewHolder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StationActivityV2.startStationActivity(getActivity(), item.id, item.name);
                    }
                });
            }
        });
    }

    /**
     * Binds the not-finished, finished and task lists. Each row is drawn by the order's task_type
     * from the details, so the item class must match that type or the cast fails.
     */
    private void initAdapter() {
        listDefectRecord.setAdapter(defectAdapter = new CommonAdapter<Task>(getActivity(), R.layout
                .workorder_builder_item, presenter.getBean().listNotFinish) {
            @Override
            protected void convert(ViewHolder holder, Task defect, int position) {
                // There is no case for type 7 here, so operation tickets in the not-finished list
                // draw nothing beyond the layout.
                switch (presenter.getBean().details.task_type) {
                    case 1:
                    case 8:
                        setDefectItem(position, holder, (DefectBean) defect);
                        break;
                    case 2:
                        setEventItem(holder, (EventDisplay) defect);
                        break;
                    case 3:
                        setTroubleItem(position, holder, (TroubleDisplay) defect);
                        break;
                    case 4:
                        setFollowRepairItem(position, holder, (Repair) defect);
                        break;
                }
            }
        });
        listFinishRecord.setAdapter(finishAdapter = new CommonAdapter<Task>(getActivity(), R.layout
                .workorder_builder_item, presenter.getBean().listFinish) {
            @Override
            protected void convert(ViewHolder holder, Task defect, int position) {
                switch (presenter.getBean().details.task_type) {
                    case 1:
                    case 8:
                        setDefectItem(position, holder, (DefectBean) defect);
                        break;
                    case 2:
                        setEventItem(holder, (EventDisplay) defect);
                        break;
                    case 3:
                        setTroubleItem(position, holder, (TroubleDisplay) defect);
                        break;
                    case 4:
                        setFollowRepairItem(position, holder, (Repair) defect);
                        break;
                    case 7:
                        setOperTicketItem(position, holder, (OperTicketInfo) defect);
                        break;
                }
            }
        });
        list_tasks.setAdapter(tasksAdapter = new CommonAdapter<Task>(getActivity(), R.layout.item_oper_ticket, presenter.getBean().listTasks) {
            @Override
            protected void convert(ViewHolder holder, Task defect, int position) {
                setOperTicketItem(position, holder, (OperTicketInfo) defect);
            }
        });
    }

    private void setFollowRepairItem(int position, ViewHolder holder, final Repair repair) {
        holder.setVisible(R.id.defect_level, View.GONE);

        // Example: station "S", object "O" and content "C" show as "【S】" on one line and "【O】 C"
        // on the next.
        holder.setText(R.id.text3, String.format("【%s】\n【%s】 %s",
                repair.station_name,
                repair.obj_name,
                repair.content
        ));
    }

    private void setOperTicketItem(int position, ViewHolder holder, final OperTicketInfo item) {
        holder.setText(R.id.text1, item.station_name);
        holder.setText(R.id.text3, item.content);
        // create_date is in seconds; multiplying by 1000L converts it to milliseconds in long
        // arithmetic.
        holder.setText(R.id.text2_time, TimeUtils.timeFormat(item.create_date * 1000L, "yyyy.MM.dd HH:mm:ss"));
        holder.setText(R.id.affirm, item.status_hidden);
        // Status picks the badge color and border. Any value other than 0 to 3 keeps whatever a
        // reused view had before.
        switch (item.status) {
            case 0:
                holder.setTextColorRes(R.id.affirm, R.color.text_orange);
                holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_yellow);
                break;
            case 1:
                holder.setTextColorRes(R.id.affirm, R.color.defect_text_red);
                holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_red);
                break;
            case 2:
                holder.setTextColorRes(R.id.affirm, R.color.purple_progress);
                holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_green);
                break;
            case 3:
                holder.setTextColorRes(R.id.affirm, R.color.status_not_finish_gray);
                holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray);
                break;
        }
        holder.setVisible(R.id.event_document, View.GONE);
        holder.setVisible(R.id.event_detail, View.VISIBLE);
        holder.setOnClickListener(R.id.event_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OperTicketInfoActivity.class);
                intent.putExtra(OperTicketInfoActivity.IntentPassParam.INSTANCE.getOPER_TICKET_ID(), item.id);
                intent.putExtra(OperTicketInfoActivity.IntentPassParam.INSTANCE.getSHOW(), true);
                startActivity(intent);

            }
        });
    }

    private void setTroubleItem(int position, ViewHolder holder, final TroubleDisplay trouble) {
        holder.setVisible(R.id.defect_level, View.GONE);
        holder.setText(R.id.text2_time, trouble.findDateDisplay);
        holder.setText(R.id.text3, trouble.contentText);

        // throttleFirst ignores repeat taps within 2 seconds, so a double tap opens the detail
        // screen only once.
        RxView.clicks(holder.getConvertView()).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getContext(), TroubleDetailsActivity.class);
                intent.putExtra("come_from", "come_from_workorderbuilder");
                intent.putExtra("work_order", work_order_id);
                intent.putExtra("trouble_id", trouble.id);
                startActivity(intent);
            }
        });
    }

    private void setEventItem(ViewHolder holder, final EventDisplay event) {
        // The level has to be set up before the thresholds below read it.
        event.setupEventLevel();
        // Levels up to 10 are low, 11 to 20 are middle and above 20 are high. The label is also
        // written back into the event, which is passed whole to the detail screen.
        if (event.event_level <= 10) {
            holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_cyan_26dp);
            holder.setText(R.id.defect_level, getString(R.string.low));
            event.event_level_display = getString(R.string.low);
        } else if (event.event_level > 10 && event.event_level <= 20) {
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

        RxView.clicks(holder.getConvertView()).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intentEvent = new Intent(getActivity(), EventsDetailActivity.class);
                intentEvent.putExtra("hisEvent", event);
                intentEvent.putExtra("come_from", 4);
                intentEvent.putExtra("id", work_order_id);
                startActivity(intentEvent);
            }
        });
    }

    public void setDefectItem(int position, ViewHolder holder, final DefectBean defect) {
        // Level 2 uses the light circle, 1 orange and 0 cyan. Other values keep the previous
        // background of a reused view.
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

        RxView.clicks(holder.getConvertView()).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getContext(), DefectDetatilsActivity.class);
                intent.putExtra("come_from", "come_from_workorderbuilder");
                intent.putExtra("work_order", work_order_id);
                intent.putExtra(DEFECT_ID, defect.id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.workorder_change, menu);
        MenuItem item = menu.findItem(R.id.action_change);
        MenuItem edit = menu.findItem(R.id.action_edit);
        if (changeEdit) {
            item.setTitle(getString(R.string.workorder_save));
        } else {
            item.setTitle(getString(R.string.workorder_change));
        }

        WorkOrder workOrder = presenter.getBean().details;
        SysUser sysUser = presenter.getBean().sysUser;

        // Until details, the user and proc_user are loaded, both items keep their defaults from
        // the menu resource. notifyEdit calls invalidateOptionsMenu once data arrives.
        if (workOrder != null && sysUser != null && workOrder.proc_user != null) {
            if (canVisible() || presenter.getBean().canEditWorkOrder) {
                // Change is offered only for finished orders (status 3), and edit only for orders
                // not yet started (status 0). Both require the user to be involved in the order or
                // to have edit rights.
                if (workOrder.status == 3) {
                    item.setVisible(true);
                } else {
                    item.setVisible(false);
                }

                if (workOrder.status == 0) {
                    edit.setVisible(true);
                } else {
                    edit.setVisible(false);
                }
            } else {
                item.setVisible(false);
                edit.setVisible(false);
            }
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public WorkOrderDetatilsPresenter createPresenter() {
        // Expects the host activity to be WorkOrderDetatilsActivity; any other host fails this
        // cast.
        return ((WorkOrderDetatilsActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(DetatilsBean data) {
        if (data.details.status == 3) SOLVE_CODE_START = true;

        // The rating block shows only on finished orders that have at least one of a customer
        // name, a positive rate or a comment.
        if (data.details != null && (!TextUtils.isEmpty(data.details.customer_username) || data.details
                .customer_rate > 0 || !TextUtils.isEmpty(data.details.customer_comment)) && data.details
                .status == 3) {
            linearLayoutRate.setVisibility(View.VISIBLE);
            tv_rate_user.setText(data.details.customer_username);
            tv_rate_commit.setText(data.details.customer_comment);
            rating_bar.setRating(data.details.customer_rate);
            if (data.canEditWorkOrder) {
                tv_rate_change.setVisibility(View.VISIBLE);
            } else {
                tv_rate_change.setVisibility(View.GONE);
            }
        } else {
            linearLayoutRate.setVisibility(View.GONE);
        }

        // Runs before the lists below: it refreshes the menu and sets the status image, the
        // dispose section and the footer.
        notifyEdit(data);

        DocView.setDoc(getActivity(), presenter.qiniuService(), data.details.doc_name, data.details.doc_url, doc_layout);
        showDocView();
        DocView.dissuDoc(presenter.qiniuService(), data.details.report_url, data.details.report_name)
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
        if (presenter.recordlist.isEmpty()) {
            lv_history.setVisibility(View.GONE);
        } else {
            lv_history.setVisibility(View.VISIBLE);
            lv_history.notifyDataSetChanged();
        }
        work_process_list.visible();

        detailsAdapter.notifyDataSetChanged();

        // Each section shows only when its list has items and an adapter was created for this task
        // type in initView.
        if (!data.listTasks.isEmpty() && tasksAdapter != null) {
            linear_tasks.setVisibility(View.VISIBLE);
            tasksAdapter.notifyDataSetChanged();
        } else {
            linear_tasks.setVisibility(View.GONE);
        }

        if (!data.listNotFinish.isEmpty() && defectAdapter != null) {
            linearLayoutNotFinish.setVisibility(View.VISIBLE);
            defectAdapter.notifyDataSetChanged();
        } else {
            linearLayoutNotFinish.setVisibility(View.GONE);
        }

        if (!data.listFinish.isEmpty() && finishAdapter != null) {
            linearLayoutFinish.setVisibility(View.VISIBLE);
            finishAdapter.notifyDataSetChanged();
        } else {
            linearLayoutFinish.setVisibility(View.GONE);
        }

        if (!data.stationRecordList.isEmpty()) {
            // Until an order is finished, the editable station list is shown with start enabled. A
            // finished order shows the status list instead, with start disabled.
            if (data.details.status != 3) {
                linear_layout_inspection_station.setVisibility(View.VISIBLE);
                list_inspection_station_status.setVisibility(View.GONE);
                inspectionStationAdapter.setFinishStatus(true).setClickStatusable(true).setEdit(false)
                        .setStart(true).setWorkOrder(presenter.getBean().details);
                inspectionStationAdapter.setDataDictRepository(presenter.getDataDict());
                linear_layout_list.setVisibility(View.VISIBLE);
            } else {
                linear_layout_inspection_station.setVisibility(View.GONE);
                list_inspection_station_status.setVisibility(View.VISIBLE);
                inspectionStationAdapter.setFinishStatus(true).setClickStatusable(true).setEdit(false)
                        .setStart(false).setWorkOrder(presenter.getBean().details);
                inspectionStationAdapter.setDataDictRepository(presenter.getDataDict());
                linear_layout_list.setVisibility(View.GONE);
            }

            inspectionStationAdapter.notifyDataSetChanged();
        }

        // The view is injected before initView and setData, which use what it provides.
        if (data.listFinishObj.size() > 0) {
            ((WorkOrderDetatilsActivity) getActivity()).getComponent().injectMaintenance(linear_layout_finish_maintenance);
            linear_layout_finish_maintenance.initView(new Action1<Intent>() {
                @Override
                public void call(Intent intent) {
                    startActivity(intent);
                }
            });
            linear_layout_finish_maintenance.setData(data.listFinishObj);
            linear_layout_finish_maintenance.setVisibility(View.VISIBLE);
        }

        if (data.listNotFinishObj.size() > 0) {
            ((WorkOrderDetatilsActivity) getActivity()).getComponent().injectMaintenance(linear_layout_not_finish_maintenance);
            linear_layout_not_finish_maintenance.initView(new Action1<Intent>() {
                @Override
                public void call(Intent intent) {
                    startActivity(intent);
                }
            });
            linear_layout_not_finish_maintenance.setData(data.listNotFinishObj);
            linear_layout_not_finish_maintenance.setVisibility(View.VISIBLE);
        } else if (data.listNotFinishObj.size() == 0) {
            linear_layout_not_finish_maintenance.setVisibility(View.GONE);
        }

        imgStatus.setVisibility(View.VISIBLE);

        // This also clears REFRESH, so the next onResume does not reload unless something sets it
        // again.
        showContent();
    }

    @Override
    public void showContent() {
        super.showContent();
        // Loading and error views are hidden explicitly so that an error view brought to front
        // earlier does not stay over the content.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        REFRESH = false;
    }

    private void notifyEdit(DetatilsBean data) {
        getActivity().invalidateOptionsMenu();

        WorkOrder details = data.details;


        // Status 0 is not started, 1 started and 3 finished, matching the drawables. Any other
        // status leaves the views as they were.
        switch (details.status) {
            case 0:
                imgStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.order_unstart));
                linear_layout_top.setVisibility(View.GONE);
                listOrderDispose.setVisibility(View.GONE);
                llGrid.setVisibility(View.GONE);
                showFooter();
                tvDisposeSubTitle.setVisibility(View.GONE);

                break;
            case 1:
                imgStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.order_started));
                visibleDisposeInfo();
                showFooter();

                break;
            case 3:
                imgStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.order_finish));
                visibleDisposeInfo();
                // Only electrical test orders (type 5) show the finish document attached to the
                // finished order.
                switch (data.details.task_type) {
                    case 5:
                        ll_doc_layout_finish.setVisibility(View.VISIBLE);
                        DocView.setDoc(getActivity(), presenter.qiniuService(), details.et_doc_name, details.et_doc_url, doc_layout_finish);
                        break;
                }

                linearLayoutFoot.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    void visibleDisposeInfo() {
        linear_layout_top.setVisibility(View.VISIBLE);

        listOrderDispose.setVisibility(View.VISIBLE);
        tvDisposeSubTitle.setVisibility(View.VISIBLE);
        orderDisposeAdapter.notifyDataSetChanged();
        // The photo grid section is hidden when the order has no images.
        if (presenter.getBean().imageKeys == null || presenter.getBean().imageKeys.isEmpty()) {
            llGrid.setVisibility(View.GONE);
        } else {
            llGrid.setVisibility(View.VISIBLE);
        }
        photosAdapter.notifyDataSetChanged();
    }

    @Optional
    @OnClick(R.id.tv_rate_change)
    void tvRateChange(View view) {
        WorkOrderEditRateActivity.Helpr.INSTANCE.startAcitivty(this, presenter.getBean().details);
    }

    @Optional
    @OnClick(R.id.tv_redeploy)
    void redeployView(View view) {
        Intent intent = new Intent(getActivity(), RedeployActivity.class);
        intent.putExtra("workorder", presenter.getBean().details);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORK_ORDER_REDEPLOY);
    }

    @Optional
    @OnClick(R.id.tv_refuse)
    void refuseView(View view) {
        Rx.inputDialog(getChildFragmentManager(), getString(R.string.refuse_content), "", "")
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String s) {
                        // An empty reason is dropped and no refusal is sent.
                        if (s != null && s.length() > 0) {
                            presenter.refuseWorkOrder(s)
                                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            ScreenUtils.hideSoft(getActivity());
                                            if (aBoolean) {
                                                Toast.makeText(getContext(), R.string.msg_already_send, Toast.LENGTH_SHORT).show();
                                                HAS_CHANGE = true;
                                                // A successful refusal reloads this screen and marks
                                                // the order changed for the caller.
                                                loadData(false);
                                            } else {
                                                Toast.makeText(getContext(), R.string.msg_send_failed, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 非执行人不显示
     */
    private void showFooter() {
        // For users involved in the order, redeploy and refuse are always visible but enabled only
        // on status 0 with the matching permission. Everyone else gets no footer.
        int status = presenter.getBean().details.status;
        if (canVisible()) {
            if (presenter.getBean().canRedeploy && status == 0) {
                tv_redeploy.setVisibility(View.VISIBLE);
                tv_redeploy.setEnabled(true);
            } else {
                tv_redeploy.setVisibility(View.VISIBLE);
                tv_redeploy.setEnabled(false);
            }

            if (presenter.getBean().canRefuse && status == 0) {
                tv_refuse.setVisibility(View.VISIBLE);
                tv_refuse.setEnabled(true);
            } else {
                tv_refuse.setVisibility(View.VISIBLE);
                tv_refuse.setEnabled(false);
            }

            linearLayoutFoot.setVisibility(View.VISIBLE);
        } else {
            linearLayoutFoot.setVisibility(View.GONE);
        }
    }

    /**
     * True when the current user is listed in proc_user or link_user, or created the order.
     * proc_user and link_user are comma-separated id strings compared by exact text: "12,34"
     * matches user 34 but "12, 34" does not. It returns false if either list or the user is null,
     * even for the creator.
     */
    public boolean canVisible() {
        DetatilsBean itemBean = presenter.getBean();
        boolean contain = false;
        if (itemBean.details.proc_user != null && itemBean.details.link_user != null && itemBean.sysUser != null) {
            long userId = itemBean.sysUser.id;
            contain = Arrays.asList(itemBean.details.proc_user.split(",")).contains(String.valueOf
                    (userId))
                    || itemBean.details.create_user == userId || Arrays.asList(itemBean.details
                            .link_user.split(",")).contains(String.valueOf(userId));
        }

        return contain;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Inspection orders (type 6) load through their own call. The pull-to-refresh flag is not
        // passed on.
        if (task_type == 6) {
            presenter.loadInspectionStation(task_type, work_order_id);
        } else {
            presenter.loadData(task_type, work_order_id, false);
        }
    }

    @Optional
    @OnClick(R.id.tv_dispose)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_accept_date:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(presenter.getBean().details.accept_date * 1000);
                DateTimePackageUtil.show(getContext(), calendar, new AcceptDatePickerDialog());
                break;
            case R.id.tv_dispose:
                Intent intent = new Intent(getActivity(), OrderDisposeActivity.class);
                intent.putExtra("workorder_data", presenter.getBean().details);

                // The extras depend on the task type. Type 5 sends only the order, type 6 sends
                // the station records, and type 8 also sends the object lists.
                switch (presenter.getBean().details.task_type) {
                    case 5:
                        break;
                    case 6:
                        intent.putParcelableArrayListExtra("workorder_list_inspection", presenter.getBean().stationRecordList);
                        break;
                    case 8:
                        intent.putExtra("workorder_list_not_finish_obj", presenter.getBean().listNotFinishObj);
                        intent.putExtra("workorder_list_finish_obj", presenter.getBean().listFinishObj);
                        intent.putExtra("workorder_list_not_finish", presenter.getBean().listNotFinish);
                        intent.putExtra("workorder_list_finish", presenter.getBean().listFinish);
                        break;
                    default:
                        intent.putExtra("workorder_list_not_finish", presenter.getBean().listNotFinish);
                        intent.putExtra("workorder_list_finish", presenter.getBean().listFinish);
                        break;
                }
                // Request 10041 is checked for "has_changed" in onActivityResult.
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DISPOSE);
                break;
        }
    }

    private boolean hasChangeData() {
        return false;
    }

    @Override
    public void addImageKey(String imgKey) {
        // Empty keys are ignored, so the grid never shows a blank photo.
        if (!TextUtils.isEmpty(imgKey)) {
            presenter.getBean().imageKeys.add(imgKey);
            photosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public SparseArray<String> getDict() {
        return mDict;
    }

    @Override
    public int getTaskType() {
        return task_type;
    }

    @Override
    public void showErrorView(@StringRes int error) {
        // Hides the content and reports the error through a dialog instead of the error view.
        contentView.setVisibility(View.GONE);

        Rx.DeleteDialog(getActivity(), getString(error));
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        errorView.setVisibility(View.VISIBLE);
        // Keeps the error view drawn above the content, which is not hidden here.
        errorView.bringToFront();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isBack = true;
        switch (item.getItemId()) {
            case R.id.action_change:
                Intent intent = new Intent(getActivity(), OrderDisposeActivity.class);
                intent.putExtra(END_CHANGE, true);
                intent.putExtra("workorder_data", presenter.getBean().details);
                intent.putExtra("workorder_list_not_finish", presenter.getBean().listNotFinish);
                intent.putExtra("workorder_list_finish", presenter.getBean().listFinish);
                if (task_type == 6) {
                    intent.putParcelableArrayListExtra("workorder_list_inspection",
                            presenter.getBean().stationRecordList);
                } else if (task_type == 8) {
                    intent.putExtra("workorder_list_not_finish_obj", presenter.getBean().listNotFinishObj);
                    intent.putExtra("workorder_list_finish_obj", presenter.getBean().listFinishObj);

                }
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DISPOSE);
                isBack = true;
                break;
            case R.id.action_edit:
                if (presenter.getBean().details.task_type == 8) {
                    Intent intent1 = new Intent(getActivity(), WorkOrderAddActivity.class);
                    intent1.putExtra("work_order", presenter.getBean().details);
                    // Maintenance orders (type 8) are edited from their first not-finished plan,
                    // so listNotFinishObj must not be empty and its first item must be a
                    // Maintenance.Plan.
                    intent1.putExtra("taskId", ((Maintenance.Plan) presenter.getBean().listNotFinishObj.get(0)).getId());
                    intent1.putExtra("edit", true);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), WorkOrderBuilderActivity.class);
                    intent1.putExtra("work_order", presenter.getBean().details);
                    intent1.putExtra("edit", true);

                    // Records are copied into typed lists for the builder. Type 7 takes them from
                    // the finish list and the other types from the not-finished list. Type 4 sends
                    // no records extra.
                    switch (presenter.getBean().details.task_type) {
                        case 1:
                            ArrayList<DefectBean> dataDefect = new ArrayList<DefectBean>();
                            for (Task item1 : presenter.getBean().listNotFinish) {
                                dataDefect.add((DefectBean) item1);
                            }
                            intent1.putExtra("work_order_records", dataDefect);
                            break;
                        case 2:
                            ArrayList<EventDisplay> dataEvent = new ArrayList<EventDisplay>();
                            for (Task item1 : presenter.getBean().listNotFinish) {
                                dataEvent.add((EventDisplay) item1);
                            }
                            intent1.putParcelableArrayListExtra("work_order_records", dataEvent);
                            break;
                        case 3:
                            ArrayList<TroubleDisplay> dataTrouble = new ArrayList<TroubleDisplay>();
                            for (Task item1 : presenter.getBean().listNotFinish) {
                                dataTrouble.add((TroubleDisplay) item1);
                            }
                            intent1.putExtra("work_order_records", dataTrouble);
                            break;
                        case 5:
                            ArrayList<StationElectricalTest> dataElectTest = new ArrayList<StationElectricalTest>();
                            for (Task item1 : presenter.getBean().listNotFinish) {
                                dataElectTest.add((StationElectricalTest) item1);
                            }
                            intent1.putExtra("work_order_records", dataElectTest);
                            break;
                        case 6:
                            intent1.putParcelableArrayListExtra("inspection_station_record",
                                    presenter.getBean().stationRecordList);
                            break;
                        case 7:
                            ArrayList<OperTicketInfo> operTicketInfos = new ArrayList<OperTicketInfo>();
                            for (Task item1 : presenter.getBean().listFinish) {
                                operTicketInfos.add((OperTicketInfo) item1);
                            }
                            intent1.putExtra("work_order_records", operTicketInfos);
                            break;
                    }

                    intent1.putExtra("workorder_list_not_finish", presenter.getBean().listNotFinish);
                    intent1.putExtra("workorder_list_finish", presenter.getBean().listFinish);

                    // Request 10062 is checked for "change" in onActivityResult.
                    startActivityForResult(intent1, RequestCodes.REQUEST_CODE_WORKORDER_EDIT);
                }
                isBack = true;
                break;
            default:
                isBack = super.onOptionsItemSelected(item);
                break;
        }
        return isBack;
    }

    public void onBack() {
        if (hasChangeData()) {
            Rx.confirmationDialog(getChildFragmentManager(), getString(R.string
                    .dialog_had_change))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean && SOLVE_COLD_CHANGE && !SOLVE_CODE_START) {
                                Intent intent = getActivity().getIntent();
                                intent.putExtra(NEED_LOAD, true);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        }
                    });
        } else if (SOLVE_COLD_CHANGE && !SOLVE_CODE_START || HAS_CHANGE) {
            Intent intent = getActivity().getIntent();
            intent.putExtra(NEED_LOAD, true);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    private void startChooseCoverImage() {
        // The selector opens only once storage read permission is granted. A denial does nothing.
        RxPermissions.getInstance(getContext()).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera check runs before opening the selector, because the
                            // selector is configured with a camera option.
                            if (imageCapture.resolveActivity(getActivity().getPackageManager
                                    ()) != null) {
                                ImageConfig imageConfig = new ImageConfig.Builder(new PicassoLoader())
                                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                                        .titleSubmitTextColor(getResources().getColor(R.color.colorPrimary))
                                        .titleTextColor(getResources().getColor(R.color.white))
                                        .singleSelect()
                                        .showCamera()
                                        .build();

                                ImageSelector.open(WorkOrderDetatilsFragment.this, imageConfig);

                            } else {
                                Toast.makeText(getContext(), R.string.msg_no_camera, Toast
                                        .LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ScreenUtils.hideSoft(getActivity());
        // The crop result is handed to the presenter. The presenter's handleCropResult may throw
        // IOException, which is logged and not shown.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    presenter.handleCropResult(getActivity(), getChildFragmentManager(), data);
                } catch (IOException e) {
                    mLogger.error("", e);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                mLogger.error("", cropError);
                Toast.makeText(getContext(), "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final List<String> pathList = data.getStringArrayListExtra("select_result");
                Uri mUri = Utils.pathToUri(getActivity(), pathList.get(0));
                if (mUri == null) {
                    // Falls back to a file Uri built from the raw path when no Uri can be resolved
                    // for it.
                    mUri = Uri.fromFile(new File(pathList.get(0)));
                }
                startCropActivity(mUri);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_WORKORDER_DISPOSE) {
            if (data.getBooleanExtra("has_changed", false)) {
                HAS_CHANGE = true;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_WORKORDER_EDIT) {
            if (data.getBooleanExtra("change", false)) {
                HAS_CHANGE = true;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_WORK_ORDER_REDEPLOY) {
            if (data.getBooleanExtra("send_success", false)) {
                HAS_CHANGE = true;
            }
        }

        //当进入到 查看图片时 不必重新加载 查看文档 可以重新加载
        if (requestCode == RequestCodes.IMAGE_BROWSING) {
            REFRESH = false;
        } else {
            REFRESH = true;
        }
    }

    private void startCropActivity(@NonNull Uri uri) {

        // The crop output always goes to the same file in the cache directory, so each crop
        // replaces the last.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), ".png")));
        uCrop = uCrop.withMaxResultSize(600, 800);
        uCrop.start(getContext(), this);
    }

    @Override
    public boolean onBackPressed() {
        onBack();
        // Returning false lets the activity go on with its default back handling after any result
        // has been set.
        return false;
    }

    class OrderPhotosAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;

        public OrderPhotosAdapter() {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            //如果满4张，就不显示“添加”按钮，如果不满4张，就显示“添加”按钮
            return presenter.getBean().imageKeys.size() == 4 ? 4 : (presenter
                    .getBean().imageKeys.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
            OrderPhotosAdapter.ViewHolder holder = new OrderPhotosAdapter.ViewHolder(view);

            // Position equal to the key count is the extra add cell, which exists only while there
            // are fewer than four keys.
            if (position == presenter.getBean().imageKeys.size()) {
                holder.photo_image.setTag("camera");
                holder.photo_image.setBackground(ActivityCompat.getDrawable(getContext(), R.drawable.add_pic));
                holder.photo_image.setVisibility(View.GONE);
            } else {

                holder.photo_image.setTag(presenter.getBean().imageKeys.get(position));

                String fileKey = presenter.getBean().imageKeys.get(position);
                if (!TextUtils.isEmpty(fileKey)) {
                    // Images are loaded at 65dp square, with gray as both the placeholder and the
                    // error color.
                    presenter.qiniuService().loadImage(fileKey, holder.photo_image, (int) Utils.convertDpToPixel(65, getContext()), (int) Utils
                            .convertDpToPixel
                                    (65, getContext()), R.color.gray, R.color.gray);
                }
            }
            return view;

        }

        class ViewHolder {
            ImageView photo_image;

            public ViewHolder(View itemView) {

                photo_image = (ImageView) itemView.findViewById(R.id.photo_image);

                itemView.setTag(this);
            }
        }
    }

    class AcceptDatePickerDialog implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // accept_date is in seconds. The picker changes only year, month and day, and the time
            // of day is kept from the stored value before converting back to seconds.
            calendarAccept.setTimeInMillis(presenter.getBean().details.accept_date * 1000);
            calendarAccept.set(year, monthOfYear, dayOfMonth);
            presenter.getBean().details.accept_date = calendarAccept.getTimeInMillis() / 1000;
        }
    }
}
