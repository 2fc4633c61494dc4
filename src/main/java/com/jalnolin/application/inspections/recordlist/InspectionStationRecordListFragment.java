/*
 * Shows a swipe-to-refresh list of inspection station records for a station id taken from the host
 * activity's intent, and opens the detail, add or work-order screens from it. The adapter is built
 * over the presenter's own list object. The presenter fills that list in place, so setData only
 * has to notify the adapter. Loading runs in onResume through loadData, and a pull repeats it with
 * pullToRefresh true. The presenter also reports the add permission through setCanAdd, which
 * stores the flag and invalidates the options menu so onCreateOptionsMenu can show or hide the add
 * action.
 */
package com.jalnolin.application.inspections.recordlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.InspectionStationRecordItem;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class InspectionStationRecordListFragment extends MvpLceFragment<SwipeRefreshLayout
        , List<InspectionStationRecordItem>, InspectionStationRecordListView,
        InspectionStationRecordListPresenter> implements InspectionStationRecordListView,
        SwipeRefreshLayout.OnRefreshListener {
    public static final String BIZ_INSPECTION_STATION_STATUS = "biz_inspection_station_status";
    /**
     * Extra key for the station id: it is read from the host activity's intent and passed on to
     * the add-record screen.
     */
    public static final String STATION_ID = "station_id";
    /**
     * Extra key for the station name; whether it is present decides which header is shown.
     */
    public static final String STATION_NAME = "station_name";

    /**
     * All bound views are optional lookups, so a layout without one of these ids leaves that field
     * null.
     */
    @Nullable
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @Nullable
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @Nullable
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Nullable
    @BindView(R.id.toobar)
    Toolbar mToolbar;
    @Nullable
    @BindView(R.id.linear_station_title)
    LinearLayout linearStationTitle;
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the bindings made in onCreateView; onDestroyView releases them.
     */
    Unbinder unbinder;
    private CommonAdapter<InspectionStationRecordItem> mAdapter;
    /**
     * This default is replaced in onViewCreated by the STATION_NAME extra, which may be null.
     */
    private String station_name = "全部";
    /**
     * Replaced in onViewCreated by the STATION_ID extra, or -1 when it is absent. It is sent to
     * every load and to the add screen.
     */
    private long station_id = 0;

    public static Fragment newInstance() {
        return new InspectionStationRecordListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_station_record_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this call, onCreateOptionsMenu would not run and the add action would never
        // appear.
        setHasOptionsMenu(true);

        // contentView is the SwipeRefreshLayout content of the LCE base class. Its spinner starts
        // at once and stays until setData turns it off.
        contentView.setEnabled(true);
        contentView.setRefreshing(true);
        contentView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        contentView.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), 1,
                Color.parseColor("#D8D8D8"), 1));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The adapter keeps the presenter's list reference rather than a copy. The presenter's
        // clear and addAll calls therefore change what the rows show, and presenter must already
        // be non-null here.
        recyclerView.setAdapter(mAdapter = new CommonAdapter<InspectionStationRecordItem>(getContext(), R.layout.item_inspection_station_record_list, presenter.getRecordList()) {
            @Override
            public void convert(ViewHolder holder, final InspectionStationRecordItem item) {
                // Dates are stored in seconds and multiplied by 1000L into milliseconds, so
                // 1,500,000,000 becomes 1,500,000,000,000 in long arithmetic. A zero or negative
                // value hides the whole date row.
                if (item.start_date > 0) {
                    String start_date = TimeUtils.timeFormat(item.start_date * 1000L, "yyyy.MM.dd HH:mm:ss");
                    holder.setText(R.id.tv_date_start, start_date);
                    holder.setVisible(R.id.linear_date_start, true);
                } else {
                    holder.setVisible(R.id.linear_date_start, false);
                }
                if (item.end_date > 0) {
                    String end_date = TimeUtils.timeFormat(item.end_date * 1000L, "yyyy.MM.dd HH:mm:ss");
                    holder.setText(R.id.tv_date_end, end_date);
                    holder.setVisible(R.id.linear_date_end, true);
                } else {
                    holder.setVisible(R.id.linear_date_end, false);
                }
                // A null code is shown as empty text, and the work-order row is hidden for a null
                // or empty code.
                holder.setText(R.id.work_order_code, item.code == null ? "" : item.code);
                holder.setVisible(R.id.linear_work_order, !TextUtils.isEmpty(item.code));
                // The text is built in this order: a marker when upload_date is positive, then the
                // work content and a newline, then the team name and two spaces, then the user
                // name. For example, content "A", team "T" and user "U" with no upload date give
                // "A\nT  U".
                String workContent = "";
                if (item.upload_date > 0) {
                    workContent = "【本地】";
                }
                if (!TextUtils.isEmpty(item.work_content)) {
                    workContent += item.work_content + "\n";
                }
                if (!TextUtils.isEmpty(item.proc_teamname)) {
                    workContent += item.proc_teamname + "  ";
                }
                if (!TextUtils.isEmpty(item.proc_username)) {
                    workContent += item.proc_username;
                }
                holder.setText(R.id.tv_inspection_work, workContent);
                // Rows are recycled, so the else branch clears a listener that an earlier item may
                // have left on this view. Only work_order values above 1 make the code clickable.
                if (item.work_order > 1) {
                    holder.setOnClickListener(R.id.work_order_code, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item.work_order >= 1) {
                                Intent intent = new Intent(getActivity()
                                        , WorkOrderDetatilsActivity.class);
                                // The work order id and task_type 6 are the extras the work-order
                                // details screen receives.
                                intent.putExtra("id", item.work_order);
                                intent.putExtra("task_type", 6);
                                startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DETAILS);
                            }
                        }
                    });
                } else {
                    holder.setOnClickListener(R.id.work_order_code, null);
                }
                // Tapping anywhere in the row opens that record's details, built from the item
                // itself.
                holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivityForResult(InspectionStationRecordDetailsActivity.getIntent(mContext, item), RequestCodes.REQUEST_CODE_INSPECTION_STATION_RECORD);
                    }
                });
            }
        });

        // The station extras come from the host activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        station_name = intent.getStringExtra(STATION_NAME);
        // With a station name, the station header is shown and the app bar is hidden. Otherwise
        // the app bar shows the generic record title.
        if (station_name != null) {
            linearStationTitle.setVisibility(View.VISIBLE);
            appBar.setVisibility(View.GONE);
            tvStationName.setText(station_name);
        } else {
            linearStationTitle.setVisibility(View.GONE);
            appBar.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.inspection_station_record);
        }
        station_id = intent.getLongExtra(STATION_ID, -1);

        // Starts the presenter's local-record query once for each view creation.
        presenter.getLocalInspectionRecords();
    }

    /**
     * Stays false until the presenter calls setCanAdd; onCreateOptionsMenu reads it.
     */
    private boolean canAdd = false;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_station_record_menu, menu);
        MenuItem add = menu.findItem(R.id.action_add);
        // Visibility reflects canAdd only when the menu is built, which is why setCanAdd
        // invalidates the menu.
        add.setVisible(canAdd);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        if (item.getItemId() == R.id.action_add) {
            // Opens the details screen with no record, only the station id, so it creates a new
            // record for this station.
            Intent intent = new Intent(getActivity(), InspectionStationRecordDetailsActivity.class);
            intent.putExtra(STATION_ID, station_id);
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_STATION_ADD_INSPECTION_RECORD);
            consumed = true;
        }
        // Any other item, such as home, goes to the base handler.
        if (!consumed) {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads, including the first display and each return from the detail, add
        // or work-order screens. onActivityResult therefore does no reload of its own.
        loadData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The error view shows the throwable's localized message, such as the text of the
        // presenter's empty-list exception.
        return e.getLocalizedMessage();
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Any exception thrown by the base error display is swallowed here.
        try {
            super.showError(e, pullToRefresh);
        } catch (java.lang.Exception ex) {

        }
    }

    @Override
    public InspectionStationRecordListPresenter createPresenter() {
        // The presenter comes from whichever component the host provides. For any other host, the
        // final cast fails with a ClassCastException.
        if (getActivity() instanceof InspectionStationRecordListActivity) {
            return ((InspectionStationRecordListActivity) getActivity()).getComponent().presenter();
        } else if (getActivity() instanceof InspectionsPlanManager) {
            return ((InspectionsPlanManager) getActivity()).getComponent().inspectionStationRecordListPresenter();
        }
        return ((InspectionStationRecordListActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(List<InspectionStationRecordItem> data) {
        // The data argument is not read, because the adapter already holds the same list instance.
        // Stopping the spinner ends both the initial and the pull-to-refresh indicators.
        mAdapter.notifyDataSetChanged();
        contentView.setRefreshing(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // station_id is -1 when the host intent carried no station.
        presenter.loadData(station_id, pullToRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        // Passes true, so the presenter calls showLoading with the pull variant.
        loadData(true);
    }

    @Override
    public void setCanAdd(boolean enabled) {
        canAdd = enabled;
        // The menu refresh is delivered through the main-thread scheduler. onNext therefore
        // touches the activity on the UI thread whichever thread called setCanAdd.
        Observable.just(canAdd).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(getClass()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getActivity().invalidateOptionsMenu();
            }
        });
    }
}
