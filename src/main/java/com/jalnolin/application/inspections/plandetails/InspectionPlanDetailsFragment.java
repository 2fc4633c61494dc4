/*
 * Shows one inspection plan in a load-content-error fragment. It reads the plan id, the
 * error-delete flag and the mode from the host activity's intent, builds three list adapters over
 * lists held in the presenter's bean, adds a route map and a date-plan child fragment, and then
 * asks the presenter to load. When the presenter calls setData, the adapters are notified and both
 * child fragments are refreshed from the same bean. An event-bus subscription and the presenter's
 * permission flag decide which menu items appear. Edit results and reload calls start a fresh load
 * and mark the plan as changed, so a back press then hands off to InspectionsPlanManager.
 */
package com.jalnolin.application.inspections.plandetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.inspections.dateplan.DatePlan;
import com.jalnolin.application.inspections.dateplan.DatePlanFragment;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanActivity;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.event.InspectionCreateWorkOrder;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.InspectionPlanRecord;
import com.jalnolin.common.model.UserPhoneDialog;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.Locale;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspectionPlanDetailsFragment extends MvpLceFragment<ScrollView, InspectionPlanDetailsBean, InspectionPlanDetailsView, InspectionPlanDetailsPresenter> implements InspectionPlanDetailsView, BaseActivity.BackPressedCallback, DatePlan<InspectionPlanDetailsComponent> {
    /**
     * Intent extra keys shared with the screens that open this one or are opened from it.
     */
    public static final String ROUTE_ID = "route_id";
    public static final String PLAN_ID = "plan_id";
    public static final String ROUTE_NAME = "route_name";
    public static final String MODE = "MODE";
    public static final String MODE_CREATE = "MODE_CREATE";
    private final Logger mLogger = Logger.getLogger(InspectionPlanDetailsFragment.class);
    /**
     * Set in create mode or by any refresh; onBackPressed checks it, together with error_delete,
     * before calling InspectionsPlanManager.
     */
    private boolean hasChange = false;
    /**
     * Read from the intent, passed to every presenter load, and blocks the back-press handoff when
     * true.
     */
    private boolean error_delete = false;
    /**
     * All bound views are optional, so they stay null when the layout lacks the id, but initView
     * uses the toolbar, lists and map frame without checks, so the layout must provide them.
     */
    @Nullable
    @BindView(R.id.list_path_creater_info)
    FullListView listPathCreaterInfo;
    @Nullable
    @BindView(R.id.frame_path_station_list)
    FrameLayout framePathStationList;
    @Nullable
    @BindView(R.id.fragment_map)
    FrameLayout framePathStationMap;
    @Nullable
    @BindView(R.id.list_plan_execute_info)
    FullListView listPlanExecuteInfo;
    @Nullable
    @BindView(R.id.list_plan_log)
    FullListView listPlanLog;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Each adapter wraps the bean's list object as it stands at initView time, so setData only
     * notifies the adapters; list objects swapped in later would not be shown.
     */
    CommonAdapter<TempBean> mPlanExeAdapter;
    private CommonAdapter<TempBean> mRouteAdapter;
    private CommonAdapter<InspectionPlanRecord> mPlanLogAdapter;
    private InspectionMapFragment mapFragment;
    private DatePlanFragment datePlanFragment;
    /**
     * First entry of planDetails.proc_date from the last setData; it is sent to the date-plan
     * fragment and to the edit screen.
     */
    private int date;
    /**
     * -1 when the intent has no PLAN_ID.
     */
    private int planId;
    private InspectionPlanDetailsComponent component;
    public static final String DATE = "date";
    public static final String NEED_FRESH = "need_fresh";

    /**
     * Latest value from an InspectionCreateWorkOrder event; it switches the menu between edit and
     * delete.
     */
    private boolean hasWorkOrder = false;
    private Subscription mWorkOrderSubscription;
    public static final String ERROR_DELETE = "error_delete";


    public static InspectionPlanDetailsFragment newInstance() {
        return new InspectionPlanDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inspection_plan_details, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs before initView, which reads presenter.getBean().
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        planId = getActivity().getIntent().getIntExtra(PLAN_ID, -1);
        error_delete = getActivity().getIntent().getBooleanExtra(ERROR_DELETE, false);
        String mode = getActivity().getIntent().getStringExtra(MODE);
        // The mode extra may be absent; only MODE_CREATE marks the plan as changed from the start.
        if (mode != null && mode.equals(MODE_CREATE)) {
            hasChange = true;
        }
        initView();
        showLoading(false);
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing and nulling keeps a recreated view from leaving an old subscriber on the
        // bus.
        if (mWorkOrderSubscription != null) {
            mWorkOrderSubscription.unsubscribe();
            mWorkOrderSubscription = null;
        }
        super.onDestroyView();
    }

    private void initView() {
        // Each event stores its flag and rebuilds the options menu; the activity check skips the
        // rebuild when the fragment is no longer attached.
        mWorkOrderSubscription = RxBus.getDefault().toObservable(InspectionCreateWorkOrder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<InspectionCreateWorkOrder>(mLogger) {
                    @Override
                    public void onNext(InspectionCreateWorkOrder inspectionCreateWorkOrder) {
                        hasWorkOrder = inspectionCreateWorkOrder.hasWorkOrder;
                        if (getActivity() != null) {
                            getActivity().invalidateOptionsMenu();
                        }
                    }
                });
        toolbar.setTitle(getString(R.string.inspection_plan));
        // The host must be InspectionPlanDetailsActivity, or this cast throws.
        InspectionPlanDetailsActivity activity = (InspectionPlanDetailsActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        (activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        framePathStationMap.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        mRouteAdapter = new CommonAdapter<TempBean>(getContext(), R.layout.inspection_fulllist_item, presenter.getBean().routeList) {
            @Override
            protected void convert(ViewHolder holder, TempBean infoBean, int position) {
                holder.setText(R.id.tv_property_name, infoBean.property);
                holder.setText(R.id.text, infoBean.text);
            }
        };
        listPathCreaterInfo.setAdapter(mRouteAdapter);
        // A child restored by the fragment manager is reused; only a new map gets arguments, and
        // its stations are added only if plan details already exist, otherwise they arrive through
        // refreshData in setData.
        mapFragment = (InspectionMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
        if (mapFragment == null) {
            mapFragment = new InspectionMapFragment();
            Bundle bundle = new Bundle();
            if (presenter.getBean().planDetails != null) {
                bundle.putParcelableArrayList("STATION_ROUTE", presenter.getBean().planDetails.getStations());
            }
            bundle.putBoolean("can_skip", true);
            mapFragment.setArguments(bundle);
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(), mapFragment, R.id.fragment_map);
        }

        datePlanFragment = (DatePlanFragment) getChildFragmentManager().findFragmentById(R.id.fragment_date_plan);
        // The bundle is built every time but is used only when a new date-plan fragment has to be
        // created.
        Bundle mbundle = new Bundle();
        mbundle.putInt(PLAN_ID, getActivity().getIntent().getIntExtra(PLAN_ID, -1));
        mbundle.putLong("id", getActivity().getIntent().getLongExtra("id", -1L));
        mbundle.putInt(DatePlanFragment.ADD_MODE, 3);
        if (datePlanFragment == null) {
            datePlanFragment = (DatePlanFragment) DatePlanFragment.newInstance(mbundle);
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(), datePlanFragment, R.id.fragment_date_plan);
        }
        mPlanExeAdapter = new CommonAdapter<TempBean>(getContext(), R.layout.inspection_fulllist_item, presenter.getBean().planExeList) {
            @Override
            protected void convert(ViewHolder holder, TempBean infoBean, int position) {
                holder.setText(R.id.tv_property_name, infoBean.property);
                holder.setText(R.id.text, infoBean.text);
                // With two or more rows, row index 1 is the contact row: if the bean has phone
                // entries, its text takes the primary color and a tap opens a list of callers,
                // then a confirmation, and then an ACTION_CALL to that number.
                if (presenter.getBean().planExeList.size() >= 2 && position == 1) {
                    if (presenter.getBean().userPhoneDialogList.size() > 0) {
                        holder.setTextColor(R.id.text, ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        holder.setOnClickListener(R.id.text, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Rx.listDialog(getContext(), "拨打电话列表", presenter.getBean().userPhoneDialogList).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                                    @Override
                                    public void onNext(DialogItem baseDialogItem) {
                                        final UserPhoneDialog procUser = (UserPhoneDialog) baseDialogItem;
                                        Rx.confirmationDialog(getChildFragmentManager(), String.format(Locale.US, "%s : %s", procUser.name, procUser.phone), "取消", "直接拨打？").subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + procUser.phone));
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                    }
                                });
                            }
                        });
                    }

                } else {
                    holder.setTextColor(R.id.text, ContextCompat.getColor(getContext(), R.color.black));
                }
            }
        };
        listPlanExecuteInfo.setAdapter(mPlanExeAdapter);
        mPlanLogAdapter = new CommonAdapter<InspectionPlanRecord>(getActivity(), R.layout.defect_history_item, presenter.getBean().recordList) {
            @Override
            protected void convert(ViewHolder holder, final InspectionPlanRecord item, int position) {
                // Timeline markers: the first row hides its top connector, the last row hides its
                // bottom connector, and middle rows show both. For example, with 3 records, row 0
                // gets temp_circle2 and no top, row 1 gets both, and row 2 gets temp_circle and no
                // bottom. A single record gets temp_circle.
                if (position == 0) {
                    if (presenter.getBean().recordList.size() == 1) {
                        holder.setImageResource(R.id.status_iv, R.drawable.temp_circle);
                    } else {
                        holder.setImageResource(R.id.status_iv, R.drawable.temp_circle2);
                    }
                    holder.setVisible(R.id.status_top, View.INVISIBLE);
                    holder.setVisible(R.id.status_bottom, View.VISIBLE);
                } else if (position == presenter.getBean().recordList.size() - 1) {
                    holder.setVisible(R.id.status_top, View.VISIBLE);
                    holder.setVisible(R.id.status_bottom, View.INVISIBLE);
                    holder.setImageResource(R.id.status_iv, R.drawable.temp_circle);
                } else {
                    holder.setVisible(R.id.status_top, View.VISIBLE);
                    holder.setImageResource(R.id.status_iv, R.drawable.temp_circle2);
                    holder.setVisible(R.id.status_bottom, View.VISIBLE);
                }
                // update_date holds seconds as a string, so "1500" becomes 1500000 ms; a
                // non-numeric value makes Long.valueOf throw.
                holder.setText(R.id.time, TimeUtils.formatPhotoDate((Long.valueOf(item.update_date)) * 1000));
                holder.setText(R.id.hms, TimeUtils.formatDateToHms((Long.valueOf(item.update_date)) * 1000));
                holder.setText(R.id.input_username, item.update_username);
                // Phones of two characters or fewer are treated as absent, and the listener is
                // cleared so a recycled row does not keep the previous row's tap action.
                if (item.phone == null || item.phone.length() <= 2) {
                    holder.setTextColor(R.id.input_username, Color.parseColor("#091508"));
                    holder.setOnClickListener(R.id.input_username, (View.OnClickListener) null);
                } else {
                    holder.setTextColor(R.id.input_username, Color.parseColor("#303f9f"));
                    holder.setOnClickListener(R.id.input_username, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Rx.confirmationDialog(getChildFragmentManager(), String.format(Locale.US, "%s : %s", item.update_username, item.phone), "取消", "直接拨打？").subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.phone));
                                        startActivity(intent);
                                    }
                                }
                            });

                        }
                    });
                }
                holder.setVisible(R.id.show_more, View.GONE);
            }

        };
        listPlanLog.setAdapter(mPlanLogAdapter);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.inspection_path_details_fragment, menu);
        MenuItem menuItem = menu.findItem(R.id.action_edit);
        MenuItem menuDelete = menu.findItem(R.id.action_delete);
        // Edit needs permission and no work order, while delete needs permission and a work order,
        // so at most one of the two shows; without permission neither does.
        menuItem.setVisible(presenter.getBean().editInspection && !hasWorkOrder);
        menuDelete.setVisible(hasWorkOrder && presenter.getBean().editInspection);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // The route and plan ids are copied straight from the host intent (-1 if absent), and
            // date comes from the last setData; the result returns through onActivityResult.
            Intent intent = new Intent(getActivity(), EditInspectionPlanActivity.class);
            intent.putExtra("plan_details", presenter.getBean().planDetails);
            intent.putExtra("come_from", "come_from_inspectionplandetailsactivity");
            intent.putExtra(DATE, date);
            intent.putExtra(ROUTE_ID, getActivity().getIntent().getIntExtra(ROUTE_ID, -1));
            intent.putExtra(PLAN_ID, getActivity().getIntent().getIntExtra(PLAN_ID, -1));
            intent.putExtra(DatePlanFragment.ADD_MODE, 1);
            startActivityForResult(intent, RequestCodes.INSPECTION_PLAN_DETAILS_EDIT_PATH);
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.confirm_delete)).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        deletePlan();
                    }
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deletePlan() {
        // The delete runs on an IO thread and its result comes back on the main thread; success
        // shows a toast and closes the screen, while false shows a toast and stays.
        presenter.getDeleteInspection().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean deleteSuccess) {
                if (deleteSuccess) {
                    Toast.makeText(getContext(), R.string.delete_success, Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else {
                    Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data is assumed non-null; each request code
        // refreshes only when its flag extra is true.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.INSPECTION_PLAN_DETAILS_EDIT_PATH) {
                if (data.getBooleanExtra(NEED_FRESH, false)) {
                    loaddatefresh();
                }
            } else if (requestCode == 10067) {
                if (data.getBooleanExtra("change", false)) {
                    loaddatefresh();
                }
            }
        }
    }

    private void loaddatefresh() {
        hasChange = true;
        // Brings the loading view in front of the content before the reload so the overlay is
        // visible.
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
        loadData(false);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public InspectionPlanDetailsPresenter createPresenter() {
        // The component is kept so getComponent can hand it to child fragments; it stays null
        // until the presenter is created.
        component = ((InspectionPlanDetailsActivity) getActivity()).getComponent();
        return component.presenter();
    }

    @Override
    public void setData(InspectionPlanDetailsBean data) {
        // Requires plan details with at least one proc_date entry, otherwise this line throws
        // before anything is refreshed.
        date = data.planDetails.proc_date.get(0);
        mRouteAdapter.notifyDataSetChanged();
        mPlanExeAdapter.notifyDataSetChanged();
        mPlanLogAdapter.notifyDataSetChanged();
        mapFragment.refreshData(data.planDetails.getStations());
        datePlanFragment.freshData(date, data.planDetails.route);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loaddata(error_delete, planId, pullToRefresh);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false; the handoff to InspectionsPlanManager happens only after a change,
        // and never for an error-delete launch.
        if (hasChange && !error_delete) {
            InspectionsPlanManager.backManager(getActivity());
        }
        return false;
    }

    @Override
    public void setPermission(boolean isPermission) {
        // The argument is ignored; the rebuilt menu reads editInspection from the bean.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showErrorView() {
        // Emitting through the main-thread scheduler shows the dialog on the UI thread whatever
        // thread calls this method; nothing is shown unless come_from equals
        // "from_noticefragment".
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>(mLogger) {
            @Override
            public void onNext(String s) {
                if (getActivity().getIntent().getStringExtra("come_from").equals("from_noticefragment")) {
                    Rx.confirmationDialog(getChildFragmentManager(), "路线已失效").subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                getActivity().finish();
                            }
                            getActivity().finish();
                        }
                    });

                }
            }
        });

    }

    @Override
    public InspectionPlanDetailsComponent getComponent() {
        return component;
    }

    /**
     * Public entry point for a forced refresh, which also marks the plan as changed.
     */
    public void reload() {
        loaddatefresh();
    }
}
