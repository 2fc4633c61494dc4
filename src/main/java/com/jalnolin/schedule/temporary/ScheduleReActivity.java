/*
 * Runs a five-page schedule screen: a ViewPager with a TabLayout whose tabs use custom views built
 * by the inner adapter, for the team, edit, personal, station and time pages. When a user session
 * exists, onCreateImpl builds the Dagger subcomponent from the user component that
 * onUserComponentSetup stored, injects the presenter, sets up the date, views and floating button,
 * and then starts the presenter. As the adapter instantiates each page it records that fragment's
 * tag in tagList. The presenter callbacks (onSaveSuccess, onSaveDutySuccess, notifyChild) use
 * those tags to find the live fragments and refresh them. The activity also holds the per-page
 * mode objects and the current year, month and day count, all exposed through getters and setters.
 */
package com.jalnolin.schedule.temporary;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.fangxu.allangleexpandablebutton.ButtonData;
import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.jalnolin.application.R;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.MyViewPager;
import com.jalnolin.schedule.temporary.edit.ScheduleEditFragment;
import com.jalnolin.schedule.temporary.edit.ScheduleEditMode;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalFragment;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalMode;
import com.jalnolin.schedule.temporary.station.ScheduleStationFragment;
import com.jalnolin.schedule.temporary.station.ScheduleStationMode;
import com.jalnolin.schedule.temporary.team.ScheduleTeamFragment;
import com.jalnolin.schedule.temporary.team.ScheduleTeamMode;
import com.jalnolin.schedule.temporary.time.ScheduleTimeFragment;
import com.jalnolin.schedule.temporary.time.ScheduleTimeMode;
import com.shjl.android.client.common.DateUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Acts as the view for ScheduleReContract and as the pager's own page-change listener.
 */
@dagger.Module
public class ScheduleReActivity extends BaseUserActivity implements ViewPager.OnPageChangeListener, ScheduleReContract.View {

    private TextView action_tv;
    @Inject
    public ScheduleRePresenter presenter;

    /**
     * Stored by onUserComponentSetup; onCreateImpl dereferences it, so that callback has to have
     * run before a session-backed create.
     */
    private UserComponent userComponent;
    private ScheduleReComponent scheduleReComponent;

    /**
     * The page count returned by the adapter; tabTitles and TABLAYOUT_IMAGEVIEW each have exactly
     * this many entries, indexed by page position.
     */
    public static final int LIMIT_COUNT = 5;
    /**
     * Optional binding, yet showLoading and disMissLoading dereference it without a check.
     */
    @Nullable
    @BindView(R.id.loadingView)
    public ProgressBar loadingView;
    @Nullable
    @BindView(R.id.expand_btn_check)
    AllAngleExpandableButton expand_btn_check;
    @Nullable
    @BindView(R.id.frame_layout)
    RelativeLayout frame_layout;

    TabLayout tab_layout;
    public MyViewPager viewPager;
    private ActionBar actionBar;
    private ImageView home;
    /**
     * Tab icons indexed by page position, parallel to tabTitles.
     */
    private int[] TABLAYOUT_IMAGEVIEW = {R.drawable.ic_schedule_canchange_persion_selector, R.drawable.ic_schedule_allstation_selector
            , R.drawable.ic_schedule_persion_station_selector, R.drawable.ic_schedule_onestation_selector, R.drawable.ic_schedule_button_check_selector};
    private ColorStateList colorStateList1;

    /**
     * Tab labels indexed by page position, in the same order as the pages from getItem.
     */
    private String[] tabTitles = {"团队", "排班", "个人", "单站", "工时"};
    private ScheduleTeamMode scheduleTeamMode = new ScheduleTeamMode();
    /**
     * Days in the displayed month; initDate fills it from today, and neither setDays overload
     * accepts 0.
     */
    private int days = 0;
    private ScheduleEditMode editMode = new ScheduleEditMode();
    private SchedulePersonalMode personalMode = new SchedulePersonalMode();
    private ScheduleStationMode stationMode = new ScheduleStationMode();
    private ScheduleTimeMode timeMode = new ScheduleTimeMode();
    private Observable<Integer> observableTimeLimit;
    public MyAdapter adapter;
    /**
     * Maps each page position to the FragmentManager tag recorded in instantiateItem; a position
     * that has not been instantiated yet has no entry.
     */
    public Map<Integer, String> tagList = new HashMap<>();
    private ArrayList<Fragment> list;
    public Boolean isEdit = false;
    /**
     * Stays null until the presenter calls setCanChange; getChangeAccess reads null as false.
     */
    private Boolean changeAccess;
    /**
     * Measured once, after the pager's first layout; both stay 0 until then.
     */
    private int width;
    private int height;
    /**
     * Created by initProgressBar; textView is that dialog's text view, so setLoadingText needs
     * initView to have run.
     */
    private AlertDialog dialog;
    private TextView textView;
    /**
     * month comes from Calendar.MONTH, so it is zero-based: March gives 2.
     */
    private int year;
    private int month;
    private int days1;

    Fragment[] fragments = new Fragment[]{
            ScheduleTeamFragment.instances(), ScheduleEditFragment.instance(),
            SchedulePersonalFragment.instance(), ScheduleStationFragment.instance(), ScheduleTimeFragment.instance()};

    private static final int[] FRAGMENTS_ID = new int[]{
            R.id.schedule_buttom_team, R.id.schedule_buttom_edit,
            R.id.schedule_buttom_personal, R.id.schedule_buttom_station, R.id.schedule_buttom_time};

    /**
     * Left empty, so this screen adds no action-bar setup of its own.
     */
    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session, nothing here runs: no layout, no injection and no presenter.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_schedulere);
            // The subcomponent must exist before inject, and inject must run before presenter is
            // used below.
            scheduleReComponent = userComponent.scheduleReComponent(new ScheduleRePresenterModule(this));
            scheduleReComponent.inject(this);

            observableTimeLimit = Observable.just(1);
            initDate();
            initView();
            initFloatBar();
            // Started last, after the views and adapter exist, so its callbacks can reach them.
            presenter.start();
        }
    }

    /**
     * Builds a single main button. Expanding it does not open a menu: onExpand collapses it again
     * and lays a check-in overlay over frame_layout.
     */
    private void initFloatBar() {
        List<ButtonData> buttonDatas = new ArrayList<>();
        int[] drawable = new int[]{R.drawable.ic_add_check_white_24dp};
        int[] colors = new int[]{R.color.trans_colorPrimary};

        for (int i = 0; i < drawable.length; i++) {
            ButtonData buttonData = ButtonData.buildIconButton(getContext(), drawable[i], 12);
            // Index 0 becomes the main button; with one drawable, it is the only button.
            buttonData.setIsMainButton(i==0);
            buttonData.setBackgroundColorId(getContext(), colors[i]);
            buttonDatas.add(buttonData);
        }
        expand_btn_check.setButtonDatas(buttonDatas);
        expand_btn_check.setButtonEventListener(new ButtonEventListener() {

            @Override
            public void onButtonClicked(int index) {
                switch (index) {
                }
            }

            @Override
            public void onExpand() {
                // collapse the button again through its non-public method, then overlay the check-in layout
                Class<? extends AllAngleExpandableButton> buttonClass = expand_btn_check.getClass();
                // Any failure, from the method lookup, the access change or the call, lands in the
                // catch below, and then no overlay is added.
                try {
                    Method collapse = buttonClass.getDeclaredMethod("collapse");
                    collapse.setAccessible(true);
                    collapse.invoke(expand_btn_check);

                    // Adding at index childCount puts the overlay last, so it draws above its
                    // siblings.
                    int childCount = frame_layout.getChildCount();
                    ScheduleCheckInFrameLayout checkInLayout = new ScheduleCheckInFrameLayout(getContext());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    checkInLayout.setLayoutParams(layoutParams);
                    frame_layout.addView(checkInLayout, childCount);
                } catch (Exception e) {
                    // Only the message is logged; the button may be left expanded.
                    mLogger.debug(e.getMessage());
                }


            }

            @Override
            public void onCollapse() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * On the first back press (not a repeat) with pending changes in editMode.changeID, the
     * presenter saves and the method returns false without passing the event to super, so the
     * default back handling does not run for that press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!editMode.changeID.isEmpty()) {
                presenter.saveData();
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the loading dialog, pager and tabs; the pager size is captured once, after the first
     * layout.
     */
    @Override
    public void initView() {
        initProgressBar();
        viewPager = ((MyViewPager) findViewById(R.id.view_pager_schedule));
        tab_layout = ((TabLayout) findViewById(R.id.tab_layout));
        colorStateList1 = ContextCompat.getColorStateList(this, R.color.selector_schedule_tablayout_button);

        adapter = new ScheduleReActivity.MyAdapter(getSupportFragmentManager(), this);
        ViewTreeObserver treeObserver = viewPager.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so later size changes are not copied into width and
                // height.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                height = viewPager.getMeasuredHeight();
                width = viewPager.getMeasuredWidth();
            }
        });
        viewPager.addOnPageChangeListener(this);

        // A limit of 5 with 5 pages keeps every page attached, so the fragments behind the tags in
        // tagList stay in the manager.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        // The adapter is set first, so setupWithViewPager creates one tab per page before the loop
        // below replaces each tab's view.
        tab_layout.setupWithViewPager(viewPager);
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tab_layout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTablayoutItem(i));
            }
        }
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Needs textView, which initProgressBar creates during initView.
     */
    public void setLoadingText() {
        textView.setText("即将完成");
    }

    /**
     * Sizes the dialog window to 140 by 100 dp, converted to pixels, then puts the loading layout
     * into that window.
     */
    private void initProgressBar() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) Utils.convertDpToPixel(140, this);
        layoutParams.height = (int) Utils.convertDpToPixel(100, this);
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.dialog_loading);
        // The text view is looked up through the window's decor view because the layout was set on
        // the window, not through a builder view.
        textView = (TextView) window.getDecorView().findViewById(R.id.dialog_text);
    }

    /**
     * Refreshes every page that has a live fragment; the edit page, position 1, is refreshed only
     * when refreshEdit is true.
     */
    @Override
    public void onSaveSuccess(Boolean refreshEdit) {
        if (refreshEdit) {
            // Null when that page has not been instantiated yet, so the refresh is skipped.
            if (getFragmentByTag(1) != null) {
                ((ScheduleEditFragment) getFragmentByTag(1)).reFresh();
            }
        }
        if (getFragmentByTag(0) != null) {
            ((ScheduleTeamFragment) getFragmentByTag(0)).reFresh();
        }
        if (getFragmentByTag(2) != null) {
            ((SchedulePersonalFragment) getFragmentByTag(2)).reFresh();
        }
        if (getFragmentByTag(3) != null) {
            ((ScheduleStationFragment) getFragmentByTag(3)).reFresh();
        }
        if (getFragmentByTag(4) != null) {
            ((ScheduleTimeFragment) getFragmentByTag(4)).reFresh();
        }

    }


    /**
     * Turns a page position into its live fragment through the tag that instantiateItem recorded.
     */
    private Fragment getFragmentByTag(int tag) {
        return getSupportFragmentManager().findFragmentByTag(tagList.get(tag));
    }

    /**
     * Returns the activity itself with its concrete type, so callers can use its schedule-specific
     * methods.
     */
    @Override
    public ScheduleReActivity getContext() {
        return this;
    }

    @Override
    public void disMissLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setCanChange(Boolean canChange) {
        changeAccess = canChange;
    }

    /**
     * Reloads the duty data on the team, personal and time pages. The station page reloads only
     * when changeSatation is true, and the edit page never does.
     */
    @Override
    public void onSaveDutySuccess(Boolean changeSatation) {

        if (getFragmentByTag(0) != null) {
            ((ScheduleTeamFragment) getFragmentByTag(0)).reFreshDuty();
        }

        if (getFragmentByTag(2) != null) {
            ((SchedulePersonalFragment) getFragmentByTag(2)).reFreshDuty();
        }
        if (changeSatation == true) {
            if (getFragmentByTag(3) != null) {
                ((ScheduleStationFragment) getFragmentByTag(3)).reFreshDuty();
            }

        }
        if (getFragmentByTag(4) != null) {
            ((ScheduleTimeFragment) getFragmentByTag(4)).reFreshDuty();
        }
    }

    /**
     * Delegates to the adapter, which reloads each live page without the flag passed to loadData.
     */
    @Override
    public void notifyChild() {
        adapter.mNotifyDataSetChanged();
    }

    /**
     * Left empty because the presenter arrives by field injection in onCreateImpl.
     */
    @Override
    public void setPresenter(ScheduleReContract.Presenter presenter) {

    }

    public void changeEdit(boolean b) {

    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setIsManager(boolean isManager) {
        mIsManager = isManager;
    }

    /**
     * Stays false until the presenter calls setIsManager.
     */
    private boolean mIsManager = false;

    public boolean getIsManager() {
        return mIsManager;
    }

    public boolean getChangeAccess() {
        if (changeAccess == null) {
            return false;
        } else {
            return changeAccess;
        }

    }

    /**
     * Calendar.MONTH is passed as-is, zero-based, to DateUtil.getMonthDays, together with the
     * year.
     */
    private void initDate() {

        year = Calendar.getInstance().get(Calendar.YEAR);//当前日期 : 年
        month = Calendar.getInstance().get(Calendar.MONTH);//当前日期 : 月
        days = DateUtil.getMonthDays(year, month);
    }

    /**
     * An inner class, so it reads the activity's colorStateList1, tabTitles, TABLAYOUT_IMAGEVIEW
     * and tagList and calls getFragmentByTag directly.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private final FragmentManager fm;
        private final Context context;

        public MyAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.fm = fm;
            this.context = context;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment with that page's tag is in the
         * manager. Each call builds a new instance, and any position from 4 up gets the time page.
         */
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            android.support.v4.app.Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = ScheduleTeamFragment.instances();
                    break;
                case 1:
                    fragment = ScheduleEditFragment.instance();
                    break;
                case 2:
                    fragment = SchedulePersonalFragment.instance();
                    break;
                case 3:
                    fragment = ScheduleStationFragment.instance();
                    break;
                default:
                    fragment = ScheduleTimeFragment.instance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return LIMIT_COUNT;
        }


        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * The superclass returns the fragment already in the manager, or the one from getItem;
         * recording its tag lets the activity find it later, including a fragment restored by the
         * manager.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            tagList.put(position, tag);
            return fragment;
        }


        /**
         * Requires position 0 to 4 to index tabTitles and the icon array, and colorStateList1 set;
         * initView sets it before building the tabs.
         */
        public View getTablayoutItem(int position) {
            View view = View.inflate(context, R.layout.schedule_tablayout_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_schedule_tablayout);
            textView.setTextColor(colorStateList1);
            textView.setText(tabTitles[position]);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_schedule_tablayout);
            imageView.setImageResource(TABLAYOUT_IMAGEVIEW[position]);
            return view;
        }

        /**
         * Index i counts the manager's fragments, and each value from 0 to 4 selects the page at
         * that position. With three fragments in the manager, only pages 0, 1 and 2 reload;
         * indexes above 4 match no case.
         */
        public void mNotifyDataSetChanged() {
            List<android.support.v4.app.Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    switch (i) {
                        case 0:
                            if (getFragmentByTag(0) != null) {
                                ((ScheduleTeamFragment) getFragmentByTag(0)).loadData(false);
                            }

                            break;
                        case 1:
                            if (getFragmentByTag(1) != null) {
                                ((ScheduleEditFragment) getFragmentByTag(1)).loadData(false);
                            }
                            break;
                        case 2:
                            if (getFragmentByTag(2) != null) {
                                ((SchedulePersonalFragment) getFragmentByTag(2)).loadData(false);
                            }
                            break;
                        case 3:
                            if (getFragmentByTag(3) != null) {
                                ((ScheduleStationFragment) getFragmentByTag(3)).loadData(false);
                            }
                            break;
                        case 4:
                            if (getFragmentByTag(4) != null) {
                                ((ScheduleTimeFragment) getFragmentByTag(4)).loadData(false);
                            }
                            break;
                    }
                }
            }

        }
    }

    /**
     * Null until onCreateImpl has run with a started session.
     */
    public ScheduleReComponent getScheduleReComponent() {
        return scheduleReComponent;
    }

    /**
     * Runs before onCreateImpl needs the component to build the schedule subcomponent.
     */
    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        this.userComponent = userComponent;
    }


    public void setTeamMode(ScheduleTeamMode scheduleTeamMode) {
        this.scheduleTeamMode = scheduleTeamMode;
    }

    public ScheduleTeamMode getTeamMode() {
        return scheduleTeamMode == null ? null : scheduleTeamMode;
    }

    public void setEditMode(ScheduleEditMode editMode) {
        this.editMode = editMode;
    }

    public ScheduleEditMode getEditMode() {
        return editMode;
    }

    public void setIsEdit(Boolean b) {
        isEdit = b;
    }

    public Boolean getIsEdit() {
        return isEdit;
    }

    /**
     * A value of 0 is ignored and the previous day count is kept.
     */
    public void setDays(int days) {
        if (days != 0) {
            this.days = days;
        }
    }

    public void setPersonalMode(SchedulePersonalMode personalMode) {
        this.personalMode = personalMode;
    }

    public SchedulePersonalMode getPersonalMode() {
        return personalMode;
    }

    public void setStationMode(ScheduleStationMode stationMode) {
        this.stationMode = stationMode;
    }

    public ScheduleStationMode getStaionMode() {
        return stationMode;
    }

    public void setTimeMode(ScheduleTimeMode timeMode) {
        this.timeMode = timeMode;
    }

    public ScheduleTimeMode getTimeMode() {
        return timeMode;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Starts at 0, matching the first page that initView selects.
     */
    private int lastPosition;

    /**
     * Leaving the edit page (position 1) always turns edit mode off and tells the edit fragment.
     * lastPosition starts at 0, the first page.
     */
    @Override
    public void onPageSelected(int position) {
        if (lastPosition == 1) {
            if (position != lastPosition) {
                isEdit = false;
                ((ScheduleEditFragment) getFragmentByTag(1)).changeEdit(isEdit);
            }
        }
        lastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This and the other team and company getters go to the injected presenter, so they only work
     * after onCreateImpl has run with a session.
     */
    public long getTeam() {
        return presenter.getTeam();
    }

    public String[] getTeamItems() {
        return presenter.getTeamItems();
    }

    public Map<Long, Team> getTeamMap() {
        return presenter.getTeamMap();
    }

    public List<Team> getTeamList() {
        return presenter.getTeams();
    }

    /**
     * Returns 0 before the pager's first layout has been measured.
     */
    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public long getCompany() {
        return presenter.getCompany();
    }


    public int getDays() {
        return days;
    }

    /**
     * Applies all three values only when every one is non-zero; otherwise nothing changes.
     */
    public void setDays(int days, int month, int year) {
        if (days != 0 && month != 0 && year != 0) {
            this.days = days;
            this.month = month;
            this.year = year;
        }
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
