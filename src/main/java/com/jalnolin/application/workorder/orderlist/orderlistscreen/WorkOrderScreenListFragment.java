/*
 * Shows a filtered, swipe-to-refresh list of work orders, with the filter taken from the hosting
 * activity's intent extras. The show mode picks one of five presenter queries, and the team, time
 * range, status, task type or id string supply its arguments. onViewCreated reads the extras,
 * fills the header labels, wires the list and starts the first load. loadData waits for the
 * presenter's progress data, then runs the query for the current mode. showSuccess sorts the
 * result by status and hands it to the adapter. Changes reported by child screens trigger reloads
 * and are passed back to the caller on back press.
 */
package com.jalnolin.application.workorder.orderlist.orderlistscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.workorder.orderlist.OrderListAdapter;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.StickyHeaderView;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkOrderScreenListFragment extends MvpLceFragment<SwipeRefreshLayout, List<WorkOrder>, WorkOrderScreenListView, WorkOrderScreenListPresenter> implements WorkOrderScreenListView, SwipeRefreshLayout.OnRefreshListener, BaseActivity.BackPressedCallback {

    private final static Logger mLogger = Logger.getLogger(WorkOrderScreenListFragment.class);

    /**
     * Keys of extras read from the hosting activity's intent; HAS_CHANGE is written back into that
     * same intent on back press.
     */
    public static final String SHOW_MODE = "show_mode";
    public static final String TEAM = "team";
    public static final String START = "start";
    public static final String END = "end";
    public static final String TEAM_NAME = "team_name";
    public static final String HAS_CHANGE = "has_change";
    /**
     * Values of the SHOW_MODE extra; loadData maps each one to one presenter query, and any other
     * value starts no query.
     */
    public static final int MODE_WAITE_EXE = 1;
    public static final int MODE_OVERDUE = 2;
    public static final int MODE_TODAY = 3;
    public static final int MODE_TASK_TYPE = 4;
    public static final String WORK_ORDER_IDS = "work_order_ids";


    private OrderListAdapter mAdapter;
    public static final int MODE_BY_IDS = 5;

    /**
     * Filled from intent extras in onViewCreated, where -2 marks a missing long or int extra.
     */
    private long team;
    /**
     * status stays "-1" unless the intent carries a "status" string, while mWorkOrderIds takes
     * whatever WORK_ORDER_IDS holds, which may be null.
     */
    private String mWorkOrderIds, status;
    private long start;
    private int task_type;
    private long end;
    private String teamName;
    /**
     * Holds the sorted copy of the latest non-empty result; it is cleared and refilled on each
     * success.
     */
    private List<WorkOrder> orderList;
    private CommonAdapter<WorkOrder> mCommonAdapter;
    /**
     * Set when a child screen reports a change; onBackPressed returns it through HAS_CHANGE.
     */
    private boolean hasChange = false;
    /**
     * Every bound view is optional, so a layout without that id leaves the field null.
     */
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.tv_time)
    TextView tvTime;
    @Nullable
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @Nullable
    @BindView(R.id.tv_sticky_header_view)
    TextView tv_sticky_header_view;

    public static Fragment newInstance() {
        return new WorkOrderScreenListFragment();
    }


    /**
     * Defaults used until onViewCreated reads the intent.
     */
    public WorkOrderScreenListFragment() {
        orderList = new ArrayList<>();
        status = "-1";
        mWorkOrderIds = "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.work_order_list_screen_fragmnet, container, false);
        // Binding here sets the view fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The filter fields are read once per view creation. The MODE_WAITE_EXE query rereads the
        // team from the intent itself instead.
        team = getActivity().getIntent().getLongExtra(WorkOrderScreenListFragment.TEAM, -2);
        mWorkOrderIds = getActivity().getIntent().getStringExtra(WORK_ORDER_IDS);
        start = getActivity().getIntent().getLongExtra(WorkOrderScreenListFragment.START, -2);
        end = getActivity().getIntent().getLongExtra(WorkOrderScreenListFragment.END, -2);
        String str = getActivity().getIntent().getStringExtra("status");
        if (str != null) {
            status = str;
        }
        task_type = getActivity().getIntent().getIntExtra("task_type", -2);
        teamName = getActivity().getIntent().getStringExtra(WorkOrderScreenListFragment.TEAM_NAME);
        tvTeamName.setText(teamName);
        // The time label is filled only when both start and end are present. start is multiplied
        // by 1000 as seconds to milliseconds, plus one: for example, start 86400 becomes 86400001
        // ms.
        if (start != -2 && end != -2) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(start * 1000 + 1);
            // Calendar months count from zero, so one is added before the year and month are
            // formatted into the label.
            tvTime.setText(String.format(Locale.US, "%2d年%d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
            // The label is made visible only when a task type is also given; otherwise its
            // visibility stays as the layout sets it.
            if (task_type != -2) {
                tvTime.setVisibility(View.VISIBLE);
            }
        }
        // contentView is the SwipeRefreshLayout managed by the LCE base class. Its spinner is
        // started here and stopped in setData.
        contentView.setEnabled(true);
        contentView.setRefreshing(true);
        contentView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        contentView.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayout.VERTICAL, Color.parseColor("#D8D8D8"), 1));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll hands the header text view and the list to StickyHeaderView, so the
                // header is updated as the list moves.
                StickyHeaderView.onScrolled(tv_sticky_header_view, recyclerView);
            }
        });

        mAdapter = new OrderListAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        loadData(false);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE base class shows the throwable's localized message as the error text.
        return e.getLocalizedMessage();
    }

    @Override
    public WorkOrderScreenListPresenter createPresenter() {
        // Requires the host to be a WorkOrderScreenListActivity, whose component supplies the
        // presenter.
        return ((WorkOrderScreenListActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(List<WorkOrder> data) {
        contentView.setRefreshing(false);
        // The team label gains the row count: for example, teamName "A" with 12 orders shows
        // "A(12)".
        tvTeamName.setText(String.format(Locale.US, "%s(%d)", teamName, data.size()));
        // Besides the rows, the adapter gets the current user id, the data dictionary repository
        // and a sparse array from the presenter.
        mAdapter.setData(presenter.getUserId(), data, presenter.getDataDictRepository(), presenter.getSparseArray());

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Shows the loading state, then delays the query until the presenter's progress data emits
        // on the main thread. Each emission starts one query.
        showLoading(false);
        presenter.getProgressData().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>(mLogger) {
            @Override
            public void onNext(Object o) {
                // The mode is read from the intent on every emission, so a missing SHOW_MODE gives
                // -1 and no case runs.
                int mode = getActivity().getIntent().getIntExtra(WorkOrderScreenListFragment.SHOW_MODE, -1);
                switch (mode) {
                    case WorkOrderScreenListFragment.MODE_WAITE_EXE:
                        // Modes 1 to 3 subscribe to the Observable as the presenter returns it, so
                        // their threads are the presenter's choice. Modes 4 and 5 below move the
                        // work to the io scheduler and deliver results on the main thread.
                        presenter.loadListByTeamWateExe(getActivity().getIntent().getLongExtra(WorkOrderScreenListFragment.TEAM, -2)).subscribe(new SimpleSubscriber<List<WorkOrder>>(mLogger) {
                            @Override
                            public void onNext(List<WorkOrder> workOrders) {
                                showSuccess(workOrders);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                WorkOrderScreenListFragment.this.showError(e, false);
                            }
                        });
                        break;
                    case WorkOrderScreenListFragment.MODE_OVERDUE:
                        presenter.loadListOverdue(team, start, end).subscribe(new SimpleSubscriber<List<WorkOrder>>(mLogger) {
                            @Override
                            public void onNext(List<WorkOrder> workOrders) {
                                showSuccess(workOrders);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                WorkOrderScreenListFragment.this.showError(e, false);
                            }
                        });
                        break;
                    case WorkOrderScreenListFragment.MODE_TODAY:
                        presenter.loadListTodayByStatus(team, status, start, end).subscribe(new SimpleSubscriber<List<WorkOrder>>(mLogger) {
                            @Override
                            public void onNext(List<WorkOrder> workOrders) {
                                showSuccess(workOrders);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Only this mode checks that the view still exists before showing
                                // the error, and it ignores any exception showError throws.
                                try {
                                    if (getView() != null) {
                                        WorkOrderScreenListFragment.this.showError(e, false);
                                    }
                                } catch (Exception e1) {
                                }
                            }
                        });
                        break;
                    case WorkOrderScreenListFragment.MODE_TASK_TYPE:
                        presenter.loadListTaskType(team, start, end, task_type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<List<WorkOrder>>(mLogger) {
                                    @Override
                                    public void onNext(List<WorkOrder> workOrders) {
                                        showSuccess(workOrders);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        WorkOrderScreenListFragment.this.showError(e, false);
                                    }
                                });
                        break;
                    case WorkOrderScreenListFragment.MODE_BY_IDS:
                        presenter.loadListByIds(mWorkOrderIds)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<List<WorkOrder>>(mLogger) {
                                    @Override
                                    public void onNext(List<WorkOrder> workOrders) {
                                        showSuccess(workOrders);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        WorkOrderScreenListFragment.this.showError(e, false);
                                    }
                                });

                        break;
                }
            }
        });
    }

    /**
     * A null or empty result moves to the error state with a "no data" message, but only while the
     * view exists.
     */
    void showSuccess(List<WorkOrder> workOrders) {
        if (workOrders == null || workOrders.isEmpty()) {
            if (getView() != null) {
                showError(new Exception("无数据"), false);
            }
        } else {
            // The previous rows are replaced, not appended to.
            orderList.clear();
            for (WorkOrder workOrder : workOrders) {
                orderList.add(workOrder);
            }
            // Sorts in ascending order of status: for example, statuses 3, 1, 2 become 1, 2, 3.
            Collections.sort(orderList, new Comparator<WorkOrder>() {
                @Override
                public int compare(WorkOrder lhs, WorkOrder rhs) {
                    return lhs.status - rhs.status;
                }
            });
            // setData fills the adapter before showContent switches from loading to the list.
            setData(orderList);
            showContent();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same load as the first one.
        loadData(false);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts. A detail screen always triggers a reload, while the builder
        // screen does so only when it returns a true "workorder_builder" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OrderListAdapter.REQUEST_DETAILS) {
                hasChange = true;
                loadData(false);
            } else if (requestCode == RequestCodes.REQUEST_CODE_WORKORDER_BUILDER
                    && data.getBooleanExtra("workorder_builder", false)) {
                hasChange = true;
                loadData(false);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Writes the change flag into the activity's own intent and sets it as the RESULT_OK
        // result, so the caller learns whether anything was changed here.
        Intent intent = getActivity().getIntent();
        intent.putExtra(HAS_CHANGE, hasChange);
        getActivity().setResult(Activity.RESULT_OK, intent);
        return false;
    }
}
