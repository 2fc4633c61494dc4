package com.jalnolin.application.main.v2.events;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.main.v2.events.evt.EventsFragment;
import com.jalnolin.application.main.v2.events.notice.NoticeFragment;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.event.MenuItemEvent;
import com.jalnolin.common.event.NofityBadgeDot;
import com.jalnolin.common.event.ShowMenuEvent;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Two pages, emergency events and notifications. The notification tab carries a badge with the
 * unread count.
 */
public class EventsSubFragment extends Fragment implements ViewPager.OnPageChangeListener {

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout myTableLayout;
    @Nullable
    @BindView(R.id.viewpager)
    MyViewPager viewPager;

    PagerAdapter adapter;
    @Inject
    BadgeNumberManager badgeNumberManager;
    private Subscription mSubscription;
    private Subscription mNotifySubscrition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_sub, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        onSetupActionBar();
        ((MainActivity) getActivity()).getComponent().inject(this);
        // Must come after the injection above, because building the tab view for position 1 reads
        // badgeNumberManager.
        adapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // setupWithViewPager creates the tabs from the adapter's page titles, so the custom views
        // can only be attached after it.
        myTableLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < myTableLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = myTableLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTablayoutItem(i));
            }
        }

        // The two flags live in this subscriber, so they survive between menu showings for as long
        // as the subscription lasts. Grouping starts on and company display starts off.
        mSubscription = RxBus.getDefault().toObservable(ShowMenuEvent.class)
                .subscribe(new Action1<ShowMenuEvent>() {

                    private boolean groupEvent = true;
                    private boolean showCompany = false;

                    @Override
                    public void call(ShowMenuEvent eventPositionEvent) {
                        PopupMenu popupMenu = new PopupMenu(getContext(), toolbar, Gravity.END);
                        MenuInflater inflater = popupMenu.getMenuInflater();
                        final Menu menu = popupMenu.getMenu();
                        inflater.inflate(R.menu.event_list, menu);
                        final MenuItem groupMenu = menu.findItem(R.id.action_group_event);
                        final MenuItem companyMenu = menu.findItem(R.id.action_company_toggle);
                        // Each title names the action that flips the current state.
                        if (groupEvent) {
                            groupMenu.setTitle(R.string.action_group_event_cancel);
                        } else {
                            groupMenu.setTitle(R.string.action_group_event_active);
                        }
                        if (showCompany) {
                            companyMenu.setTitle(R.string.action_hide_company);
                        } else {
                            companyMenu.setTitle(R.string.action_show_company);
                        }
                        popupMenu.show();
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                int itemId = item.getItemId();

                                switch (itemId) {

                                    case R.id.action_group_event:
                                        // The local flag only chooses the next title. Every click
                                        // is also posted as a MenuItemEvent with the item id.
                                        groupEvent = !groupEvent;
                                        break;

                                    case R.id.action_company_toggle:
                                        showCompany = !showCompany;
                                        break;
                                }
                                RxBus.getDefault().post(new MenuItemEvent(item.getItemId()));
                                return false;
                            }
                        });
                    }
                });
        // Default page. onResume may switch to the page requested by the launching intent.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // -1 means no page was requested. The extra is removed after use so later resumes keep
            // the user's page.
            int page = intent.getIntExtra("index", -1);
            if (page != -1) {
                viewPager.setCurrentItem(page);
                intent.removeExtra("index");
            }
        }
    }

    protected void onSetupActionBar() {
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 is the notification tab. Opening it clears that badge type on io, then posts
        // NofityBadgeDot so the tab view reloads the count.
        if (position == 1) {
            // badge type of the notification tab
            badgeNumberManager.deleteBadgeNumberByType(196610)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            RxBus.getDefault().post(new NofityBadgeDot(true));
                        }
                    });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_set:
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Holds a fixed pair of fragments created once. Their order must match the title array and the
     * position 1 checks elsewhere.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new ArrayList<>(2);

        String[] title = {getString(R.string.emergency), getString(R.string.notification)};

        PagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments.add(new EventsFragment());
            mFragments.add(new NoticeFragment());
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
         * Builds the custom tab view. Only position 1 gets a badge: it refreshes on
         * NofityBadgeDot, and on NotifyMessage when that message adds notifies. It also loads its
         * count once right away.
         */
        public View getTablayoutItem(int position) {

            View view = View.inflate(getContext(), R.layout.tab_item_envent, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText(title[position]);
            final TextView tvBadgeDot = (TextView) view.findViewById(R.id.tv_badge_dot);
            if (position == 1) {
                RxBus.getDefault().toObservable(NofityBadgeDot.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<NofityBadgeDot>(EventsSubFragment.this.getClass()) {
                            @Override
                            public void onNext(NofityBadgeDot nofityBadgeDot) {
                                setBadgeNumber(tvBadgeDot);
                            }
                        });

                mNotifySubscrition = RxBus.getDefault().toObservable(NotifyMessage.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<NotifyMessage>(getClass()) {
                            @Override
                            public void onNext(NotifyMessage notifyMessage) {
                                if (notifyMessage != null && notifyMessage.getNotifiesToAdd().size() > 0)
                                    setBadgeNumber(tvBadgeDot);
                            }
                        });

                setBadgeNumber(tvBadgeDot);
            }
            return view;
        }

        private void setBadgeNumber(final TextView tvBadgeDot) {
            badgeNumberManager.getBadgeNumberByType(196610)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Integer>(EventsSubFragment.this.getClass()) {
                        @Override
                        public void onNext(Integer integer) {
                            // A null or zero count hides the dot. Any other count is shown as
                            // text.
                            if (integer == null || integer == 0) {
                                tvBadgeDot.setVisibility(View.GONE);
                            } else {
                                tvBadgeDot.setText(String.valueOf(integer));
                                tvBadgeDot.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }
}
