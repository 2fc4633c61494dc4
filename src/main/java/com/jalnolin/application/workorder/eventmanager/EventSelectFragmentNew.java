/*
 * Lets the user browse events filtered by date range and station and, when launched with
 * CAN_CHECK, tick events and return them to the calling activity. onViewCreated reads the launch
 * extras into the presenter's bean, builds the list widgets, then starts the first load. The first
 * load fetches the event types, builds the filter dropdown and only then requests a page. The
 * presenter's bean is the shared state: filter times, the filter screen, the paging cursor, the
 * grouping and sort flags and the checked events all live there. Results come back through
 * setData, notifyEmpty and showError, and the chosen events leave as the activity result set in
 * onOptionsItemSelected or backHome.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.main.v2.EventPopFilterBean;
import com.jalnolin.application.main.v2.events.EventBean;
import com.jalnolin.application.main.v2.events.evt.EventRecyleAdapter;
import com.jalnolin.application.main.v2.events.evt.EventsGroupAdapter;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.screenview.eventscreen.EventDropDownLayout;
import com.jalnolin.common.widget.screenview.eventscreen.EventScrent;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.swipemenuexpandablelist.SwipeMenu;
import com.swipemenuexpandablelist.SwipeMenuExpandableListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择事项
 */
public class EventSelectFragmentNew extends MvpLceFragment<FrameLayout, EventSelectBean, EventSelectView, EventSelectPresenter>
        implements EventSelectView, BaseActivity.BackPressedCallback
{

    /**
     * Passed to each SimpleSubscriber so that errors in subscriptions are logged under this class.
     */
    private static final Logger mLogger = Logger.getLogger(EventSelectFragmentNew.class);
    @Nullable
    @BindView(R.id.xry_event)
    XRecyclerView xryEvent;

    @Nullable
    @BindView(R.id.tv_empty_view)
    TextView tv_empty_view;

    @Nullable
    @BindView(R.id.event_dropdown)
    EventDropDownLayout event_dropdown;

    @Nullable
    @BindView(R.id.event_exlist)
    SwipeMenuExpandableListView expandableListView;

    /**
     * Flat list adapter, created the first time checkListView runs with station sort off and
     * reused after that. The done action reads the checked events from it.
     */
    private EventRecyleAdapter eventsListAdapter;
    private CommonAdapter<Event> eventAdapter;

    //站点id
    public static final String STATION = "station";
    public static final String STATION_NAME = "station_name";
    /**
     * 是否可以过滤站
     */
    public static final String CAN_FILTER_STATION = "filter_station";
    /*是否可以勾选事项*/
    public static final String CAN_CHECK = "can_check";
    /**
     * EVENT_LIST brings preselected events in and carries checked events out. EVENT_TYPE carries
     * the event groups given to getDefaultData when the bean has none yet.
     */
    public static final String EVENT_LIST = "event_list";
    public static final String EVENT_TYPE = "event_type";

    private SublimeOptions options;
    /**
     * -1 means no single station. In that case load() asks for all stations, unless the dropdown
     * holds a multi-station list. The value comes from the STATION extra or the station picker,
     * and a filter reset sets it back to -1.
     */
    private long stationId = -1;
    /**
     * Label only. The dropdown shows it, and it becomes "全部" whenever loading covers all stations.
     */
    private String stationName = "";
    /**
     * Full station record, set by setStationName or the single-station picker. When it is non-null
     * and stationId is not negative, load() uses loaddataChangeStation.
     */
    private Station station;

    /**
     * Preselected events from the EVENT_LIST extra, passed to every presenter load call. It is
     * never null after onViewCreated.
     */
    private ArrayList<EventDisplay> checkList;

    public EventSelectFragmentNew()
    {
    }

    public static EventSelectFragmentNew newInstance()
    {
        return new EventSelectFragmentNew();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.event_select_fragment, container, false);
        // Binding has to happen here, because onViewCreated, initView and the dropdown setup use
        // the bound fields right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Without this call onCreateOptionsMenu never runs, and the done, aggregation and sort
        // items never appear.
        setHasOptionsMenu(true);
        // The flags go into the bean before initView, so that checkListView and the menu read
        // them. Each one defaults to false when its extra is absent.
        presenter.getBean().canFilterStation = getActivity().getIntent().getBooleanExtra(CAN_FILTER_STATION, false);
        presenter.getBean().canCheck = getActivity().getIntent().getBooleanExtra(CAN_CHECK, false);
        stationId = getActivity().getIntent().getLongExtra(STATION, -1);
        checkList = getActivity().getIntent().getParcelableArrayListExtra(EVENT_LIST);
        if (checkList == null)
        {
            checkList = new ArrayList<>();
        }
        // The dropdown must have the company manager before initDropDown sets up its station
        // pickers.
        event_dropdown.setUserCompanyManager(presenter.getUserCompanyManager());
        initView();
        // With no event types yet, this first fetches them, builds the dropdown, and only then
        // loads the first page.
        loadData(false);

    }

    /**
     * Builds the filter dropdown from the bean's event types and time range. It is called only
     * from loadData after the types load, so eventTypes is non-empty here.
     */
    private void initDropDown()
    {
        event_dropdown.setEventGroups(presenter.getBean().eventTypes);
        EventPopFilterBean eventPopFilterBean = new EventPopFilterBean();
        eventPopFilterBean.showGroupByStation = false;
        eventPopFilterBean.setShowTime(true, getFragmentManager(), presenter.getBean().startTime, presenter.getBean().endTime);
        eventPopFilterBean.NEED_RESET_DATA = true;
        // The single-station picker is connected only when the launch allowed station filtering.
        if (presenter.getBean().canFilterStation)
        {
            eventPopFilterBean.setShowStation(true, station);
            event_dropdown.setOnStationPickerListener(new EventDropDownLayout.OnStationPickerListener()
            {
                @Override
                public void onStationClick(Station station)
                {
                    toStationPicker();
                }
            });
        }
        event_dropdown.setEventPopFilterBean(eventPopFilterBean);
        // Confirming the filter copies the chosen times and screen into the bean and restarts
        // paging. The list is cleared, START_LOAD goes back to 0, and setNoMore(false) lets
        // load-more fire again after an earlier end of data.
        event_dropdown.setCallbackListener(new EventDropDownLayout.OnCallbackListener()
        {
            @Override
            public void onClick(EventScrent bean)
            {
                EventSelectBean beanNative = presenter.getBean();
                beanNative.startTime = bean.startTime;
                beanNative.endTime = bean.endTime;
                beanNative.screen = bean;
                presenter.getBean().list.clear();
                presenter.getBean().START_LOAD = 0;
                xryEvent.setNoMore(false);
                // After a reset, stationId -1 sends load() down the all-stations branch, unless
                // the dropdown still holds a station list.
                if (bean.reSetStation)
                {
                    stationId = -1;
                    stationName = "全部";
                    event_dropdown.setStationName(stationName);
                }
                loadData(false);
            }
        });
        // Multi-station picker. The current choice is passed in a new list so the picker can show
        // it as preselected. The answer returns through onActivityResult under
        // REQUEST_CODE_EVENT_SELECT_STATION.
        event_dropdown.setmOnStationsPickerListener(new EventDropDownLayout.OnStationsPickerListener() {
            @Override
            public void onStationsClick(List<Station> station) {
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                intent.putExtra("STATION_MULTIPLE", true);
                intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_USER_COMPANY);
                intent.putExtra("include_sub", true);
                intent.putExtra("STATION_FIELDS", "id, name, workspace");
                // When stations are not grouped by company, the picker may choose only from the
                // presenter's own station list.
                if (!event_dropdown.getEventScrent_p().showStatonByCompany)
                {
                    intent.putParcelableArrayListExtra("PICK_STATIONS_SOURCE",
                            presenter.getArrayListStation());
                }
                intent.putParcelableArrayListExtra("MULTIPLE_STATION_STATIONS", new ArrayList<Station>(station));
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_EVENT_SELECT_STATION);
            }
        });
        // These two calls must come after all the setters above so the dropdown reflects them.
        event_dropdown.initView();
        event_dropdown.invalidate();
        // The bean keeps the dropdown's screen so that presenter loads see the starting filter
        // before the user confirms one.
        presenter.getBean().screen = event_dropdown.getEventScrent_p();
    }

    /**
     * On top of the base error state, this stops the load-more footer and puts the exception's
     * localized message over the hidden content.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh)
    {
        super.showError(e, pullToRefresh);
        xryEvent.loadMoreComplete();
        errorView.setText(e.getLocalizedMessage());
        errorView.bringToFront();
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    private void initView()
    {

        // Only a positive id asks the presenter for the full station. An id of 0 skips that step
        // but is not below zero, so load() then runs the bare-id branch with 0.
        if (stationId > 0)
        {
            presenter.getStation(stationId);
        }
        // The default range runs from midnight on the first day of the current month up to now.
        // Part way through a month it covers every day so far; on the first day it covers only the
        // hours since midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        presenter.getBean().startTime = cal.getTimeInMillis();
        // A new Calendar is used so the end time is the current instant, not the midnight value
        // set on cal.
        presenter.getBean().endTime = Calendar.getInstance().getTimeInMillis();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xryEvent.setLayoutManager(layoutManager);
        xryEvent.addItemDecoration(new SimpleLinearLayoutItemDecoration(
                getContext(), LinearLayoutManager.VERTICAL, Color.parseColor("#D8D8D8"), 1));
        // Paging is driven only by load-more. Pull-to-refresh is off, so onRefresh is left empty.
        xryEvent.setLoadingMoreEnabled(true);
        xryEvent.setPullRefreshEnabled(false);
        xryEvent.setLoadingMoreProgressStyle(20);
        xryEvent.setEmptyView(tv_empty_view);
        xryEvent.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {

            }

            @Override
            public void onLoadMore()
            {
                // Asks for the next page. Once event types exist, loadData(true) goes straight to
                // load.
                EventSelectFragmentNew.this.loadData(true);
            }
        });
        // This must come after the bean flags are set, because it reads STATION_SORT and canCheck
        // to pick and build the adapter.
        checkListView();
        expandableListView.setmMenuStickTo(0);
        expandableListView.setOnSwipeListener(new SwipeMenuExpandableListView.OnSwipeListener()
        {
            @Override
            public void onSwipeStart(int position)
            {

            }

            @Override
            public void onSwipeEnd(int position)
            {

            }
        });
        // Returning false leaves swipe-menu item clicks unhandled here.
        expandableListView.setOnMenuItemClickListener(new SwipeMenuExpandableListView.OnMenuItemClickListenerForExpandable()
        {
            @Override
            public boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int index)
            {
                return false;
            }
        });
        // Returning true consumes child taps, and nothing else happens on them.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                return true;
            }
        });


    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh)
    {
        return e.getLocalizedMessage();
    }

    @Override
    public EventSelectPresenter createPresenter()
    {
        // The presenter comes from the host activity's component. Any host other than
        // EventHistoryActivity fails here with a ClassCastException.
        return ((EventHistoryActivity)getActivity()).getEventHistoryComponent().getEventSelectComponent(new EventSelectModule()).presenter();
    }

    /**
     * Only the adapter for the current mode receives data: eventSubBeen when station sort is on,
     * eventBeen otherwise. checkListView must already have built that adapter.
     */
    @Override
    public void setData(EventSelectBean data)
    {
        showContent();
        xryEvent.loadMoreComplete();
        // An empty result goes back to the presenter's showError instead of being shown as an
        // empty list.
        if (data.list.isEmpty())
        {
            presenter.showError();
        }
        else
        {
            if (presenter.getBean().STATION_SORT)
            {
                adapter.setData(data.eventSubBeen);
            }
            else
            {
                eventsListAdapter.setData(data.eventBeen);
            }
        }

    }

    /**
     * Makes sure event types exist before loading. If the bean has none, they are fetched using
     * the EVENT_TYPE extra, the dropdown is built and a page is loaded. Otherwise the call goes
     * straight to load.
     */
    @Override
    public void loadData(final boolean pullToRefresh)
    {
        if (presenter.getBean().eventTypes == null || presenter.getBean().eventTypes.isEmpty())
        {
            List<EmEventGroup> eventType =
                    (ArrayList)getActivity().getIntent().getSerializableExtra(EVENT_TYPE);
            // The results are observed on the main thread because onNext changes views.
            presenter.getDefaultData(eventType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>(mLogger)
                    {
                        @Override
                        public void onNext(Object o)
                        {
                            // The emitted value is ignored and the bean is checked again. A fetch
                            // that leaves eventTypes empty ends in a "无数据" error, not a dropdown
                            // with no groups.
                            if (presenter.getBean().eventTypes == null || presenter.getBean().eventTypes.isEmpty())
                            {
                                EventSelectFragmentNew.this.showError(new Exception("无数据"), false);
                            }
                            else
                            {
                                initDropDown();
                                load(pullToRefresh);
                            }
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            super.onError(e);
                            EventSelectFragmentNew.this.showError(e, false);
                        }
                    });
        }
        else
        {
            load(pullToRefresh);
        }
    }

    /**
     * 加载数据
     */
    private void load(boolean pullToRefresh)
    {

        // Picks the request in this order: a non-empty station list from the dropdown, then all
        // stations when stationId < 0, then a known Station, then the bare id. For example, with
        // STATION 7 in the launch intent and no record yet, station is null and the id branch
        // runs; after setStationName, the same call uses loaddataChangeStation.
        if (event_dropdown != null && event_dropdown.getEventScrent_p() != null &&
                event_dropdown.getEventScrent_p().getStationList().size() > 0)
        {
            presenter.loaddata(-1, event_dropdown.getEventScrent_p().getStationList(), checkList, pullToRefresh);
        }
        else if (stationId < 0)
        {
            // Keeps the label in step with loading across all stations.
            stationName = "全部";
            presenter.loaddataNoStation(-1, checkList, pullToRefresh);
        }
        else if (station != null)
        {
            presenter.loaddataChangeStation(pullToRefresh, station, -1, checkList);
        }
        else
        {
            presenter.loaddata(-1, stationId, checkList, pullToRefresh);
        }
    }

    /**
     * Check mode shows only the done item, and browse mode shows only aggregation and sort. So the
     * done handler runs only when the flat list adapter was built with checking on.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.fragment_event_select, menu);
        MenuItem itemDone = menu.findItem(R.id.action_done);
        MenuItem itemAggregation = menu.findItem(R.id.action_aggregation);
        MenuItem action_sort = menu.findItem(R.id.action_sort);
        itemDone.setVisible(presenter.getBean().canCheck);
        itemAggregation.setVisible(!presenter.getBean().canCheck);
        action_sort.setVisible(!presenter.getBean().canCheck);
    }


    /**
     * 进入站点切换页面
     */
    private void toStationPicker()
    {
        // Single-station picker by company, with an option for all stations. The choice returns
        // under REQUEST_CODE_PICKER_STATION.
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("All_STATION_ENABLE", true);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_COMPANY);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result that comes back without a data Intent is ignored.
        if (data != null)
        {
            if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION)
            {
                station = (Station)data.getParcelableExtra("SELECTED_STATION");
                // With no station returned, a toast is shown and the previous station, id and name
                // stay as they were.
                if (station == null)
                {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                stationId = station.id;
                stationName = station.name;
                // Only the fields and the label change here. The new station takes effect on the
                // next load(), for example when the filter is confirmed.
                event_dropdown.setStationName(stationName);
            }
            // The multi-station result is applied without checking resultCode. A missing or empty
            // list clears the dropdown's list, which sends load() back to the single-station
            // branches.
            if ( requestCode == RequestCodes.REQUEST_CODE_EVENT_SELECT_STATION && event_dropdown != null) {
                // set stations (list)
                ArrayList<Station> stations = data.getParcelableArrayListExtra("SELECTED_STATION");
                if (stations == null || stations.isEmpty())
                    event_dropdown.setStationList(new ArrayList<Station>());
                else
                    event_dropdown.setStationList(stations);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_done)
        {
            // The result reuses the activity's launching Intent, so its original extras go back
            // together with the checked events.
            Intent intent = getActivity().getIntent();
            intent.putExtra(EventSelectFragmentNew.EVENT_LIST, eventsListAdapter.getListChecked());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
        else if (item.getItemId() == R.id.action_aggregation)
        {
            // Flips the grouping flag, sets the title to the opposite action, and asks the
            // presenter to rearrange the data by the new flag.
            presenter.getBean().GROUPEVENT = !presenter.getBean().GROUPEVENT;
            if (presenter.getBean().GROUPEVENT)
            {
                item.setTitle(R.string.action_group_event_cancel);
            }
            else
            {
                item.setTitle(R.string.action_group_event_active);
            }
            checkListView();
            presenter.changeDataByStation(presenter.getBean().GROUPEVENT);
        }
        else if (item.getItemId() == R.id.action_sort)
        {
            // Flips between the flat list and the expandable grouped list. changeDataByStation
            // still receives the grouping flag, not the sort flag.
            presenter.getBean().STATION_SORT = !presenter.getBean().STATION_SORT;
            if (presenter.getBean().STATION_SORT)
            {
                item.setTitle(R.string.station_sort_close);
            }
            else
            {
                item.setTitle(R.string.station_sort_open);
            }
            checkListView();
            presenter.changeDataByStation(presenter.getBean().GROUPEVENT);
        }else {
            return super.onOptionsItemSelected(item);
        }
        // Returning true means the item was handled here.
        return true;
    }

    /**
     * Grouped expandable adapter, created the first time station sort is switched on.
     */
    private EventsGroupAdapter adapter;

    /**
     * Shows the widget for the current sort mode and creates its adapter on first use. Adapters
     * are kept, so switching back reuses the existing one.
     */
    private void checkListView()
    {
        if (presenter.getBean().STATION_SORT)
        {
            showSubView();
            if (adapter == null)
            {
                adapter = new EventsGroupAdapter(getActivity(),
                        presenter.getBean().mDict, null);
                expandableListView.setAdapter(adapter);
            }
        }
        else
        {
            showListView();
            if (eventsListAdapter == null)
            {
                // The adapter receives canCheck and the bean's listChecked. backHome reads the
                // selection from that same bean field.
                eventsListAdapter = new EventRecyleAdapter(getActivity(), presenter.getBean().mDict,
                        presenter.getBean().canCheck, presenter.getBean().listChecked);
                xryEvent.setAdapter(eventsListAdapter);
            }
        }
    }

    private void showListView()
    {
        expandableListView.setVisibility(View.GONE);
        xryEvent.setVisibility(View.VISIBLE);
    }

    private void showSubView()
    {
        expandableListView.setVisibility(View.VISIBLE);
        xryEvent.setVisibility(View.GONE);
    }

    /**
     * With nothing checked, the activity finishes at once and returns an empty EVENT_LIST.
     * Otherwise the user must confirm discarding the selection, and declining keeps the screen
     * open.
     */
    public void backHome()
    {
        if (presenter.getBean().listChecked.isEmpty())
        {
            Intent intent = getActivity().getIntent();
            intent.putExtra(EventSelectFragmentNew.EVENT_LIST, presenter.getBean().listChecked);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
        else
        {
            Rx.confirmationDialog(getFragmentManager(), "是否放弃已选事项？")
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger)
                    {
                        @Override
                        public void onNext(Boolean aBoolean)
                        {
                            if (aBoolean)
                            {
                                // The list is cleared before being returned, so leaving after the
                                // confirmation always discards the selection.
                                presenter.getBean().listChecked.clear();
                                Intent intent = getActivity().getIntent();
                                intent.putExtra(EventSelectFragmentNew.EVENT_LIST, presenter.getBean().listChecked);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void setDefectDegree(List<EventBean> temBeen)
    {

    }

    @Override
    public void showLoadView()
    {
        // The loading view is brought to the front without hiding the content underneath.
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStationName(Station station)
    {
        this.station = station;
        stationName = station.name;
    }

    @Override
    public void notifyEmpty()
    {
        // setNoMore(true) stops further onLoadMore calls until a confirmed filter resets it.
        xryEvent.loadMoreComplete();
        xryEvent.setNoMore(true);
    }

    @Override
    public List<Station> getStationList() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // Back goes through backHome, so a pending selection asks for confirmation before the
        // screen closes.
        backHome();
        return false;
    }
}
