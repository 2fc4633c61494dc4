/*
 * Shows one page of events inside a parent EventManagerFragment, either as a grouped expandable
 * list with swipe-to-confirm menus or as a flat recycler list, depending on the sort type chosen
 * in a drop-down filter. onCreateView gets the Dagger component from the parent and injects it,
 * which must happen before createPresenter runs. onViewCreated binds the views, wires the
 * listeners and RxBus subscriptions, then initDropDownLayout restores the saved sort, picks the
 * list with checkListView and calls loadData. loadData hands off to the presenter, which reports
 * back through setData, setTotalSizeView and the other EventsView callbacks. Page 2 also reloads
 * on every EventWarnMsg and, once subInterveralLoadData is called, every minute; onDestroyView
 * saves the sort and releases the subscriptions.
 */
package com.jalnolin.application.main.v2.events.evt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.EventPopFilterBean;
import com.jalnolin.application.main.v2.events.EventContainer;
import com.jalnolin.application.main.v2.events.EventManagerFragment;
import com.jalnolin.application.main.v2.events.detail.EventsDetailActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.event.EventPositionEvent;
import com.jalnolin.common.event.EventWarnMsg;
import com.jalnolin.common.event.MenuItemEvent;
import com.jalnolin.common.event.ResumeWarnEvent;
import com.jalnolin.common.event.ShowMenuEvent;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.EventObjBean;
import com.jalnolin.common.model.EventSubBean;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.utils.ResourceHelper;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.screenview.eventscreen.EventDropDownLayout;
import com.jalnolin.common.widget.screenview.eventscreen.EventScrent;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.swipemenuexpandablelist.SwipeMenu;
import com.swipemenuexpandablelist.SwipeMenuExpandableCreator;
import com.swipemenuexpandablelist.SwipeMenuExpandableListView;
import com.swipemenuexpandablelist.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * MVP LCE fragment whose content view is a LinearLayout and whose model is a raw List; that list
 * holds either EventSubBean groups or plain items, and setData tells them apart by the type of the
 * first element.
 */
public class EventsFragment extends MvpLceFragment<LinearLayout, List, EventsView, EventsPresenter>
        implements
        EventsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for the page index; getPageNumber reads it back with default 0, and pages 0 and
     * 2 get their own refresh and reload behaviour.
     */
    public static final String PAGE_NUMBER = "page_number";

    /**
     * Prefix of the saved sort key; getEventScreenKey appends "-" and the page number, so each
     * page remembers its own sort type.
     */
    public static final String EVENT_SCREEN_SORT = "event_screen_sort";

    /**
     * Listens for EventPositionEvent on mRxBus; set in registerToEventBus and ended in
     * unregisterFromEventBus.
     */
    private Subscription mPositionSubscription;

    /**
     * Listens for MenuItemEvent on mRxBus; it has the same lifetime as mPositionSubscription.
     */
    private Subscription mMenuSubscription;

    private Subscription mMsgSubscription;

    private Subscription mDateSubscription;

    /**
     * The injected fields are filled by eventsComponent.inject in onCreateView and stay null
     * before that.
     */
    @Inject
    StationsRepository mStationsRepository;

    @Inject
    EventsRepository mEventsRepository;

    @Inject
    GraphRepository mGraphRepository;
    @Inject
    DataDictRepository mDataDictRepository;
    @Inject
    UserDatabaseHelper mUserDatabaseHelper;
    /**
     * Carries the position and menu events; page 2's EventWarnMsg listener and the ResumeWarnEvent
     * posts go through RxBus.getDefault() rather than this field.
     */
    @Inject
    RxBus mRxBus;

    /**
     * Grouped adapter, created lazily by checkListView the first time sort type 0 is shown; calls
     * that touch it, such as notifyDataSetChanged(int, int), need that to have happened.
     */
    private EventsGroupAdapter adapter;

    /**
     * Flat adapter, created lazily by checkListView the first time a non-zero sort type is shown.
     */
    private EventRecyleAdapter listAdapter;
    /**
     * The three counters below are written by setTotalSizeView on the UI thread.
     */
    @Nullable
    @BindView(R.id.tv_total)
    TextView tv_total;
    @Nullable
    @BindView(R.id.tv_unconfirm)
    TextView tv_unconfirm;
    @Nullable
    @BindView(R.id.tv_unfree)
    TextView tv_unfree;
    /**
     * Wraps the grouped list; showSubView and showListView make exactly one of the two refresh
     * layouts visible, and both report to this fragment's onRefresh.
     */
    @Nullable
    @BindView(R.id.event_refresh_layout)
    SwipeRefreshLayout eventRefreshLayout;
    @Nullable
    @BindView(R.id.event_refresh_layout2)
    SwipeRefreshLayout eventRefreshLayout2;
    /**
     * Flat list, shown when getSortType() is not 0.
     */
    @Nullable
    @BindView(R.id.event_list)
    XRecyclerView event_list;

    /**
     * Grouped list with per-row swipe menus, shown when getSortType() is 0.
     */
    @Nullable
    @BindView(R.id.event_exlist)
    SwipeMenuExpandableListView expandableListView;

    /**
     * Holds the filter state and the sort type; getEventScrent and getSortType read from it, so it
     * must be bound and initialised before either is called.
     */
    @Nullable
    @BindView(R.id.event_dropdown)
    EventDropDownLayout dropDownLayout;

    @Nullable
    @BindView(R.id.tv_more)
    TextView tv_more;

    /**
     * Subcomponent taken from the parent fragment; createPresenter reads it, so the fragment only
     * works when hosted by an EventManagerFragment.
     */
    EventsComponent eventsComponent;

    /**
     * Taken from the presenter in onViewCreated; supplies canConfirm, the event groups for the
     * drop-down and the dictionary passed to both adapters.
     */
    private EventContainer mContainer;

    private final Logger mLogger = Logger.getLogger(getClass());

    /**
     * Page 2's one-minute reload timer, set by subInterveralLoadData and cancelled by
     * unSubNearEventSubscription.
     */
    private volatile Subscription nearEventSubscribption;

    /**
     * Page 2's EventWarnMsg subscription, cancelled and cleared in onDestroyView.
     */
    private Subscription eventSubscribe;
    /**
     * getPageNumber reads the page from getArguments(), so instances need arguments set this way;
     * for example newInstance(2) gives a fragment that reports page 2.
     */
    public static Fragment newInstance(int page) {
        Fragment fragment = new EventsFragment();

        Bundle args = new Bundle();
        args.putInt(PAGE_NUMBER, page);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        // The cast assumes the parent is an EventManagerFragment; injecting here fills the @Inject
        // fields, and createPresenter needs eventsComponent set before the presenter is created.
        eventsComponent = ((EventManagerFragment) getParentFragment()).getComponent().eventsComponent(new EventsModule());

        eventsComponent.inject(this);


        return inflater.inflate(R.layout.fragment_events_v2, container, false);
    }

    @NonNull
    @Override
    public EventsPresenter createPresenter() {
        return eventsComponent.eventsPresenter();
    }

    SharedPreferences sharedPreferences;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any view field is used; the code below dereferences the bound
        // views directly, so the layout has to contain all of these ids.
        ButterKnife.bind(this, view);

        // The presenter is first used here, after super.onViewCreated has run.
        mContainer = presenter.getContainer();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());


        eventRefreshLayout.setOnRefreshListener(this);
        eventRefreshLayout2.setOnRefreshListener(this);
        // Same preference key that the reminder dialog in registerToEventBus switches on and off;
        // it defaults to true when never written.
        warnValue = sharedPreferences.getBoolean("notifications_new_message", true);
        ResourceHelper.applySwipeRefreshLayoutColorScheme(eventRefreshLayout);
        ResourceHelper.applySwipeRefreshLayoutColorScheme(eventRefreshLayout2);

        expandableListView.setmMenuStickTo(0);
        setSwipeView();
        // A child click marks an unread event (read == 0) as read through the presenter, otherwise
        // refreshes just that row, then opens the details; returning true consumes the click.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                final Event event = adapter.getChild(groupPosition, childPosition);
                if (event.read==0) {
                    presenter.setEventAsRead(event, groupPosition, childPosition);
                } else {
                    notifyDataSetChanged(groupPosition, childPosition);
                }
                // Only an aggregated EventObjBean passes its nested events as the related list; a
                // plain Event passes null.
                ArrayList<Event> nearEvent = null;
                if (event instanceof EventObjBean) {
                    EventObjBean eventObjBean = ((EventObjBean) event);
                    nearEvent = eventObjBean.events;
                }
                EventDisplay eventDisplay = new EventDisplay(event);
                EventsUtils.showEventDetails(getActivity(), eventDisplay, nearEvent);
                return true;
            }
        });

        event_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Rows can only be swiped open when the container allows confirming.
        if (mContainer.canConfirm) {
            event_list.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        }
        event_list.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(),
                1, Color.parseColor("#D8D8D8"), 1));
        // Pull-to-refresh and load-more are off on the recycler itself because eventRefreshLayout2
        // handles refresh; the footer only serves as a link to the history screen, so its
        // callbacks are empty.
        event_list.setLoadingMoreEnabled(false);
        event_list.setPullRefreshEnabled(false);
        event_list.setLoadingMoreEnabled(false);

        event_list.setFootView(getFootView(), new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {

            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }


            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {

            }
        });


        // On a filter change the list type is checked first, so the right list and adapter are
        // showing before the reload's data arrives.
        dropDownLayout.setCallbackListener(new EventDropDownLayout.OnCallbackListener() {
            @Override
            public void onClick(EventScrent bean) {
                checkListView();
                loadData(true);
            }
        });
        dropDownLayout.setmOnStationsPickerListener(new EventDropDownLayout.OnStationsPickerListener() {
            @Override
            public void onStationsClick(List<Station> station) {
                // Opens the multi-station picker; when the filter is not showing stations by
                // company, the presenter's station list is passed as the source, and the current
                // selection is always passed so the picker starts from it.
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                intent.putExtra("STATION_MULTIPLE", true);
                intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_USER_COMPANY);
                intent.putExtra("include_sub", true);
                intent.putExtra("STATION_FIELDS", "id, name");
                if (!dropDownLayout.getEventScrent_p().showStatonByCompany) {
                    intent.putParcelableArrayListExtra("PICK_STATIONS_SOURCE", presenter.getArrayListStation());
                }
                intent.putParcelableArrayListExtra("MULTIPLE_STATION_STATIONS", new ArrayList<Station>(station));
                // request code is offset by the page so each page only handles its own result
                startActivityForResult(intent, getPageNumber() * 100 + 10091);
            }
        });


        // Order matters: bus listeners go up first, loading is shown, and initDropDownLayout then
        // triggers the first load.
        registerToEventBus();
        showLoading(false);
        initDropDownLayout();
        // Only page 2 reloads on each EventWarnMsg; the reload runs on the main thread.
        if (getPageNumber() == 2) {
            eventSubscribe = RxBus.getDefault().toObservable(EventWarnMsg.class)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<EventWarnMsg>(mLogger) {
                        @Override
                        public void onNext(EventWarnMsg eventWarnMsg) {

                                loadData(false);
                        }
                    });
        }
    }

    /**
     * Builds the filter bean from presenter data and the saved sort, then initialises the
     * drop-down before checkListView, because getSortType reads from the drop-down.
     */
    private void initDropDownLayout() {
        dropDownLayout.setEventGroups(mContainer.eventGroup);
        EventPopFilterBean eventPopFilterBeanNow = new EventPopFilterBean();
        eventPopFilterBeanNow.showGroupByStation = true;
        eventPopFilterBeanNow.NEED_RESET_DATA = true;
        eventPopFilterBeanNow.SHOW_COMPANY = true;

        eventPopFilterBeanNow.userId = presenter.getUserId();
        eventPopFilterBeanNow.mMainRepository = presenter.getMainRepository();

        // With nothing saved for this page the sort is 0, so the first display is the grouped
        // list.
        Integer integer = SharePreferenceUtil.getInteger(getContext(), getEventScreenKey(getPageNumber()), 0);
        eventPopFilterBeanNow.sort = integer;
        dropDownLayout.setUserCompanyManager(presenter.getUserCompanyManager());
        dropDownLayout.setEventPopFilterBean(eventPopFilterBeanNow);
        dropDownLayout.initView();
        checkListView();


        loadData(false);
    }

    /**
     * Gives the grouped list its history footer, its swipe menus and the confirm action behind
     * them.
     */
    private void setSwipeView() {

        View footView = getFootView();

        expandableListView.addFooterView(footView);

        expandableListView.setOnSwipeListener(new SwipeMenuExpandableListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                eventRefreshLayout.setEnabled(false); // 当用户开始操作侧滑菜单的时候,禁用SwipeRefreshLayout
            }

            @Override
            public void onSwipeEnd(int position) {
                // After a swipe ends, pull-to-refresh on the grouped list stays disabled unless
                // canConfirm is true.
                eventRefreshLayout.setEnabled(mContainer.canConfirm); // 侧滑菜单关闭的时候,恢复SwipeRefreshLayout
            }
        });

        // Each row gets one 120dp menu item whose title shows the confirm state; onMenuItemClick
        // reads that title back to decide whether to act.
        SwipeMenuExpandableCreator swipeMenuExpandableCreator = new SwipeMenuExpandableCreator() {
            @Override
            public void createGroup(SwipeMenu menu, int groupPosition) {
                EventSubBean group = adapter.getGroup(groupPosition);
                String str = "";

                if (group.isUnNeedConfirm()) {
                    str = getString(R.string.unneed_confirm);
                } else if (group.isUnConfirm()) {
                    // The batch label appears only when grouping is on and the count is not 1; for
                    // example 3 unconfirmed events give batch_confirm_event, and 1 gives
                    // confirm_event.
                    str = getString((presenter.getGroupEvents()&&group.unConfirmedCount!=1) ? R.string.batch_confirm_event : R.string.confirm_event);
                } else if (group.isConfirm()) {
                    str = getString(R.string.confirmed);
                }

                SwipeMenuItem swipeMenuItem1 = new SwipeMenuItem(getContext());

                swipeMenuItem1.setBackground(R.color.separation);
                swipeMenuItem1.setWidth((int) Utils.convertDpToPixel(120, getContext()));
                swipeMenuItem1.setTitleColor(Color.BLACK);
                swipeMenuItem1.setTitle(str);
                swipeMenuItem1.setTitleSize(15);
                menu.addMenuItem(swipeMenuItem1);
            }

            @Override
            public void createChild(SwipeMenu menu, int groupPosition, int childPosition) {
                Event event = adapter.getChild(groupPosition, childPosition);
                String str = "";

                // An aggregated EventObjBean is labelled like a group; a plain event uses its own
                // flags, and a plain event that needs confirming gets the batch label whenever
                // grouping is on.
                if (event instanceof EventObjBean) {

                    EventObjBean group = (EventObjBean) event;

                    if (group.isUnNeedConfirm()) {
                        str = getString(R.string.unneed_confirm);
                    } else if (group.isUnConfirm()) {
                        str = getString((presenter.getGroupEvents()&&group.unConfirmedCount!=1) ? R.string.batch_confirm_event : R.string.confirm_event);
                    } else if (group.isConfirm()) {
                        str = getString(R.string.confirmed);
                    }

                } else {
                    if (event.isConfirmed()) {
                        str = getString(R.string.unneed_confirm);
                    } else if (event.isNeedConfirm()) {
                        str = getString(presenter.getGroupEvents() ? R.string.batch_confirm_event : R.string.confirm_event);
                    } else {
                        str = getString(R.string.unneed_confirm);
                    }
                }


                SwipeMenuItem swipeMenuItem1 = new SwipeMenuItem(getContext());

                swipeMenuItem1.setBackground(R.color.separation);
                swipeMenuItem1.setWidth((int) Utils.convertDpToPixel(120, getContext()));
                swipeMenuItem1.setTitleColor(Color.BLACK);
                swipeMenuItem1.setTitle(str);
                swipeMenuItem1.setTitleSize(15);
                menu.addMenuItem(swipeMenuItem1);
            }
        };

        expandableListView.setMenuCreator(swipeMenuExpandableCreator);

        expandableListView.setOnMenuItemClickListener(new SwipeMenuExpandableListView.OnMenuItemClickListenerForExpandable() {

            @Override
            public boolean onMenuItemClick(int groupPos, int childPos, final SwipeMenu menu, int index) {
                // The first item's title is the only state checked; confirming, confirmed and
                // unneed_confirm rows do nothing, and the click is still consumed.
                String title = menu.getMenuItems().get(0).getTitle();
                if (title.equals(getString(R.string.confirming)) || title.equals(getString(R.string.confirmed)) || title.equals(getString(R.string.unneed_confirm))) {
                    return true;
                }

                // A negative child position means the group row was swiped, so the whole group is
                // marked read and all of its events are sent for confirmation.
                if (childPos < 0) {
                    EventSubBean eventSubBean = adapter.getGroup(groupPos);
                    presenter.setEventAsRead(eventSubBean, groupPos);
                    batchConfirm(menu, eventSubBean.events);
                } else {

                    // A child row is marked read first; an aggregated item confirms its nested
                    // events, and a plain event is wrapped in a one-element list so the same batch
                    // call serves both cases.
                    Event event = adapter.getChild(groupPos, childPos);
                    presenter.setEventAsRead(event, groupPos, childPos);
                    if (event instanceof EventObjBean) {
                        EventObjBean eventObjBean = (EventObjBean) event;
                        batchConfirm(menu, eventObjBean.events);
                    } else {
                        List<Event> events = new ArrayList<>();
                        events.add(event);
                        batchConfirm(menu, events);
                    }

                }
                return true;
            }

            /**
             * 确认事件
             *
             * @param menu
             * @param events
             */
            private void batchConfirm(final SwipeMenu menu, List<Event> events) {
                // On success the item's title becomes confirming, so later taps on it are ignored
                // by the title check; getContent() returning null means the host activity is gone,
                // and no toast is shown then.
                presenter.batchConfirmEvent(events).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean success) {
                        if (getContent() == null) return;

                        if (success) {
                            menu.getMenuItem(0).setTitle(getString(R.string.confirming));
                            Toast.makeText(getContext(), R.string.confirm_event_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), R.string.confirm_event_failed, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any exception while showing the failure toast is swallowed, so an error
                        // during teardown cannot surface from this callback.
                        try {
                            if (getContent() == null || getContent().getResources() == null) return;

                            Toast.makeText(getContext(), R.string.confirm_event_failed, Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });
    }

    @NotNull
    private View getFootView() {
        // A new footer is inflated on every call, since one View can only have one parent and both
        // lists add one; a tap opens the event history.
        final View footView = View.inflate(getContext(), R.layout.evt_foot_view, null);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHistoryActivity.toHis(getActivity());
            }
        });
        return footView;
    }

    /**
     * Sort type 0 shows the grouped list and any other value shows the flat list; each adapter is
     * created only once, and later calls only switch visibility.
     */
    private void checkListView() {
        if (getSortType() == 0) {
            showSubView();

            if (adapter == null) {
                adapter = new EventsGroupAdapter(getActivity(), mContainer.mDict, presenter);
                adapter.setmCanSwipe(mContainer.canConfirm);
                expandableListView.setAdapter(adapter);
            }
        } else {
            showListView();
            if (listAdapter == null) {
                listAdapter = new EventRecyleAdapter(getActivity(), mContainer.mDict, presenter);
                event_list.setAdapter(listAdapter);
            }
        }
    }


    /**
     * Shows the flat list with its refresh layout and hides the grouped pair.
     */
    private void showListView() {

        eventRefreshLayout2.setVisibility(View.VISIBLE);
        event_list.setVisibility(View.VISIBLE);

        eventRefreshLayout.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);
    }

    /**
     * Shows the grouped list with its refresh layout and hides the flat pair.
     */
    private void showSubView() {
        eventRefreshLayout.setVisibility(View.VISIBLE);
        expandableListView.setVisibility(View.VISIBLE);

        eventRefreshLayout2.setVisibility(View.GONE);
        event_list.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterFromEventBus();

        // Saves the current sort under this page's key so initDropDownLayout can restore it the
        // next time the view is created.
        SharePreferenceUtil.saveInteger(getContext(), getEventScreenKey(getPageNumber()), getSortType());
        if (eventSubscribe != null && !eventSubscribe.isUnsubscribed()) {
            eventSubscribe.unsubscribe();
            eventSubscribe = null;
        }
    }


    /**
     * For example, page 1 gives "event_screen_sort-1".
     */
    public String getEventScreenKey(int pageNumber) {
        return EVENT_SCREEN_SORT + "-" + pageNumber;
    }

    /**
     * Neither subscription sets observeOn, so the handlers run on whatever thread posts the event;
     * a position event expands the first group of the grouped list.
     */
    public void registerToEventBus() {
        mPositionSubscription = mRxBus.toObservable(EventPositionEvent.class)
                .subscribe(new Action1<EventPositionEvent>() {
                    @Override
                    public void call(EventPositionEvent eventPositionEvent) {
                        expandableListView.expandGroup(0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mLogger.error("", throwable);
                    }
                });
        mMenuSubscription = mRxBus.toObservable(MenuItemEvent.class).subscribe(new Action1<MenuItemEvent>() {
            @Override
            public void call(MenuItemEvent menuItemEvent) {
                final int id1 = menuItemEvent.getmId();
                // Menu actions: mark all as read, open history, toggle company display (only once
                // the grouped adapter exists), toggle event grouping, or show the reminder dialog.
                switch (menuItemEvent.getmId()) {
                    case R.id.action_all_read:
                        presenter.setEventAllAsRead();
                        break;
                    case R.id.action_history_event:
                        tvMore();
                        break;
                    case R.id.action_company_toggle:
                        if (adapter != null)
                            adapter.toggleCompany();
                        break;
                    case R.id.action_group_event:
                        presenter.toggleGroupEvents();
                        break;

                    case R.id.action_remind_messages:

                        // The dialog is built once and reused; Close turns the new-message
                        // preference off and Active turns it on, and each writes only when the
                        // value actually changes.
                        if (eventVoice_alertDialog == null) {

                            eventVoice_alertDialog = new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.remind_messages)
                                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (sharedPreferences.getBoolean("notifications_new_message", true)) {
                                                sharedPreferences.edit().putBoolean("notifications_new_message", false).apply();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNeutralButton(R.string.active, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (!sharedPreferences.getBoolean("notifications_new_message", true)) {
                                                sharedPreferences.edit().putBoolean("notifications_new_message", true).apply();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                        }
                        eventVoice_alertDialog.show();
                        break;

                }
            }
        });
    }

    private AlertDialog eventVoice_alertDialog;

    /**
     * Also stops page 2's interval timer; the EventWarnMsg subscription is released separately in
     * onDestroyView.
     */
    public void unregisterFromEventBus() {
        if (mPositionSubscription != null && !mPositionSubscription.isUnsubscribed()) {
            mPositionSubscription.unsubscribe();
        }
        if (mMenuSubscription != null && !mMenuSubscription.isUnsubscribed()) {
            mMenuSubscription.unsubscribe();
        }
        unSubNearEventSubscription();
    }

    @OnClick(R.id.tv_more)
    void tvMore() {
        EventHistoryActivity.toHis(getActivity());
    }

    /**
     * Last non-empty grouped and flat results passed to the adapters.
     */
    List mSubData = new ArrayList();
    List mListData = new ArrayList();

    /**
     * An empty list only shows the content and stops both spinners, so the adapters keep their
     * previous rows; otherwise the first element picks the adapter, which must already exist for
     * that data shape.
     */
    @Override
    public void setData(List data) {
        showContent();
        if (data.size() > 0) {

            if (data.get(0) instanceof EventSubBean) {
                mSubData = data;
                adapter.setData(mSubData);
            } else {
                mListData = data;
                listAdapter.setData(mListData);
            }
        }
        eventRefreshLayout.setRefreshing(false);
        eventRefreshLayout2.setRefreshing(false);

    }

    /**
     * Only page 2 starts the timer; the first tick comes one minute after subscribing, then one
     * every minute, each triggering a reload on the main thread.
     */
    @Override
    public void subInterveralLoadData() {
        if (getPageNumber() == 2) {
            nearEventSubscribption = Observable.interval(1, 1, TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Long>(mLogger) {
                        @Override
                        public void onNext(Long aLong) {
                            loadData(false);
                        }
                    });
        }
    }

    private void unSubNearEventSubscription() {
        if (nearEventSubscribption != null && !nearEventSubscribption.isUnsubscribed()) {
            nearEventSubscribption.unsubscribe();
        }
    }

    @Override
    public void notifyDataSetChanged(int groupPosition, int childPosition) {
        // Refreshes one child row in the grouped adapter, so it needs that adapter to have been
        // created.
        adapter.notifyDataSetChangedByPosition(groupPosition, childPosition);


    }

    @Override
    public void notifyDataSetChanged(int position) {
        // Refreshes one row of the flat adapter, which must exist.
        listAdapter.notifyDataSetChangedByPosition(position);
    }

    @Override
    public void toEventDetails(EventDisplay hisEvent) {
        EventsDetailActivity.StartActivity(getActivity(), hisEvent, 1);
    }

    /**
     * Returns the host activity, which is null once the fragment is detached; the confirm
     * callbacks use that null as their signal to skip toasts.
     */
    @Override
    public Context getContent() {
        return getActivity();
    }

    @Override
    public EventScrent getEventScrent() {
        return dropDownLayout.getEventScrent_p();
    }

    /**
     * Throws if the fragment was built without arguments; with arguments but no page set it
     * returns 0.
     */
    @Override
    public int getPageNumber() {
        return getArguments().getInt(PAGE_NUMBER, 0);
    }

    /**
     * Posts to the UI thread so the presenter can call it from any thread, and checks the activity
     * and context again inside because the fragment may detach before the runnable runs; for
     * example (12, 3, 5) shows 12 in the total string and "3" and "5" in the counters.
     */
    @Override
    public void setTotalSizeView(int totolSize, int unConfirm, int unFree) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || EventsFragment.super.getContext() == null) {
                        return;
                    }
                    // Page 2 uses the event_total string and every other page uses
                    // event_total_all.
                    tv_total.setText((getPageNumber() == 2)
                            ? getActivity().getString(R.string.event_total, totolSize)
                            : getActivity().getString(R.string.event_total_all, totolSize));
                    tv_unconfirm.setText(String.valueOf(unConfirm));
                    tv_unfree.setText(String.valueOf(unFree));
                }
            });
        }

    }

    /**
     * Only flags the parent as needing a refresh; it does not reload here.
     */
    @Override
    public void setNotify() {
        ((EventManagerFragment) getParentFragment()).setNeedFresh(true);
    }

    /**
     * Asks the parent to reload with true after all events were marked as read.
     */
    @Override
    public void notifyAllRead() {
        ((EventManagerFragment) getParentFragment()).freshLoad(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        // Every menu selection posts ShowMenuEvent and returns false, so the selection is not
        // consumed and other handlers still receive it.
        mRxBus.post(new ShowMenuEvent());
        return false;
    }
    Menu mMenu;
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_his_event, menu);
        // Keeps the inflated menu from the activity_his_event resource.
        mMenu = menu;
    }




    @Override
    public void onRefresh() {
        // Page 2 does not reload directly but posts ResumeWarnEvent. Page 0 asks the parent to
        // reload. Other pages only stop the spinner on pull.
        if (getPageNumber() == 2) {
            RxBus.getDefault().post(new ResumeWarnEvent());
            eventRefreshLayout.setRefreshing(false);
        } else if (getPageNumber() == 0) {
            ((EventManagerFragment) getParentFragment()).freshLoad(false);
            // Page 0 only stops the flat list's spinner here.
            eventRefreshLayout2.setRefreshing(false);
        } else {
            eventRefreshLayout.setRefreshing(false);
            eventRefreshLayout2.setRefreshing(false);
        }
    }


    /**
     * Every caller ends in the same presenter.loadData() call, whatever pullToRefresh is.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData();
    }

    /**
     * 0 means grouped list, any other value means flat list, as read by checkListView.
     */
    public int getSortType() {
        return dropDownLayout.getSortType();
    }
    private boolean warnValue;
    /**
     * The LCE base uses this string as the error text, which is the throwable's localized message
     * and can be null.
     */
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    /**
     * Does nothing until the views are bound; page 2 reloads only when freshWarn is true but
     * always posts ResumeWarnEvent, page 0 always reloads, and other pages ignore the call;
     * exceptions are logged rather than thrown.
     */
    public void reloadData(boolean freshWarn) {
        try {
            if (eventRefreshLayout != null) {
                if (getPageNumber() == 2) {
                    if (freshWarn)
                        loadData(true);

                    RxBus.getDefault().post(new ResumeWarnEvent());
                    eventRefreshLayout.setRefreshing(false);
                } else if (getPageNumber() == 0) {
                    loadData(true);
                }
            }
        } catch (Exception e) {
            mLogger.error(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves the station filter unchanged.
        if (resultCode == -1) {
            // Matches the request code built when the picker was launched; for example page 1
            // expects 10191, so another page's result is ignored.
            if (requestCode == getPageNumber() * 100 + 10091) {
                if (dropDownLayout != null) {
                    ArrayList<Station> stations = data.getParcelableArrayListExtra("SELECTED_STATION");
                    // A missing or empty selection clears the station filter by passing an empty
                    // list rather than null.
                    if (stations == null || stations.isEmpty()) {
                        dropDownLayout.setStationList(new ArrayList<Station>());
                    } else {
                        dropDownLayout.setStationList(stations);
                    }
                }
            }
        }
    }

}
