/*
 * Loads and shows a list of work orders through OrderListPresenter, with pull-to-refresh and the
 * loading, content and error states of the LCE base. loadData sends plain loads to getOrderList,
 * but in search mode with a team or state picked it runs search instead, so a refresh keeps the
 * filter. The presenter answers through setData or setScreenData for rows, freshMenu for the add
 * item, and setDropViewData for the team choices and time range that search reuses. OK results
 * from details or the builder reload this list, or refresh every page when the host is the manager
 * activity.
 */
package com.jalnolin.application.workorder.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.defectquery.TemBeans;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.common.data.workorder.WorkOrderResponse;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of work orders. MODE 0 today's, 1 future, 2 past (the pages of the execution tab), 4
 * the ones I created, 5 the history search of the last year (of one station when "station_id" is
 * given), narrowed by team and state from the menu.
 */
public class OrderListFragment extends MvpLceFragment<SwipeRefreshLayout, WorkOrderResponse, OrderListView, OrderListPresenter>
        implements OrderListView, SwipeRefreshLayout.OnRefreshListener {

    public static final String MODE = "MODE";
    public static final String STATION_ID = "station_id";
    /**
     * Equal to the mode OrderListActivity passes; only this mode shows the filter line and the
     * team and state menu items.
     */
    private static final int MODE_SEARCH = 5;
    /**
     * Differs from the adapter's 10085 so onActivityResult can tell builder results from details
     * results.
     */
    private static final int REQUEST_BUILD = 10042;
    /**
     * Index 0 means no state filter and is sent as null; indexes 1 to 3 hold the state codes sent
     * to the search and looked up for display, e.g. index 3 sends "3".
     */
    private static final String[] STATUS = {"", "0", "1", "3"};

    private OrderListAdapter mAdapter;
    private TextView mFilter;
    private boolean mCanCreate;
    /**
     * Team choices from setDropViewData; empty until the presenter delivers them.
     */
    private List<DialogItem> mTeams = new ArrayList<>();
    /**
     * Time range from setDropViewData, passed unchanged to every search; 0 until then.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Id -1 stands for no team filter; loadData treats it so.
     */
    private DialogItem mTeam = new DialogItem(-1L, "全部");
    /**
     * Index into STATUS, 0 meaning any state.
     */
    private int mStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public OrderListPresenter createPresenter() {
        // Under the manager activity the list component comes through the manager's component; any
        // other host is cast to OrderListActivity, and a host of another type would fail that
        // cast.
        if (getActivity() instanceof WorkorderManagerActivity) {
            return ((WorkorderManagerActivity) getActivity()).getComponent().orderListComponent().providesOrderListPresenter();
        }
        return ((OrderListActivity) getActivity()).getComponent().providesOrderListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mFilter = (TextView) view.findViewById(R.id.tv_filter);
        mFilter.setVisibility(getMode() == MODE_SEARCH ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment so details results come back here.
        recyclerView.setAdapter(mAdapter = new OrderListAdapter(getActivity(), this));
        contentView.setOnRefreshListener(this);
        // The first load runs as soon as the view exists.
        loadData(false);
    }

    private int getMode() {
        // Without arguments the fragment acts as mode 0.
        return getArguments() == null ? 0 : getArguments().getInt(MODE, 0);
    }

    private long getStationId() {
        // -1 means no station and is passed to the presenter as is.
        return getArguments() == null ? -1 : getArguments().getLong(STATION_ID, -1);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Example: in mode 5 with team 7 picked, a pull-to-refresh reruns search with team 7; with
        // team -1 and state index 0 the plain list is loaded.
        if (getMode() == MODE_SEARCH && (mTeam.id != -1 || mStatus != 0)) {
            search();
            return;
        }
        presenter.getOrderList(getStationId(), getMode(), -1);
    }

    public void freshData() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Stops the swipe spinner whether or not the load came from a pull; showError below does
        // the same.
        contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        contentView.setRefreshing(false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The throwable's localized message is shown unchanged as the error text.
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(WorkOrderResponse data) {
        // data.data is the response's order list; the presenter's lookups come along so rows can
        // show names instead of codes.
        mAdapter.setData(presenter.getUserId(), data.data, presenter.getDataDictRepository(), presenter.getSparseArray());
    }

    @Override
    public void setScreenData(List<WorkOrder> workOrders) {
        mAdapter.setData(presenter.getUserId(), workOrders, presenter.getDataDictRepository(), presenter.getSparseArray());
    }

    @Override
    public void freshMenu(boolean canCreate) {
        // Stored before the menu is rebuilt, because onCreateOptionsMenu reads mCanCreate.
        mCanCreate = canCreate;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        // In search mode, while no team list has arrived, the filter line gets its default text.
        if (getMode() == MODE_SEARCH && mTeams.isEmpty()) {
            showFilter();
        }
    }

    @Override
    public void setDropViewData(List<DialogItem> teamDialog, long startTime, long endTime, List<TemBeans> taskTypeList,
                                List<TemBeans> statusList, List<TemBeans> overDueList, List<TemBeans> createUserList) {
        // Only the teams and the time range are kept; the other lists are not used here.
        mTeams = teamDialog;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_order_list, menu);
        // Add shows only outside search mode and only when allowed; team and state show only in
        // search mode.
        menu.findItem(R.id.action_add).setVisible(mCanCreate && getMode() != MODE_SEARCH);
        menu.findItem(R.id.action_team).setVisible(getMode() == MODE_SEARCH);
        menu.findItem(R.id.action_status).setVisible(getMode() == MODE_SEARCH);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Example: add tapped on a mode 0 page compares true with false and reaches the switch,
        // while team on a mode 0 page compares false with false and is passed on.
        if ((item.getItemId() == R.id.action_add) == (getMode() == MODE_SEARCH)) {
            // the pages of the control view get every item too: each acts only on those its menu shows
            return super.onOptionsItemSelected(item);
        }
        switch (item.getItemId()) {
            case R.id.action_add:
                Intent intent = new Intent(getActivity(), WorkOrderBuilderActivity.class);
                intent.putExtra("create_mode", 2);
                // The builder's OK result comes back under REQUEST_BUILD.
                startActivityForResult(intent, REQUEST_BUILD);
                return true;
            case R.id.action_team:
                // The chosen team replaces mTeam and reruns the search at once.
                Rx.listDialog(getContext(), getString(R.string.work_order_team), mTeams)
                        .subscribe(new SimpleSubscriber<DialogItem>(getClass()) {
                            @Override
                            public void onNext(DialogItem team) {
                                mTeam = team;
                                search();
                            }
                        });
                return true;
            case R.id.action_status:
                // Names are built fresh on each tap from the dictionary; entry 0 uses the same
                // label as the default team.
                final CharSequence[] names = new CharSequence[STATUS.length];
                names[0] = "全部";
                for (int i = 1; i < STATUS.length; i++) {
                    names[i] = presenter.getDataDictRepository().displayValue(OrderListPresenter.BIZ_WORK_ORDER_STATUS, Long.parseLong(STATUS[i]));
                }
                Rx.listDialog(getContext(), getString(R.string.work_order_status), names)
                        .subscribe(new SimpleSubscriber<Integer>(getClass()) {
                            @Override
                            public void onNext(Integer which) {
                                // which is the picked index, so it maps straight into STATUS.
                                mStatus = which;
                                search();
                            }
                        });
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the history search with the team and state picked.
     */
    private void search() {
        // The filter text and the loading state are updated before the request goes out.
        showFilter();
        showLoading(false);
        // Only station, team, time range and state come from this fragment; the two empty strings
        // and the trailing nulls are passed as they are, and state index 0 sends null.
        presenter.getScreenData(getStationId(), "", "", mTeam.id, mStartTime, mEndTime,
                mStatus == 0 ? null : STATUS[mStatus], null, null, null);
    }

    private void showFilter() {
        // Same label lookup as the state dialog; index 0 shows the same label as the default team.
        String status = mStatus == 0 ? "全部" : presenter.getDataDictRepository().displayValue(OrderListPresenter.BIZ_WORK_ORDER_STATUS, Long.parseLong(STATUS[mStatus]));
        mFilter.setText(getString(R.string.work_order_filter, mTeam.name, status));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BUILD && getActivity() instanceof WorkorderManagerActivity) {
            // A new order may belong on any of the manager's pages: the manager refreshes them all.
            ((WorkorderManagerActivity) getActivity()).notifyChild();
        } else if (resultCode == Activity.RESULT_OK && (requestCode == OrderListAdapter.REQUEST_DETAILS || requestCode == REQUEST_BUILD)) {
            // Otherwise an OK result from details or the builder reloads only this list.
            loadData(false);
        }
    }
}
