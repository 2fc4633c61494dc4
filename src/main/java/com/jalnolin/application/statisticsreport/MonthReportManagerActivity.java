/*
 * Hosts a two-page statistics screen whose pages share one selected station. On creation it reads
 * the current company id asynchronously and restores the last station id and name from shared
 * preferences under keys tied to company and user. Query parameters of an incoming link can
 * override those values, and only then are the pager, tabs and bottom bar built. Picking a station
 * in another screen updates the shared Station and pushes it to every attached fragment that
 * implements NotifyStation. The station is written back to preferences in onDestroy.
 */
package com.jalnolin.application.statisticsreport;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.statisticsreport.customreport.manager.CustomReportManager;
import com.jalnolin.application.statisticsreport.monthreports.MonthReportsFragment;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MonthReportManagerActivity extends BaseUserActivity implements OnMenuTabClickListener {

    /**
     * Bottom-bar menu item ids in page order; onMenuTabSelected maps an id to its index here, so
     * month_report selects page 0 and operation_statistics selects page 1.
     */
    static final Integer[] PAGER_IDS = new Integer[]{

            R.id.month_report, R.id.operation_statistics

    };
    /**
     * Tab title strings in page order, indexed by position in getPageTitle and getTablayoutItem;
     * its two entries match the count returned by getCount.
     */
    static final Integer[] PAGER_TITLE = new Integer[]{
            R.string.operation_month_report,
            R.string.inspection_station_record
    };

    /**
     * Bound optionally: a field stays null if the inflated layout has no view with that id.
     */
    @Nullable@BindView(R.id.contentView)ViewPager contentView;
    @Nullable@BindView(R.id.tool_bar)Toolbar mToolbar;
    @Nullable@BindView(R.id.tv_customer) TextView mTvCustomer;
    @Nullable@BindView(R.id.tv_date)TextView mTvDate;
    @Nullable@BindView(R.id.tab_layout) TabLayout mTabLayout;

    private BottomBar mBottomBar;
    /**
     * Preference keys for the station id and name, built once the company id arrives; they stay
     * null until then, which makes onDestroy skip saving.
     */
    private String spIdStr;
    private String spNameStr;
    /**
     * Null until the first company id arrives; notifyPager uses that null to choose between
     * building the views and pushing a station update.
     */
    private PagerAdapter mPagerAdapter;
    private String spDateStr="";
    //保存查询条件的station
    private Station mStation=new Station();
    /**
     * Per-activity subcomponent created in onUserComponentSetup and handed out by getComponent.
     */
    private MonthReportManagerComponent component;

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(getString(R.string.monthreportmanageractivity));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_left_white);
        // The navigation arrow behaves like the back button.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle(R.string.monthreportmanageractivity);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // The layout and the data load happen only with a started user session; otherwise no
        // content view is set here.
        if(isUserSessionStarted()) {
            setContentView(R.layout.activity_month_report_manager);
            initData(savedInstanceState);
        }
    }
    /**
     * Called once from notifyPager after mStation has been filled, so the month-report fragment
     * created for the pager gets the restored station id as its argument.
     */
    private void initView(Bundle savedInstanceState) {
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        contentView.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(contentView);
        // The loop runs after setupWithViewPager because that call creates the tabs from the
        // pager's titles; each tab then gets a custom view with the same title text.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) tab.setCustomView(mPagerAdapter.getTablayoutItem(i));
        }
        // The bottom bar receives savedInstanceState so it can restore its selection; its menu
        // clicks come back to this activity through onMenuTabSelected.
        mBottomBar=BottomBar.attach(this,savedInstanceState);
        mBottomBar.useFixedMode();
        mBottomBar.setItemsFromMenu(R.menu.report_manager_activity, this);
    }

    @Optional@OnClick(R.id.linear_customer)
    void onClickCustomer(View v){
        // Opens the station picker in customer mode with the all-stations option enabled; the
        // choice comes back in onActivityResult under REQUEST_CODE_PICKER_STATION.
        Intent i = new Intent(this, StationPickActivity2.class);
        i.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_CUSTOMER);
        i.putExtra("PICK_ALL_STATION_TYPE", 1);
        i.putExtra("All_STATION_ENABLE", true);
        startActivityForResult(i, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    private void initData(final Bundle savedInstanceState){
        // The company id is read on the io scheduler and handled on the main thread, since the
        // handler touches views and preferences.
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long company) {
                        // Keys are scoped to company and user, e.g. company 5 and user 12 give
                        // rpt5#12id and rpt5#12name, so each account keeps its own last station.
                        spIdStr="rpt"+company+"#"+mUserId+"id";
                        spNameStr="rpt"+company+"#"+mUserId+"name";
                        // Defaults are -1 and the all label when nothing has been saved yet.
                        String station= SharePreferenceUtil.getString(MonthReportManagerActivity.this,spIdStr,"-1");
                        String station_name=SharePreferenceUtil.getString(MonthReportManagerActivity.this,spNameStr,getString(R.string.all));
                        Uri uri=getIntent().getData();
                        // Non-empty station and station_name query parameters from the launching
                        // link take precedence over the saved values; empty ones are ignored.
                        if(uri!=null){
                            String s=uri.getQueryParameter("station");
                            if(!TextUtils.isEmpty(s)){
                                station=s;
                            }
                            String sname=uri.getQueryParameter("station_name");
                            if(!TextUtils.isEmpty(sname)){
                                station_name=sname;
                            }
                        }
                        // The id, whether saved or from the link, must be a decimal long, since
                        // parseLong throws on any other text.
                        mStation.id=Long.parseLong(station);
                        mStation.name=station_name;
                        setCustomerName(mStation);
                        // Runs on every emission: the first builds the views, later ones only
                        // notify fragments.
                        notifyPager(savedInstanceState);
                    }
                });
    }
    public Observable<Long> getCompanySelect(){
        // A station id of 1 or more wins; the default -1 or 0 falls back to the current company
        // id, e.g. id -1 yields whatever currentCompanyId emits.
        if (mStation != null && mStation.id >= 1) {
            return Observable.just(mStation.id);
        }
        return mUserCompanyManager.currentCompanyId();
    }

    private void notifyPager(Bundle savedInstanceState) {
        if (mPagerAdapter == null) {
            initView(savedInstanceState);
        } else {
            mPagerAdapter.notifyStation(mStation);
        }
    }

    public void setCustomerName(Station s){
        mTvCustomer.setText(s.name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving happens after super.onDestroy; the keys are null when the company id never
        // arrived, and then nothing is written.
        if(mStation!=null){
            if (spIdStr!=null){
                SharePreferenceUtil.saveString(this,spIdStr,String.valueOf(mStation.id));
            }
            if (spNameStr!=null){
                SharePreferenceUtil.saveString(this,spNameStr,mStation.name);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // The subcomponent is built from the user component before this activity's fields are
        // injected.
        component = userComponent.monthReportManagerComponent(new MonthReportManagerModule());
        userComponent.inject(this);
    }

    @Inject@UserId long mUserId;
    @Inject
    @AppType
    int mAppType;
    @Inject
    UserCompanyManager mUserCompanyManager;
    @Inject
    MonthReportRepository mMonthReportRepository;

    /**
     * Returns null until onUserComponentSetup has run.
     */
    public MonthReportManagerComponent getComponent() {
        return component;
    }

    @Override
    public void onMenuTabSelected(int menuItemId) {
         // Menu ids map to pages by their index in PAGER_IDS, and an id not listed gives -1; the
         // page switches without animation.
         int index = Arrays.asList(PAGER_IDS).indexOf(menuItemId);
        contentView.setCurrentItem(index, false);
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onMenuTabReSelected(int menuItemId) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RequestCodes.REQUEST_CODE_PICKER_STATION:
                // A cancelled pick leaves the current station unchanged.
                if (resultCode == RESULT_OK) {
                    Station errorType = data.getParcelableExtra("SELECTED_STATION");
                    // A result without a station shows a short toast and keeps the old selection.
                    if (errorType == null) {
                        Toast.makeText(this, "无效的站点", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Fields are copied into the existing mStation instead of replacing it, so
                    // onDestroy later saves the picked id and name.
                    mStation.start_time=errorType.start_time;
                    mStation.end_time=errorType.end_time;
                    mStation.id=errorType.id;
                    mTvCustomer.setText(mStation.name=errorType.name);
                    // The date line is refreshed from the picked range, and the fragments receive
                    // the picked Station object itself.
                    setTvDate(mStation);
                    mPagerAdapter.notifyStation(errorType);
                }
                break;
        }
    }

    public void setTvDate(Station s){
        // Times are in seconds and are multiplied by 1000 for milliseconds; both must be positive,
        // e.g. a start of 0 shows the unknown-date text.
        if (s.start_time>0&&s.end_time>0){
            mTvDate.setText(getString(R.string.statistic_report_date,TimeUtils.timeFormat(s.start_time*1000,"yyyy.MM.dd"),
                    TimeUtils.timeFormat(s.end_time*1000,"yyyy.MM.dd")));
        }else {
            mTvDate.setText(getString(R.string.statistic_report_date_unknow));
        }

    }

    /**
     * Keeps its FragmentManager so notifyStation can reach the fragments attached through it.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fm;
       MonthReportsFragment monthReportsFragment;
        public PagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle b=new Bundle();
            // Page 0 reuses one cached MonthReportsFragment whose station argument is the id at
            // creation time, so later changes reach it only through notifyStation. Page 1 gets a
            // new CustomReportManager on each call, and any other position returns null.
            switch (position) {
                case 0:
                    if (monthReportsFragment!=null){
                        fragment=monthReportsFragment;
                    }
                    else {
                        monthReportsFragment=new MonthReportsFragment();
                        b.putLong("station",mStation.id);
                        monthReportsFragment.setArguments(b);
                        fragment=monthReportsFragment;
                    }
                    break;
                case 1:
                    fragment = Fragment.instantiate(getApplication(), CustomReportManager.class
                            .getName());
                    break;
                default:
                    fragment = null;
                    break;
            }
            return fragment;
        }

        public void notifyStation(Station s) {
            if (fm != null) {
                // Walks every fragment the manager holds, not only this adapter's pages, and
                // forwards the station to those implementing NotifyStation; a null or empty list
                // means there is nothing to notify.
                List<Fragment> fragments = fm.getFragments();
                if(fragments == null || fragments.size() == 0) return;
                for (Fragment f : fragments) {
                    if (f instanceof NotifyStation) {
                        ((NotifyStation) f).notifyStation(s);
                    }
                }
            }
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(PAGER_TITLE[position]);
        }

        public View getTablayoutItem(int position) {
            // Inflates a fresh tab view with no parent and sets its label from PAGER_TITLE.
            View view = View.inflate(MonthReportManagerActivity.this, R.layout.statistic_report_tablayout_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_tab);
            textView.setText(getString(PAGER_TITLE[position]));
            return view;
        }
    }
}
