package com.jalnolin.application.main.v2.events;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.main.v2.events.evt.EventsFragment;
import com.jalnolin.application.main.v2.events.notice.NoticeFragment;
import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity;
import com.jalnolin.common.event.DateChangeEvent;
import com.jalnolin.common.event.EventUnReadNum;
import com.jalnolin.common.event.MenuItemEvent;
import com.jalnolin.common.event.NofityBadgeDot;
import com.jalnolin.common.event.ShowMenuEvent;
import com.jalnolin.common.event.msg.EventMessage;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.MyViewPager;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.rxbus.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Hosts three tabs (near events, notices, event history) and listens for page changes to clear the
 * notice badge and run a deferred refresh.
 */
public class EventManagerFragment extends MvpFragment<EventManagerView, EventManagerPresenter>
        implements EventManagerView, ViewPager.OnPageChangeListener {
    public static final String SP_KEY_GROUP_EVENT = "sp_key_group_event";
    public static final String SP_KEY_BADGE_SHOW_CONFIRM = "sp_key_badge_show_confirm";
    public static final String SP_KEY_SHOW_COMPANY_EVENT = "sp_key_show_company_event";
    /**
     * These indices must match the order in which PagerAdapter adds its fragments and the order of
     * its title array.
     */
    public static final int PAGE_EVENT_WARN = 0;
    public static final int PAGE_EVENT_NOTIFY = 1;
    public static final int PAGE_EVENT_IMPORTANT = 2;
    private EventContainer mContainer;
    PagerAdapter adapter;

    private Subscription mImportantEventSubscribe;
    private Subscription mNearEventSubscribe;
    private Subscription mSubscription;
    private EventManagerComponent component;
    private Subscription mDateSubscription;// date change
    private Subscription mMsgSubscription;// event message
    private Subscription mNotifySubscrition;
    private Subscription mNotifySubscribe;
    private RadioButton rb_unconfirm;
    private RadioButton rb_unread;
    private AlertDialog eventBadgeDialog;
    /**
     * Set from outside and consumed once, the next time the user lands on the warn or important
     * tab.
     */
    private boolean isNeedFresh = false;

    public void setNeedFresh(boolean needFresh) {
        isNeedFresh = needFresh;
    }

    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;

    @BindView(R.id.tab_layout)
    @Nullable
    TabLayout myTableLayout;

    @BindView(R.id.viewpager)
    @Nullable
    MyViewPager viewPager;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_sub, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated must come first, because the Mosby delegate creates and attaches the
        // presenter there and every later line uses it.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // mContainer is assigned before registerToEventBus because the bus handlers dereference
        // it.
        mContainer = presenter.getEventContainer();
        onSetupActionBar();
        initMenu();
        presenter.start();
        registerToEventBus();
    }

    public void registerToEventBus() {
        mDateSubscription = RxBus.getDefault().toObservable(DateChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DateChangeEvent>(getClass()) {

                    @Override
                    public void onNext(DateChangeEvent dateChangeEvent) {
                        // Reload only while the container's dictionary exists.
                        if (mContainer.mDict != null) {
                            presenter.loadNewData(false);
                        }
                    }
                });

        mMsgSubscription = RxBus.getDefault().toObservable(EventMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<EventMessage>(getClass()) {

                    @Override
                    public void onNext(EventMessage eventMessage) {
                        if (mContainer.mDict != null) {
                            // True only when the message carries a non-null, non-empty list of
                            // events to update. A null or empty list passes false.
                            presenter.loadNewData(eventMessage.getEventsToUpdate()
                                    != null && !eventMessage.getEventsToUpdate().isEmpty());
                        }
                    }
                });
    }

    /**
     * Each subscription is null-checked because some exist only after initMenu ran or after the
     * matching tab view was built.
     */
    public void unregisterFromEventBus() {
        if (mDateSubscription != null && !mDateSubscription.isUnsubscribed()) {
            mDateSubscription.unsubscribe();
        }
        if (mMsgSubscription != null && !mMsgSubscription.isUnsubscribed()) {
            mMsgSubscription.unsubscribe();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        if (mNotifySubscribe != null && !mNotifySubscribe.isUnsubscribed()) {
            mNotifySubscribe.unsubscribe();
        }

        if (mNotifySubscrition != null && !mNotifySubscrition.isUnsubscribed()) {
            mNotifySubscrition.unsubscribe();
        }

        if (mNearEventSubscribe != null && !mNearEventSubscribe.isUnsubscribed()) {
            mNearEventSubscribe.unsubscribe();
        }
        if (mImportantEventSubscribe != null && !mImportantEventSubscribe.isUnsubscribed()) {
            mImportantEventSubscribe.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent=getActivity().getIntent();
        if (intent!=null){
            // -1 means no "index" extra. The extra is removed after use so a later resume does not
            // jump back to that tab.
            int page=intent.getIntExtra("index",-1);
            if (page!=-1){
                viewPager.setCurrentItem(page);
                intent.removeExtra("index");
            }
        }
    }

    protected void onSetupActionBar() {
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("");
    }

    private void initMenu() {
        // There is no observeOn here, so the popup is built on whatever thread posted
        // ShowMenuEvent.
        mSubscription = RxBus.getDefault().toObservable(ShowMenuEvent.class).subscribe(new Action1<ShowMenuEvent>() {
            @Override
            public void call(ShowMenuEvent eventPositionEvent) {
                final View inflate = View.inflate(getContext(), R.layout.menu_evt_pop, null);
                // The popup is 200 dp wide, converted to pixels for the current screen.
                final PopupWindow popupWindow = new PopupWindow(inflate, (int) (Utils.convertDpToPixel(200, getContext())), ViewGroup.LayoutParams.WRAP_CONTENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setElevation exists only from API 21.
                    popupWindow.setElevation(10);
                }
                popupWindow.setOutsideTouchable(true);
                inflate.findViewById(R.id.linear_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                // This is the popup root, not a child, so a click anywhere in the popup that no
                // child consumes posts the all-read event.
                View allReadMenuView = inflate;
                final TextView allReadTitle = (TextView) allReadMenuView.findViewById(R.id.tv_all_read);
                allReadTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                allReadTitle.setText(R.string.menu_set_all_read);
                allReadMenuView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.getDefault().post(new MenuItemEvent(R.id.action_all_read));
                        // The popup stays open after marking all read; only the title turns gray.
                        allReadTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
                    }
                });

                View hisEvtMenuView = inflate.findViewById(R.id.linear_history);
                TextView tv_his = (TextView) inflate.findViewById(R.id.tv_history_title);
                tv_his.setText(R.string.history_event_search);
                hisEvtMenuView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), EventHistoryActivity.class);
                        // The history screen receives page 1.
                        intent.putExtra("page", 1);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });

                // All the menu view variables below point to the same popup root, and findViewById
                // searches the whole popup.
                View badgeMenuView = inflate;
                TextView tv_badge = (TextView) badgeMenuView.findViewById(R.id.tv_badge_title);
                tv_badge.setText(R.string.menu_switch_show_number);
                final TextView badgeMenuInfo = (TextView) badgeMenuView.findViewById(R.id.tv_badge_info);
                final SwitchCompat badgeMenuSwitch = (SwitchCompat) badgeMenuView.findViewById(R.id.switch_badge);
                // Default false: the badge counts unread events. When true it counts unconfirmed
                // ones.
                if (SharePreferenceUtil.getBoolean(getContext(), SP_KEY_BADGE_SHOW_CONFIRM, false)) {
                    badgeMenuInfo.setText(R.string.unconfirmed);
                    badgeMenuSwitch.setChecked(true);
                } else {
                    badgeMenuInfo.setText(R.string.badge_show_on_read);
                    badgeMenuSwitch.setChecked(false);
                }
                badgeMenuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The preference is saved first. The setChecked calls below pass the value
                        // the switch already has, so they do not fire this listener again.
                        SharePreferenceUtil.saveBoolean(getContext(), SP_KEY_BADGE_SHOW_CONFIRM, isChecked);
                        if (isChecked) {
                            badgeMenuInfo.setText(R.string.unconfirmed);
                            badgeMenuSwitch.setChecked(true);
                        } else {
                            badgeMenuInfo.setText(R.string.badge_show_on_read);
                            badgeMenuSwitch.setChecked(false);
                        }
                        // Only the warn page (index 0) is reloaded, without freshWarn.
                        adapter.nofityEventChild(0,false);
                    }
                });

                View msgNotifyMenuView = inflate;
                TextView tv_msg = (TextView) msgNotifyMenuView.findViewById(R.id.tv_msg_title);
                tv_msg.setText(R.string.menu_switch_msg);
                final TextView msgNotifyMenuInfo = (TextView) msgNotifyMenuView.findViewById(R.id.tv_msg_info);
                final SwitchCompat msgNotifyMenuSwitch = (SwitchCompat) msgNotifyMenuView.findViewById(R.id.switch_msg);

                final SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                // The switch state is read from the default SharedPreferences.
                Boolean isOpenMsgNotify = mPreferences.getBoolean("notifications_new_message", false);
                if (isOpenMsgNotify) {
                    msgNotifyMenuInfo.setText(R.string.active);
                    msgNotifyMenuSwitch.setChecked(true);
                } else {
                    msgNotifyMenuInfo.setText(R.string.close);
                    msgNotifyMenuSwitch.setChecked(false);
                }
                msgNotifyMenuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The new value is written both through SharePreferenceUtil and to the
                        // default preferences it was read from.
                        SharePreferenceUtil.saveBoolean(getContext(), "notifications_new_message", isChecked);
                        mPreferences.edit().putBoolean("notifications_new_message", isChecked).apply();
                        if (isChecked) {
                            msgNotifyMenuInfo.setText(R.string.active);
                            msgNotifyMenuSwitch.setChecked(true);
                        } else {
                            msgNotifyMenuInfo.setText(R.string.close);
                            msgNotifyMenuSwitch.setChecked(false);
                        }
                    }
                });

                View groupMenuView = inflate;
                TextView tv_group = (TextView) groupMenuView.findViewById(R.id.tv_group_title);
                tv_group.setText(R.string.menu_switch_event);
                final TextView groupInfo = (TextView) groupMenuView.findViewById(R.id.tv_group_info);
                final SwitchCompat groupSwitch = (SwitchCompat) groupMenuView.findViewById(R.id.switch_group);
                // Grouping defaults to on. The other switches default to off.
                if (SharePreferenceUtil.getBoolean(getContext(), SP_KEY_GROUP_EVENT, true)) {
                    groupInfo.setText(R.string.active);
                    groupSwitch.setChecked(true);
                } else {
                    groupInfo.setText(R.string.close);
                    groupSwitch.setChecked(false);
                }
                groupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SharePreferenceUtil.saveBoolean(getContext(), SP_KEY_GROUP_EVENT, isChecked);
                        if (isChecked) {
                            groupInfo.setText(R.string.active);
                            groupSwitch.setChecked(true);
                        } else {
                            groupInfo.setText(R.string.close);
                            groupSwitch.setChecked(false);
                        }

                        // Other listeners react to the grouping change through MenuItemEvent. This
                        // fragment only persists it.
                        RxBus.getDefault().post(new MenuItemEvent(R.id.action_group_event));
                    }
                });

                View companyView = inflate;
                TextView tv_company = (TextView) companyView.findViewById(R.id.tv_company_title);
                tv_company.setText(R.string.menu_switch_show_company);
                final TextView companyInfo = (TextView) companyView.findViewById(R.id.tv_company_info);
                final SwitchCompat companySwitch = (SwitchCompat) companyView.findViewById(R.id.switch_company);
                if (SharePreferenceUtil.getBoolean(getContext(), SP_KEY_SHOW_COMPANY_EVENT, false)) {
                    companyInfo.setText(R.string.show);
                    companySwitch.setChecked(true);
                } else {
                    companyInfo.setText(R.string.gone);
                    companySwitch.setChecked(false);
                }
                companySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SharePreferenceUtil.saveBoolean(getContext(), SP_KEY_SHOW_COMPANY_EVENT, isChecked);
                        if (isChecked) {
                            companyInfo.setText(R.string.show);
                            companySwitch.setChecked(true);
                        } else {
                            companyInfo.setText(R.string.gone);
                            companySwitch.setChecked(false);
                        }

                        // The company toggle is broadcast the same way as grouping.
                        RxBus.getDefault().post(new MenuItemEvent(R.id.action_company_toggle));
                    }
                });

                // The x offset is raw pixels from the toolbar's left edge. A 1080 px toolbar
                // places the popup's left edge at 780 px, while the popup width is in dp.
                popupWindow.showAsDropDown(toolbar, toolbar.getWidth() - 300, 0);
            }
        });
    }

    @Override
    public EventManagerPresenter createPresenter() {
        // The component is kept so getComponent can hand it out. It is built from MainActivity's
        // component.
        component = ((MainActivity) getActivity()).getComponent().eventManagerComponent(new EventManagerModule());
        return component.presenter();
    }

    @Override
    public void loadAdapter() {
        // Called through EventManagerView once the presenter is ready, so viewPager and
        // myTableLayout must be bound by then.
        adapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        /**
         * 关联viewPager，自定义tab
         */
        viewPager.addOnPageChangeListener(this);
        // A limit of 3 with three pages keeps every page alive, so nofityEventChild can reach the
        // EventsFragment instances at any time.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager rebuilds the tabs from getPageTitle, so custom views can only be set
        // after it.
        myTableLayout.setupWithViewPager(viewPager);
        /**
         * 自定义tab，title + badge
         */
        for (int i = 0; i < myTableLayout.getTabCount(); i++) {
            TabLayout.Tab tab = myTableLayout.getTabAt(i);
            if (tab != null) {
                // Each getTablayoutItem call opens bus subscriptions for that tab's badge and
                // stores them in the fields released by unregisterFromEventBus.
                tab.setCustomView(adapter.getTablayoutItem(i));
            }
        }
    }

    @Override
    public void notifyChild(boolean freshWarn) {
        // Before loadAdapter runs this does nothing. The notice page is never reloaded here.
        if (adapter != null) {
            adapter.nofityEventChild(PAGE_EVENT_WARN,freshWarn);
            adapter.nofityEventChild(PAGE_EVENT_IMPORTANT,freshWarn);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions live until onDestroy, not onDestroyView.
        unregisterFromEventBus();
    }

    @Override
    public void onPageSelected(int position) {
        if (position == PAGE_EVENT_NOTIFY) {
            // Clears the stored count for the notice tab's badge type on the io scheduler, then
            // posts NofityBadgeDot. The tab's subscriber switches to the main thread and re-reads
            // the count, hiding the dot at zero.
            presenter.getBadgeNumberReposity().deleteBadgeNumberByType(196610).subscribeOn(Schedulers.io()).
                    subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            RxBus.getDefault().post(new NofityBadgeDot(true));
                        }
                    });
        } else if (position == PAGE_EVENT_WARN || position == PAGE_EVENT_IMPORTANT) {
            //防止非床按刷新数据
            if (isNeedFresh) {
                // Runs the deferred refresh once, then clears the flag so later tab switches do
                // not reload again.
                adapter.nofityEventChild(position,false);
                isNeedFresh = false;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public EventManagerComponent getComponent() {
        return component;
    }

    /**
     * All three fragments are created in the constructor, and their order fixes the PAGE_EVENT_*
     * indices.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new ArrayList<>();
        /**
         * Indexed by position, so it must have as many entries as mFragments.
         */
        String[] title = {getString(R.string.emergency_near), getString(R.string.notification), getString(R.string.emergency_history)};

        PagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments.add(EventsFragment.newInstance(PAGE_EVENT_WARN));
            // NoticeFragment is created without arguments, unlike the two EventsFragment pages.
            mFragments.add(Fragment.instantiate(getContext(), NoticeFragment.class.getName()));
            mFragments.add(EventsFragment.newInstance(PAGE_EVENT_IMPORTANT));
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        /**
         * Builds one tab's title and badge view. The notice tab also listens for NofityBadgeDot
         * and NotifyMessage. The warn and important tabs both listen for EventUnReadNum but read
         * different badge types.
         */
        public View getTablayoutItem(int position) {
            View view = View.inflate(getContext(), R.layout.tab_item_envent, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(title[position]);
            final TextView tv_badge_dot = (TextView) view.findViewById(R.id.tv_badge_dot);

            if (position == PAGE_EVENT_NOTIFY) {
                //最后不要忘记及时销毁
                mNotifySubscribe = RxBus.getDefault().toObservable(NofityBadgeDot.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<NofityBadgeDot>(EventManagerFragment.this.getClass()) {
                            @Override
                            public void onNext(NofityBadgeDot nofityBadgeDot) {
                                setBadgeNumber(196610, tv_badge_dot);
                            }
                        });

                //接收到消息后刷新公告数量
                mNotifySubscrition = RxBus.getDefault().toObservable(NotifyMessage.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<NotifyMessage>() {
                            @Override
                            public void call(NotifyMessage notifyMessage) {
                                // The count is re-read only when the message adds notices. A null
                                // message or an empty list is ignored.
                                if (notifyMessage != null && notifyMessage.getNotifiesToAdd().size() > 0)
                                    setBadgeNumber(196610, tv_badge_dot);
                            }
                        });

                // Initial read, so the badge is correct before any bus event arrives.
                setBadgeNumber(196610, tv_badge_dot);
            } else {
                if (position == PAGE_EVENT_WARN) {
                    mNearEventSubscribe = RxBus.getDefault().toObservable(EventUnReadNum.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<EventUnReadNum>() {
                                @Override
                                public void call(EventUnReadNum eventUnReadNum) {
                                    setBadgeNumber(196609, tv_badge_dot);
                                }
                            });

                    // Initial read for the warn tab's badge type.
                    setBadgeNumber(196609, tv_badge_dot);
                } else {
                    // Any position other than 0 or 1 lands here, which in practice is the
                    // important page.
                    mImportantEventSubscribe = RxBus.getDefault().toObservable(EventUnReadNum.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<EventUnReadNum>() {
                                @Override
                                public void call(EventUnReadNum eventUnReadNum) {
                                    setBadgeNumber(196611, tv_badge_dot);
                                }
                            });

                    setBadgeNumber(196611, tv_badge_dot);
                }
            }

            return view;
        }

        private void setBadgeNumber(final int type, final TextView tv_badge_dot) {
            // There is no subscribeOn, so the query starts on the calling thread. The result is
            // applied on the main thread.
            presenter.getBadgeNumberReposity().getBadgeNumberByType(type).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Integer>(EventManagerFragment.this.getClass()) {
                        @Override
                        public void onNext(Integer integer) {
                            // Null or 0 hides the dot. Values above 99 are capped: 150 shows
                            // "99+", 42 shows "42".
                            if (integer == null || integer == 0) {
                                tv_badge_dot.setVisibility(View.GONE);
                            } else {
                                tv_badge_dot.setText(String.valueOf(integer > 99 ? "99+" : integer));
                                tv_badge_dot.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }

        public void nofityEventChild(int position, boolean freshWarn) {
            // Positions outside 0..2 throw IndexOutOfBoundsException.
            Fragment fragment = mFragments.get(position);
            // Only EventsFragment pages reload, so passing PAGE_EVENT_NOTIFY does nothing.
            if (fragment instanceof EventsFragment) {
                EventsFragment eventsFragment = (EventsFragment) fragment;
                eventsFragment.reloadData(freshWarn);
            }
        }

    }

    public void freshLoad(boolean isFreshWran) {
        // Always passes false as the first argument to loadWay.
        presenter.loadWay(false, isFreshWran);
    }
}
