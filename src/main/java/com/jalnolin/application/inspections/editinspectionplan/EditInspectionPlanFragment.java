/*
 * Builds the screen for creating or editing an inspection plan as a Mosby LCE view, and picks one
 * of three modes from the host intent's "come_from" extra. initView shapes the layout for that
 * mode, hooks up the event bus, and attaches three child fragments: station list, map and date
 * plan. The presenter then loads an EditInspectionPlanBean, which comes back through setData. User
 * picks (team, executors, creator, create date, route) are written straight into
 * presenter.getBean().planDetails. saveWorkOrder checks that object and then adds or edits the
 * plan, and can then open the work-order builder. Back presses are caught to warn about unsaved
 * edits.
 */
package com.jalnolin.application.inspections.editinspectionplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.inspections.dateplan.DatePlan;
import com.jalnolin.application.inspections.dateplan.DatePlanFragment;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsActivity;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment;
import com.jalnolin.application.inspections.routestationlist.RouteStationListFragment;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.event.InspectionCreateWorkOrder;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionStationExtend;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MVP LCE fragment with a NestedScrollView as content. It also implements
 * BaseActivity.BackPressedCallback, so the host activity asks it first on back, and DatePlan, so
 * the date-plan child can get the shared Dagger component.
 */
public class EditInspectionPlanFragment extends MvpLceFragment<NestedScrollView, EditInspectionPlanBean, EditInspectionPlanView, EditInspectionPlanPresenter>
        implements EditInspectionPlanView, BaseActivity.BackPressedCallback, DatePlan<EditInspectionPlanComponent> {

    @Nullable
    @BindView(R.id.tv_create_user)
    TextItemViewLeft tvCreateUser;

    @Nullable
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;

    @Nullable
    @BindView(R.id.tv_create_work_order)
    TextView tvCreateWorkOrder;

    @Nullable
    @BindView(R.id.tc_create_time)
    TextClock tcCreateTime;

    @Nullable
    @BindView(R.id.tv_path_name)
    TextItemViewLeft tvPathName;

    @Nullable
    @BindView(R.id.tv_path_area)
    TextItemViewLeft tvPathArea;

    @Nullable
    @BindView(R.id.tv_path_station)
    TextItemViewLeft tvPathStation;

    @Nullable
    @BindView(R.id.tv_exe_team)
    TextItemViewLeft tvExeTeam;

    @Nullable
    @BindView(R.id.tv_exe_user)
    TextItemViewLeft tvExeUser;

    @Nullable
    @BindView(R.id.linear_layout_foot)
    LinearLayout linearLayoutFoot;

    @Nullable
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Nullable
    @BindView(R.id.errorView)
    TextView errorView;

    @Nullable
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @Nullable
    @BindView(R.id.fragment_path_details)
    FrameLayout fragmentPathDetails;

    @Nullable
    @BindView(R.id.fragment_map)
    FrameLayout fragmentMap;

    @Nullable
    @BindView(R.id.fragment_date_plan)
    FrameLayout fragmentDatePlan;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @BindView(R.id.list_path_creater_info)
    FullListView listPathCreaterInfo;

    @Nullable
    @BindView(R.id.linear_path_creater_eidt)
    LinearLayout linearPathCreaterEidt;

    @Nullable
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Nullable
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    /**
     * Adapter over presenter.getBean().routeList. It shows each TempBean as a property/text row in
     * listPathCreaterInfo.
     */
    private CommonAdapter<TempBean> routeAdapter;

    private final Logger mLogger = Logger.getLogger(EditInspectionPlanFragment.class);
    private RouteStationListFragment stationListFragment;
    private InspectionMapFragment mapFragment;
    private DatePlanFragment datePlanFragment;
    private EditInspectionPlanComponent component;
    /**
     * Overwritten in onViewCreated with the intent's "come_from" extra. initView, saveWorkOrder,
     * setData and change() all switch on it, with the values come_from_inspectionsplanmanager,
     * come_from_pathdetailsfragment and come_from_inspectionplandetailsactivity.
     */
    private String come_from = " ";
    /**
     * Intent key that carries the plan id to WorkOrderBuilderActivity.
     */
    public final static String INSPECTION_DETAILS = "inspection_details";
    /**
     * Intent key of the parcelable InspectionPlanDetails handed in by the path-details and
     * plan-details callers.
     */
    public final static String PLAN_DETAILS = "plan_details";
    private boolean isButtom = false;
    private boolean isShowMap = false;
    /**
     * Set when the work-order builder returns with "change" true. onBackPressed then finishes with
     * RESULT_OK and need_fresh instead of asking about unsaved edits.
     */
    private boolean hasChanged = false;
    /**
     * Built once in clickCreateDate and reused; only its date and time params are refreshed on
     * each open.
     */
    private SublimeOptions options;
    private SublimeOptions optionsPlan;
    private SublimePicker datePicker;
    private InspectionPlanDetails planDetails;
    /**
     * Kept so onDestroyView can unsubscribe from the RxBus stream before the bound views go away.
     */
    private Subscription busSubscription;

    public static Fragment newInstance() {
        return new EditInspectionPlanFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_edit_inspection_plan, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be read before initView and loadData, because both branch on the mode.
        come_from = getActivity().getIntent().getStringExtra("come_from");
        initView();
        // Starts the first load without pull-to-refresh. The result reaches setData through the
        // LCE presenter.
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        // Stops bus events from touching views after they are gone. Nulling the field lets a
        // recreated view subscribe again in initView.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
            busSubscription = null;
        }
        super.onDestroyView();
    }


    private void initView() {

        // Listens for InspectionCreateWorkOrder events on the main thread. The button is hidden
        // when the event reports a work order and the bean allows creating one. Otherwise it is
        // shown, but only outside the two create modes. Example: hasWorkOrder=false in edit mode
        // shows the button, while the same event in manager mode leaves it alone.
        busSubscription = RxBus.getDefault().toObservable(InspectionCreateWorkOrder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<InspectionCreateWorkOrder>(mLogger) {
                    @Override
                    public void onNext(InspectionCreateWorkOrder inspectionCreateWorkOrder) {
                        if (inspectionCreateWorkOrder.hasWorkOrder && presenter.getBean().canCreateWorkOrder) {
                            tvCreateWorkOrder.setVisibility(View.GONE);
                        } else if (!"come_from_inspectionsplanmanager".equals(come_from)
                                && !"come_from_pathdetailsfragment".equals(come_from)) {
                            tvCreateWorkOrder.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Second read of the mode, with a null guard that swaps in " ". This lets the equals calls
        // run without a null receiver. It only drives the toolbar title and the map visibility.
        String formType = getActivity().getIntent().getStringExtra("come_from");

        if (null == formType) {
            formType = " ";
        }

        if (formType.equals("come_from_pathdetailsfragment")) {//创建巡检计划（从路线详情界面进来）
            toolbar.setTitle(getString(R.string.inspections_make_inspection_plan));
            // Only the path-details create mode turns the map on here. The other modes set it
            // through createPlanDefault.
            fragmentMap.setVisibility(View.VISIBLE);
        } else if (formType.equals("come_from_inspectionsplanmanager")) {//创建巡检计划（从巡检计划管理界面进来）
            toolbar.setTitle(getString(R.string.inspections_make_inspection_plan));
        } else { //编辑巡检计划（从计划详情界面进来）
            toolbar.setTitle(getString(R.string.inspections_edit_inspection_plan));
        }

        // The cast requires the host to be EditInspectionPlanActivity; the toolbar becomes its
        // action bar with an up arrow.
        EditInspectionPlanActivity appCompatActivity = (EditInspectionPlanActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        switch (come_from) {
            case "come_from_inspectionsplanmanager":
                listPathCreaterInfo.setVisibility(View.GONE);
                linearPathCreaterEidt.setVisibility(View.VISIBLE);
                // Creating from the plan manager starts with no route, so area, date plan and map
                // stay hidden. setChangeRouteData shows them once a route is picked.
                createPlanDefault(View.GONE);
                tvCreateWorkOrder.setVisibility(View.GONE);
                break;

            case "come_from_pathdetailsfragment":
                linearPathCreaterEidt.setVisibility(View.GONE);
                listPathCreaterInfo.setVisibility(View.VISIBLE);
                fragmentDatePlan.setVisibility(View.VISIBLE);
                tvCreateWorkOrder.setVisibility(View.GONE);
                // Both route-based modes take the plan from the intent. In manager mode
                // planDetails keeps whatever the presenter's bean already holds.
                presenter.getBean().planDetails = (InspectionPlanDetails)
                        getActivity().getIntent().getParcelableExtra(PLAN_DETAILS);
                break;

            case "come_from_inspectionplandetailsactivity":
                linearPathCreaterEidt.setVisibility(View.GONE);
                listPathCreaterInfo.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                createPlanDefault(View.VISIBLE);
                presenter.getBean().planDetails = (InspectionPlanDetails)
                        getActivity().getIntent().getParcelableExtra(PLAN_DETAILS);
                break;
        }

        // presenter.getCreateInfoList is called only when planDetails is set.
        if (presenter.getBean().planDetails != null) {
            presenter.getCreateInfoList();
        }

        // The adapter holds the bean's routeList itself, so changes to that list show after the
        // adapter is notified.
        listPathCreaterInfo.setAdapter(routeAdapter = new CommonAdapter<TempBean>(getContext(), R.layout.inspection_fulllist_item, presenter.getBean().routeList) {
            @Override
            protected void convert(ViewHolder holder, TempBean s, int position) {
                holder.setText(R.id.tv_property_name, s.property);
                holder.setText(R.id.text, s.text);
            }
        });


        // Reuses a child fragment that already exists in the container, as after recreation, and
        // creates a new one only when none is found.
        stationListFragment = (RouteStationListFragment) getChildFragmentManager().
                findFragmentById(R.id.fragment_path_details);

        if (stationListFragment == null) {
            stationListFragment = new RouteStationListFragment();
        }

        Bundle stationBundle = new Bundle();
        // Stations go under "STATION_ROUTE". Without plan details the bundle stays empty.
        if (presenter.getBean().planDetails != null) {
            stationBundle.putParcelableArrayList("STATION_ROUTE", presenter.getBean().planDetails.getStations());
        }

        // Arguments are set only on a fragment not yet added; one that is already attached keeps
        // the arguments it was given first.
        if (!stationListFragment.isAdded()) {
            stationListFragment.setArguments(stationBundle);


            ActivityUtils.addFragmentToActivity(getChildFragmentManager(),
                    stationListFragment, R.id.fragment_path_details);
        }

        mapFragment = (InspectionMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_map);

        if (mapFragment == null) {
            mapFragment = new InspectionMapFragment();
        }

        Bundle mapBundle = new Bundle();
        if (presenter.getBean().planDetails != null) {
            mapBundle.putParcelableArrayList("STATION_ROUTE", presenter.getBean().planDetails.getStations());
        }
        // The map always gets "can_skip" true, whether or not stations were passed.
        mapBundle.putBoolean("can_skip", true);
        if (!mapFragment.isAdded()) {
            mapFragment.setArguments(mapBundle);

            ActivityUtils.addFragmentToActivity(getChildFragmentManager(),
                    mapFragment, R.id.fragment_map);
        }


        datePlanFragment = (DatePlanFragment) getChildFragmentManager().
                findFragmentById(R.id.fragment_date_plan);

        // Built from intent ints with -1 defaults, and 2 as the default for ADD_MODE. The bundle
        // is used only when a new DatePlanFragment has to be created; a reused one keeps its own
        // arguments.
        Bundle datePlanBundle = new Bundle();
        datePlanBundle.putInt("date", getActivity().getIntent().getIntExtra("date", -1));
        datePlanBundle.putInt("route_id", getActivity().getIntent().getIntExtra("route_id", -1));
        datePlanBundle.putInt("plan_id", getActivity().getIntent().getIntExtra("plan_id", -1));
        datePlanBundle.putInt(DatePlanFragment.ADD_MODE, getActivity().getIntent().getIntExtra(DatePlanFragment.ADD_MODE, 2));

        if (datePlanFragment == null) {
            datePlanFragment = (DatePlanFragment) DatePlanFragment.newInstance(datePlanBundle);
        }

        if (!datePlanFragment.isAdded()) {
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(),
                    datePlanFragment, R.id.fragment_date_plan);
        }
    }

    /**
     * Shows or hides the area row, the date-plan panel and the map together, since they depend on
     * a chosen route.
     */
    private void createPlanDefault(int visible) {
        tvPathArea.setVisibility(visible);
        fragmentDatePlan.setVisibility(visible);
        fragmentMap.setVisibility(visible);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Text the LCE base class shows in errorView when loading fails.
        return e.getLocalizedMessage();
    }

    @Override
    public EditInspectionPlanPresenter createPresenter() {
        // The component from the activity is stored so getComponent can give the same component to
        // the DatePlanFragment child. getComponent returns null until createPresenter has run.
        component = ((EditInspectionPlanActivity) getActivity()).getComponent();
        return component.presenter();
    }

    @Override
    public EditInspectionPlanComponent getComponent() {
        return component;
    }

    @Optional
    @OnClick(R.id.group_exe_team)
    void selectTeam(View view) {
        // Team choice from the bean's teamDialog list. Choosing the current team changes nothing.
        // A different team clears proc_user and resets the executor label, so saving needs
        // executors picked again for that team.
        Rx.listDialog(getContext(), "团队列表", presenter.getBean().teamDialog)
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                    @Override
                    public void onNext(DialogItem defectCommBean) {
                        if (defectCommBean.id != presenter.getBean().planDetails.proc_team) {
                            presenter.getBean().planDetails.proc_team = (int) defectCommBean.id;
                            presenter.getBean().planDetails.proc_teamname = defectCommBean.name;
                            tvExeTeam.setText(defectCommBean.name);

                            presenter.getBean().planDetails.proc_user = "";
                            tvExeUser.setText("请选择执行人员");
                        }
                    }
                });
    }

    @Optional
    @OnClick(R.id.tv_create_work_order)
    void clickCreateWorkOrder(View view) {
        // Disabled to block repeated taps. resetButtom turns it back on when a check fails or when
        // the save reply arrives.
        tvCreateWorkOrder.setEnabled(false);
        saveWorkOrder(true);
    }


    @Optional
    @OnClick(R.id.group_exe_user)
    void selectProUser(View view) {
        // 跳转执行人员选择
        if (presenter.getBean().planDetails.proc_team < 1) {
            Toast.makeText(getContext(), "请先选择团队", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), UserPickerActivity.class);
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER);
        intent.putExtra("HAS_LIST", presenter.getDefectProcUsers());
        intent.putExtra("team", presenter.getBean().planDetails.proc_team);
        startActivityForResult(intent, 10086);
    }

    @Optional
    @OnClick(R.id.group_create_user)
    void clickCreater(View view) {
        // Single-select picker for the plan creator; the result returns under request code 10035.
        Intent intent = new Intent(getContext(), UserPickerActivity.class);
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER);
        startActivityForResult(intent, 10035);
    }

    @Optional
    @OnClick(R.id.tv_save)
    void saveButton(View view) {
        tvSave.setEnabled(false);
        saveWorkOrder(false);
    }

    /**
     * Copies the schedule from the date-plan child into the plan, then checks schedule, team and
     * executors in that order. Only the first failure shows a toast and re-enables the button. The
     * flag chooses which button to re-enable and whether a good save goes on to the work-order
     * builder.
     */
    private void saveWorkOrder(boolean isCreateWorkOrder) {

        InspectionPlanDetails details = presenter.getBean().planDetails;

        details.proc_date = datePlanFragment.getScheduleDate();

        if (details.proc_date.size() < 1) {
            Toast.makeText(getContext(), "排班情况不能为空", Toast.LENGTH_SHORT).show();
            resetButtom(isCreateWorkOrder);

        } else if (details.proc_team < 1) {
            Toast.makeText(getContext(), "执行团队不能为空", Toast.LENGTH_SHORT).show();
            resetButtom(isCreateWorkOrder);

        } else if (TextUtils.isEmpty(details.proc_user)) {
            Toast.makeText(getContext(), "执行人员不能为空", Toast.LENGTH_SHORT).show();
            resetButtom(isCreateWorkOrder);

        } else {
            // An empty create-date label means no date was loaded or picked, so the time now is
            // stored in seconds. Example: 1,234,567,890,123 ms / 1000 = 1,234,567,890, which still
            // fits in an int.
            if (TextUtils.isEmpty(tvCreateDate.getText())) {
                presenter.getBean().planDetails.create_date =
                        (int) (Calendar.getInstance().getTimeInMillis() / 1000);
            }
            // Edit mode updates the existing plan; both create modes insert a new one.
            switch (come_from) {
                case "come_from_inspectionplandetailsactivity":
                    editPlan(isCreateWorkOrder);

                    break;
                case "come_from_pathdetailsfragment":
                case "come_from_inspectionsplanmanager":
                    addPlan(isCreateWorkOrder);

                    break;

            }
        }

    }

    /**
     * The presenter replies with a Boolean. On success with the work-order flag it opens the
     * builder for the existing plan id. Without the flag it returns RESULT_OK with need_fresh to
     * the caller and closes. The button is re-enabled first in every outcome.
     */
    private void editPlan(boolean isCreateWorkOrder) {

        presenter.editPlan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        resetButtom(isCreateWorkOrder);

                        if (aBoolean) {
                            if (isCreateWorkOrder) {
                                skipWorkOrderBuilderActivity(presenter.getBean().planDetails.id);

                            } else {
                                Toast.makeText(getContext(), R.string.save_success, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), InspectionPlanDetailsActivity.class);
                                intent.putExtra("need_fresh", true);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The presenter replies with the new plan id, and -1 means the save failed. A plain save opens
     * the details screen in MODE_CREATE for that id and closes this screen, instead of returning a
     * result.
     */
    private void addPlan(boolean isCreateWorkOrder) {

        presenter.addPlan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                    @Override
                    public void onNext(Integer integer) {
                        resetButtom(isCreateWorkOrder);

                        if (-1 == integer.intValue()) {
                            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();

                        } else if (isCreateWorkOrder) {
                            skipWorkOrderBuilderActivity(integer);

                        } else {
                            Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), InspectionPlanDetailsActivity.class);
                            intent.putExtra("plan_id", integer);
                            intent.putExtra("MODE", "MODE_CREATE");
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Re-enables whichever of the two buttons started the save.
     */
    private void resetButtom(boolean isCreateWorkOrder) {
        if (isCreateWorkOrder) {
            tvCreateWorkOrder.setEnabled(true);
        } else {
            tvSave.setEnabled(true);
        }
    }

    /**
     * Passes the plan id, create_mode 10 and the date-plan data. The builder's answer is handled
     * in onActivityResult under REQUEST_CODE_ADD_INSPECTION_WORK_ORDER.
     */
    private void skipWorkOrderBuilderActivity(Integer integer) {
        Intent intent = new Intent(getActivity(), WorkOrderBuilderActivity.class);
        intent.putExtra(INSPECTION_DETAILS, integer);
        intent.putExtra("create_mode", 10);
        intent.putExtra("date", datePlanFragment.getData());
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_ADD_INSPECTION_WORK_ORDER);
    }


    @Optional
    @OnClick(R.id.tv_delete)
    void clickDelete(View view) {

        // Two steps: a confirmation dialog, then presenter.deletePlan on the io scheduler.
        // Declining does nothing. A successful delete toasts and returns to the plan manager
        // through InspectionsPlanManager.backManager.
        Rx.confirmationDialog(getChildFragmentManager(), "确认删除？")
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            presenter.deletePlan()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean) {
                                                Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
                                                InspectionsPlanManager.backManager(getActivity());
                                            } else {
                                                Toast.makeText(getContext(), "删除失败！", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Callback for the date-time picker. Cancelling keeps the current create date and label.
     */
    class SublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay,
                                            int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {

            // Joins the picked day with the picked hour and minute and sets seconds to 0.
            // Milliseconds are dropped by the division into whole seconds.
            Calendar calendar = selectedDate.getStartDate();

            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);

            // Swaps the live clock for fixed text. Because the label's text now differs from the
            // tag set in setData, change() treats the plan as edited.
            tcCreateTime.setVisibility(View.GONE);
            tvCreateDate.setVisibility(View.VISIBLE);


            presenter.getBean().planDetails.create_date = (int) (calendar.getTimeInMillis() / 1000);

            // create_date is an int of seconds, so it is widened with 1000L before the multiply.
            // Example: 1,234,567,890 * 1000 is past the int maximum of about 2.1 billion and would
            // wrap if done in int.
            tvCreateDate.setText(TimeUtils.timeFormat(presenter.getBean().planDetails.create_date * 1000L, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Optional
    @OnClick({R.id.tv_create_date, R.id.group_create_date})
    void clickCreateDate(View view) {

        // Options are built once: 24-hour clock, a single date with no range, and date and time
        // pickers both on.
        if (this.options == null) {
            this.options = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_TIME_PICKER | SublimeOptions.ACTIVATE_DATE_PICKER);

        }
        Calendar calendar = Calendar.getInstance();

        // A create date of 1 or more opens the picker at the stored time; otherwise it opens at
        // now.
        if (presenter.getBean().planDetails.create_date >= 1) {
            calendar.setTimeInMillis(presenter.getBean().planDetails.create_date * 1000L);
        }

        // Preloads hour, minute and date, and opens on the date page first.
        options.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
                .setDateParams(calendar)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        if (datePicker == null) {
            datePicker = new SublimePicker();
        }
        // Shown through the fragment's own FragmentManager, not the child manager that holds the
        // embedded fragments.
        SublimePickerFragment.show(getFragmentManager(), options, datePicker);
    }

    @Optional
    @OnClick(R.id.group_path_name)
    void changePath(View view) {

        // Route choice from the bean's routeDialog list. Only a different id updates
        // planDetails.route and the label and passes the new id to presenter.changeRoute.
        Rx.listDialog(getActivity(), "路线列表", presenter.getBean().routeDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                    @Override
                    public void onNext(DialogItem defectCommBean) {
                        isShowMap = true;
                        EditInspectionPlanBean bean = presenter.getBean();
                        if (defectCommBean.id != bean.planDetails.route) {

                            bean.planDetails.route = (int) defectCommBean.id;
                            tvPathName.setText(defectCommBean.name);
                            presenter.changeRoute((int) defectCommBean.id);
                        }
                    }
                });
    }

    @Override
    public void setData(EditInspectionPlanBean data) {

        switch (come_from) {
            case "come_from_inspectionsplanmanager":
                setCreatePlanView(data);
                break;
            case "come_from_pathdetailsfragment":
                setCreatePlanView(data);
                break;
            case "come_from_inspectionplandetailsactivity":
                tvExeTeam.setText(data.planDetails.proc_teamname);
                tvExeTeam.setTag(data.planDetails.proc_teamname);
                tvExeUser.setText(data.planDetails.proc_username);
                tvExeUser.setTag(data.planDetails.proc_username);
                tvCreateUser.setText(data.planDetails.create_username);
                tvCreateUser.setTag(data.planDetails.create_username);

                // The create date is fixed once loaded, so the live clock is hidden.
                tcCreateTime.setVisibility(View.GONE);
                tvCreateDate.setVisibility(View.VISIBLE);

                tvCreateDate.setText(TimeUtils.timeFormat(
                        data.planDetails.create_date * 1000L, "yyyy-MM-dd HH:mm:ss"));
                tvCreateDate.setTag(TimeUtils.timeFormat(
                        data.planDetails.create_date * 1000L, "yyyy-MM-dd HH:mm:ss"));
                break;
        }

        if (data.planDetails != null)
            datePlanFragment.freshData(data.planDetails.route);
    }

    private void setCreatePlanView(EditInspectionPlanBean data) {
        // The creator is set on the plan as well as the label, so a save without picking a creator
        // still records the current user.
        data.planDetails.create_user = (int) data.sysUser.id;
        data.planDetails.create_username = data.sysUser.name;
        tvCreateUser.setText(data.sysUser.name);

    }


    /**
     * The area name is fetched on the io scheduler and set when it arrives. The station list and
     * map children are refreshed at once with the plan's stations.
     */
    private void refreshChangeRouteView(EditInspectionPlanBean data) {

        presenter.getAreaNameObserver(data.planDetails.route_info.area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String s) {
                        tvPathArea.setText(s);
                    }
                });
        ArrayList<InspectionStationExtend> lists = data.planDetails.getStations();

        stationListFragment.refresh(lists);

        mapFragment.refreshData(lists);
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // Passes the mode so the presenter can decide what to load.
        presenter.loaddata(come_from, pullToRefresh);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled; cancelled pickers leave the plan unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10086) {
                // 回傳的執行人員
                List<SysUser> procUsers = data.getParcelableArrayListExtra("member_list_bean");

                if (procUsers == null || procUsers.size() == 0) return;

                String usersId = "";
                String usersName = "";

                for (int i = 0; i < procUsers.size(); i++) {
                    if (i == procUsers.size() - 1) {
                        usersId += procUsers.get(i).id;
                        usersName += procUsers.get(i).name;
                    } else {
                        usersId += procUsers.get(i).id + ",";
                        usersName += procUsers.get(i).name + ",";
                    }
                }

                presenter.getBean().planDetails.proc_user = usersId;
                presenter.getBean().planDetails.proc_username = usersName;

                tvExeUser.setText(usersName);

                // Save is enabled only when the joined names are not empty.
                if (usersName.isEmpty()) {
                    tvSave.setEnabled(false);
                } else {
                    tvSave.setEnabled(true);
                }

            } else if (requestCode == 10035) {
                // Uses only the first returned user as the creator.
                List<SysUser> procUsers = data.getParcelableArrayListExtra("member_list_bean");

                if (procUsers == null || procUsers.size() == 0) return;
                tvCreateUser.setText(procUsers.get(0).name);
                presenter.getBean().planDetails.create_user = (int) procUsers.get(0).id;
                presenter.getBean().planDetails.create_username = procUsers.get(0).name;

            } else if (requestCode == RequestCodes.REQUEST_CODE_ADD_INSPECTION_WORK_ORDER) {
                // When the builder reports a change, this screen closes at once with RESULT_OK and
                // need_fresh, so the caller reloads. hasChanged is set to the same effect.
                boolean hasChange = data.getBooleanExtra("change", false);
                if (hasChange) {
                    hasChanged = true;
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("need_fresh", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
    }


    @Override
    public void showLoadingView() {
        // Raised above its siblings so the progress bar is drawn over the content while loading.
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);

    }


    @Override
    public void setChangeRouteData(EditInspectionPlanBean mBean) {
        // A route is now chosen, so the route-dependent panels are shown before they are filled
        // and the date plan reloads for that route.
        createPlanDefault(View.VISIBLE);
        refreshChangeRouteView(mBean);
        datePlanFragment.freshData(mBean.planDetails.route);
    }


    @Override
    public void showContent() {
        // Also hides the error and loading views bound in this fragment, alongside the base
        // class's own switch.
        super.showContent();
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Returns true when it handles back itself. A pending work-order change finishes with a
     * refresh result first. Unsaved edits then ask for confirmation, and true is returned before
     * the answer arrives. Otherwise it returns false and the activity handles back as usual.
     */
    @Override
    public boolean onBackPressed() {
        if (hasChanged) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("need_fresh", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        }
        if (change()) {
            Rx.confirmationDialog(getChildFragmentManager(), "内容有修改，确认返回？")
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // Confirming closes the screen without setting a result, so the
                                // user's edits are not saved.
                                getActivity().finish();
                            }
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Decides whether back should ask for confirmation. It returns false when no plan exists or
     * the mode matches no case.
     */
    private boolean change() {

        InspectionPlanDetails details = presenter.getBean().planDetails;

        if (details == null) {

            return false;
        }

        switch (come_from) {

            case "come_from_inspectionsplanmanager":
                // Values above 0 count as a picked route or team when creating a plan, and a create
                // date above 1 counts as set; otherwise it is treated as untouched and back exits
                // without asking.
                if (details.route > 0 || details.proc_team > 0 || details.create_date > 1) {
                    return true;
                }
                break;
            // Here the route is not checked, only team and create date.
            case "come_from_pathdetailsfragment":
                if (details.proc_team > 0 || details.create_date > 1) {
                    return true;
                }
                break;
            case "come_from_inspectionplandetailsactivity":

                // A null tag means setData's edit branch has not run yet, so nothing counts as
                // edited. Once it has run, any label whose text differs from its stored tag counts
                // as a change.
                if (tvCreateDate.getTag() == null) {
                    break;
                }
                if (!tvExeTeam.getTag().toString().equals(tvExeTeam.getText().toString())
                        || !tvExeUser.getTag().toString().equals(tvExeUser.getText().toString())
                        || !tvCreateUser.getTag().toString().equals(tvCreateUser.getText().toString())
                        || !tvCreateDate.getTag().toString().equals(tvCreateDate.getText().toString())) {

                    return true;
                }
                break;

        }
        return false;
    }
}
