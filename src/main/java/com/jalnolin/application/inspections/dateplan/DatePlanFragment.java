/*
 * Fragment showing one month as a seven-column calendar grid for inspection plans, routes and work
 * orders, driven by DatePlanPresenter. The ADD_MODE argument picks a mode in onViewCreated, which
 * builds the adapter, hides the month arrows where browsing is not allowed, and may start a load
 * for a plan or the current time. The presenter answers through setData and setDate, while the
 * Calendar field holds the month on screen and is moved by the arrows and by freshData. Parent
 * screens read the result back as epoch seconds through getScheduleDate, getData and
 * getDatePlanList. Bundle values "date" and the freshData times are in seconds and are multiplied
 * by 1000 wherever the Calendar needs milliseconds.
 */
package com.jalnolin.application.inspections.dateplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanComponent;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanFragment;
import com.jalnolin.application.inspections.pathdetails.PathDetailsComponent;
import com.jalnolin.application.inspections.pathdetails.PathDetailsFragment;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsComponent;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsFragment;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderComponent;
import com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderFragment;
import com.jalnolin.common.model.InspectionPlanDate;
import com.jalnolin.common.model.ProDate;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.DividerGridItemDecorations;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class DatePlanFragment extends MvpFragment<DatePlanView, DatePlanPresenter> implements DatePlanView {
    private final Logger mLogger = Logger.getLogger(DatePlanFragment.class);
    /**
     * Bundle key under which the display mode is passed; a missing value means MODDE_SHOW.
     */
    public static String ADD_MODE = "edit_mode";
    //修改或者删除计划时
    public static final int MODDE_EDIT = 1;
    // 添加计划时
    public static final int MODDE_ADD = 2;
    // 查看计划时
    public static final int MODDE_SHOW = 3;
    // 添加工单时
    public static final int MODDE_CREATE = 4;

    // 编辑工单
    public static final int MODE_ORDER_EDIT = 5;
    // 添加工单
    public static final int MODE_ORDER_ADD = 6;

    /**
     * Current mode, one of the MODDE_ and MODE_ORDER_ constants.
     */
    int isAdd = MODDE_SHOW;
    /**
     * Month being shown; setDataText, getData and getScheduleDate read it, and the arrows, setDate
     * and freshData change it.
     */
    private Calendar calendar;
    private DatePlanRecyleAdapter mAdapter;
    /**
     * Stays 0 unless a mode or freshPlanDate sets it; getCalendarData only loads by plan when it
     * is above 0.
     */
    private int planId = 0;
    /**
     * Set only by freshData; once above 0, month changes load by route instead of by plan.
     */
    private int routeId = 0;
    /**
     * Start time in epoch seconds, taken from the "date" argument or from now.
     */
    private int date;
    @Nullable
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @Nullable
    @BindView(R.id.iv_right)
    ImageView mIvArrowRight;
    @Nullable
    @BindView(R.id.iv_left)
    ImageView mIvArrowLeft;
    @Nullable
    @BindView(R.id.loadingView)
    ProgressBar mLoadingView;
    @Nullable
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new DatePlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inspection_date_plan, container, false);
    }

    @Override
    public DatePlanPresenter createPresenter() {
        // The parent fragment must implement DatePlan, since the cast runs before any type check.
        DatePlan parentFragment = (DatePlan) getParentFragment();
        Object component = parentFragment.getComponent();
        // The type of the parent's component decides which parent fragment class to cast to, so
        // each parent's component has to build its own date-plan subcomponent.
        if (component instanceof EditInspectionPlanComponent) {// 编辑巡检计划
            return ((EditInspectionPlanFragment) getParentFragment()).getComponent().datePlanComponent(new DatePlanModule()).presenter();
        } else if (component instanceof InspectionPlanDetailsComponent) {// 查看计划
            return ((InspectionPlanDetailsFragment) getParentFragment()).getComponent().datePlanComponent(new DatePlanModule()).presenter();
        } else if (component instanceof PathDetailsComponent) {// 查看路径
            return ((PathDetailsFragment) getParentFragment()).getComponent().datePlanComponent(new DatePlanModule()).presenter();
        } else if (component instanceof WorkOrderBuilderComponent) { // 创建工单
            return ((InspectionBuilderOrderFragment) getParentFragment()).getComponent().datePlanComponent(new DatePlanModule()).presenter();
        }
        // Reached when the component matches none of the four types.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        calendar = Calendar.getInstance();
        // Seven columns give one week per grid row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerGridItemDecorations(getContext(), 7));
        // Read after the RecyclerView is set up, because every case below installs an adapter on
        // it.
        isAdd = getArguments().getInt(ADD_MODE, MODDE_SHOW);
        showLoading();
        switch (isAdd) {
            // Edit mode keeps day selection enabled, the last adapter argument, and loads the
            // plan's days for the "date" argument's month.
            case  MODDE_EDIT:
                planId = getArguments().getInt("plan_id", -1);
                mAdapter = new DatePlanRecyleAdapter(getArguments().getLong("id", -1), planId, getActivity(), true);
                mRecyclerView.setAdapter(mAdapter);
                getRout();
                break;
            // Add mode has no plan yet, so the adapter gets planId 0 and the presenter starts from
            // the current time.
            case MODDE_ADD:
                mAdapter = new DatePlanRecyleAdapter(getArguments().getLong("id", -1), planId, getActivity(), true);
                mRecyclerView.setAdapter(mAdapter);
                calendar = Calendar.getInstance();
                presenter.start(calendar.getTimeInMillis());
                break;
            // Show mode turns selection off and hides the arrows; no load is started in this
            // method.
            case MODDE_SHOW:
                mIvArrowLeft.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                planId = getArguments().getInt("plan_id", -1);
                mAdapter = new DatePlanRecyleAdapter(getArguments().getLong("id", -1), planId, getActivity(), false);
                mRecyclerView.setAdapter(mAdapter);
                break;
            // Work order creation shows a fixed month, so the arrows are hidden and the adapter is
            // put into work order mode with the child fragment manager.
            case MODDE_CREATE:
                mIvArrowLeft.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                planId = getArguments().getInt("plan_id", -1);
                mAdapter = new DatePlanRecyleAdapter(getArguments().getLong("id", -1), planId, getActivity(), false);
                mAdapter.setIsCreateWorkOrder(true, getChildFragmentManager());
                mRecyclerView.setAdapter(mAdapter);
                getRout();
                break;
            case MODE_ORDER_EDIT:
                mIvArrowLeft.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                planId = getArguments().getInt("plan_id", -1);
                mAdapter = new DatePlanRecyleAdapter(getArguments().getLong("id", -1), planId, getActivity(), false);
                mAdapter.setIsCreateWorkOrder(true, getChildFragmentManager());
                mRecyclerView.setAdapter(mAdapter);
                // The date is passed as 0 here, unlike getRout which passes a time in seconds.
                presenter.loaddate(planId, 0);
                break;
            case MODE_ORDER_ADD:
                mIvArrowLeft.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                mAdapter = new DatePlanRecyleAdapter(getArguments().getLong("id", -1), planId, getActivity(), false);
                mAdapter.setIsCreateWorkOrder(true, getChildFragmentManager());
                mRecyclerView.setAdapter(mAdapter);

        }
        // Runs for every mode, so the header shows the calendar's month before any data arrives.
        setDataText();
    }

    private void getRout() {
        // A missing "date" argument reads as 0, which the check below treats as no date and
        // replaces with now.
        date = getArguments().getInt("date");
        if (date < 1) {
            calendar = Calendar.getInstance();
            date = (int) (calendar.getTimeInMillis() / 1000);
        } else {
            calendar = Calendar.getInstance();
            // The seconds value is multiplied by a long 1000 so the product is computed in long
            // and does not wrap past int range.
            calendar.setTimeInMillis(date * 1000l);
        }
        presenter.loaddate(planId, date);
    }

    private void setDataText() {
        // Calendar.MONTH counts from 0, so 1 is added before display: MONTH 0 is shown as month 1.
        mTvDate.setText(String.format(Locale.US, getString(R.string.year_and_month), calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1)));
    }

    private void showLoading() {
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        // The spinner starts shifted down and slides up into place while fading to full opacity.
        mLoadingView.setTranslationY(getResources().getDimension(R.dimen.translation));
        mLoadingView.animate().alpha(1.0f).translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator());
    }

    public ArrayList<Integer> getScheduleDate() {
        // Selected days come back from the adapter as day-of-month numbers in the displayed month.
        List<Integer> dateList = mAdapter.getSelectData();
        ArrayList<Integer> selectData = new ArrayList<>();
        for (Integer item : dateList) {
            // Each day is set to 00:00:01 of the shown year and month and turned into epoch
            // seconds, so day 15 gives the seconds for the 15th at one second past midnight. This
            // also leaves the calendar on the last selected day.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), item, 0, 0, 1);
            selectData.add((int) (calendar.getTimeInMillis() / 1000));
        }
        return selectData;
    }

    @Override
    public void setData(int lastPosition, int nextPostion, List<Integer> dateNumberList, String[] headArray) {
        // The shared calendar is passed so the adapter lays out the same month as the header.
        mAdapter.setData(calendar, lastPosition, nextPostion, dateNumberList, headArray);
        animate();
    }

    private void animate() {
        // Swaps the spinner for the grid and slides the grid up while fading it in.
        mLoadingView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setTranslationY(getResources().getDimension(R.dimen.translation_bottom));
        mRecyclerView.setAlpha(0.0f);
        mRecyclerView.animate().setDuration(400).translationY(0).alpha(1.0f).setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public void setData(int lastPosition, int nextPostion, List<Integer> dateNumberList, String[] headArray, List<InspectionPlanDate> planDateList) {
        mAdapter.setData(calendar, lastPosition, nextPostion, dateNumberList, headArray, planDateList);
        animate();
    }

    @Override
    public void setDate(final int year, final int month) {
        // Posted to the date view so the change runs on the UI thread after work already queued
        // there.
        mTvDate.post(new Runnable() {
            @Override
            public void run() {
                // The month argument counts from 1 while Calendar counts from 0, hence month - 1;
                // the day is reset to the 1st.
                calendar.set(year, month - 1, 1);
                mTvDate.setText(getString(R.string.year_and_month, year, month));
            }
        });
    }

    @Optional
    @OnClick(R.id.iv_left)
    void clickIvLeft(View v) {
        // With days selected, changing month clears them, so the user must confirm first and only
        // a true answer moves the month.
        if (!mAdapter.getSelectData().isEmpty()) {
            Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.clear_date), getString(R.string.cancel), getString(R.string.sure))
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // Adding -1 to MONTH rolls the year too, so the month before
                                // January is December of the prior year.
                                calendar.add(Calendar.MONTH, -1);
                                getCalendarData();
                                setDataText();
                            }
                        }
                    });
        } else {
            calendar.add(Calendar.MONTH, -1);
            getCalendarData();
            setDataText();
        }
    }

    private void getCalendarData() {
        // A route id takes priority over a plan id; with neither above 0, only the header changes
        // and nothing is loaded.
        if (routeId > 0) {
            presenter.loaddateByRoutId(routeId, (int) (calendar.getTimeInMillis() / 1000l));
        } else if (planId > 0) {
            presenter.loaddateByPlanId(planId, (int) (calendar.getTimeInMillis() / 1000l));
        }
    }

    @Optional
    @OnClick(R.id.iv_right)
    void clickIvRight(View v) {
        if (!mAdapter.getSelectData().isEmpty()) {
            Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.clear_date), getString(R.string.cancel), getString(R.string.sure))
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                calendar.add(Calendar.MONTH, 1);
                                getCalendarData();
                                setDataText();
                            }
                        }
                    });
        } else {
            calendar.add(Calendar.MONTH, 1);
            getCalendarData();
            setDataText();
        }
    }

    /**
     * time is in seconds and is a long, so time * 1000 is computed in long before it reaches the
     * Calendar.
     */
    public void freshData(long time, int routeId) {
        this.routeId = routeId;
        calendar.setTimeInMillis(time * 1000);
        setDataText();
        presenter.loaddateByRoutId(routeId, (int) (calendar.getTimeInMillis() / 1000l));
    }

    /**
     * Reloads the route for the month already shown without moving the calendar.
     */
    public void freshData(int routeId) {
        this.routeId = routeId;
        presenter.loaddateByRoutId(routeId, (int) (calendar.getTimeInMillis() / 1000l));
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public ArrayList<InspectionPlanDate> getDatePlanList() {
        // The list is taken from the presenter by plan id, not from the adapter.
        return presenter.getArrayDateList(planId);
    }

    public int getData() {
        // The shown calendar time in epoch seconds, cast to int.
        return (int) (calendar.getTimeInMillis() / 1000l);
    }

    public List<ProDate> getProData() {
        return mAdapter.getProData();
    }

    /**
     * Keeps the fragment and adapter on the same plan id before asking the presenter for that
     * plan's days.
     */
    public void freshPlanDate(int plan_id, int date) {
        planId = plan_id;
        mAdapter.setPlanId(plan_id);
        presenter.loaddate(plan_id, date);
    }
}
