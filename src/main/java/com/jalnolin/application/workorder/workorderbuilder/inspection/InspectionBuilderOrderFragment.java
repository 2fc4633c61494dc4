/*
 * Screen for building an inspection work order, driven by a strategy object chosen once the view
 * exists. onViewCreatedOrder picks EditView, AddView or AddViewNoData from the edit flag, the
 * order's task type or the "create_mode" intent extra, then calls its initView. Later loadData
 * calls are forwarded to that same object. In the no-data add mode, tapping the record item opens
 * InspectionSeleteActivity. Its result fills planId, routeId, date and the order text, then asks
 * the presenter for route details. Those details arrive through setRouteDetails, which refreshes
 * the child date-plan and station-list fragments created by the add strategies. The fragment and
 * its strategies share state through mContainer.workOrder and these fields.
 */
package com.jalnolin.application.workorder.workorderbuilder.inspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.inspections.dateplan.DatePlan;
import com.jalnolin.application.inspections.dateplan.DatePlanFragment;
import com.jalnolin.application.inspections.routestationlist.RouteStationListFragment;
import com.jalnolin.application.workorder.inspectionselect.InspectionSeleteActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuildStatus;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderComponent;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.application.workorder.workorderdetails.InspectionStationAdapter;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.InspectionPlanDate;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.InspectionStationRecordEx;
import com.jalnolin.common.model.ProDate;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.listView.FullListView;

import java.util.ArrayList;
import java.util.List;

public class InspectionBuilderOrderFragment extends WorkOrderBuilderFragment<InspectionBuilderContainer, InspectionBuilderOrderView, InspectionBuilderOrderPresenter> implements InspectionBuilderOrderView, DatePlan {
    /**
     * Optional bindings, so these fields stay null when the inflated layout lacks the matching
     * view.
     */
    @BindView(R.id.tv_inspection_record)
    @Nullable
    TextItemViewLeft tv_inspection_record;
    @BindView(R.id.linear_layout_inspection_station)
    @Nullable
    LinearLayout linear_layout_inspection_station;
    @BindView(R.id.list_inspection_station)
    @Nullable
    FullListView list_inspection_station;

    /**
     * Child fragments are created or recovered only by the two add strategies; EditView leaves
     * both unset.
     */
    private RouteStationListFragment stationListFragment;
    private DatePlanFragment datePlanFragment;
    /**
     * Set in createPresenter and returned by getComponent, so it stays null until the presenter
     * has been created.
     */
    private WorkOrderBuilderComponent component;
    /**
     * Plan, route and date chosen in the selection activity, or the plan id from the intent in
     * AddView; any missing extra gives -1.
     */
    private int planId, routeId, date;
    /**
     * Common type for the three per-mode strategies: initView sets up widgets once, and loadData
     * starts the presenter request for that mode.
     */
    interface InspectionBuildStatus extends WorkOrderBuildStatus {
    }

    private InspectionBuildStatus viewControl;
    @Override
    protected void onViewCreatedOrder(View v, Bundle savedInstanceState) {
        final Intent intent = getActivity().getIntent();
        // In edit mode the existing order's task_type picks the strategy; otherwise the
        // "create_mode" extra does, defaulting to -1 when absent.
        if (mEdit){
            switch (mContainer.workOrder.task_type) {
                case 6:
                    viewControl = new EditView();
                    break;
            }
        } else {
            switch (intent.getIntExtra("create_mode", -1)) {
                case 10:
                    viewControl = new AddView();
                    break;
                case 11:
                    viewControl = new AddViewNoData();
                    break;
            }
        }
        // Runs after the switch so the chosen mode decides widget visibility and child fragments
        // before any data loads.
        viewControl.initView();
    }

    @Override
    public InspectionBuilderOrderPresenter createPresenter() {
        // Presenter comes from the hosting activity's component, so this fragment must be attached
        // to a WorkOrderBuilderActivity.
        component = WorkOrderBuilderActivity.getActivity(getActivity()).getComponent();
        return component.inspectionBuilderOrderPresenter();
    }

    @Override
    protected void setChildData() {
        // The disposal section is shown only when editing an existing order.
        if (mEdit) {
            linear_layout_trouble_dispose.setVisibility(View.VISIBLE);
        } else {
            linear_layout_trouble_dispose.setVisibility(View.GONE);
        }
        tv_inspection_record.setVisibility(View.VISIBLE);
        // Null or empty content leaves whatever text the record item already shows.
        if (mContainer.workOrder.task_content != null && !mContainer.workOrder.task_content.isEmpty()) {
            tv_inspection_record.setText(mContainer.workOrder.task_content);
        }
        // Station list is refreshed only when plan details have already been loaded into the
        // container.
        if (mContainer.planDetails != null) {
            stationListFragment.refresh(mContainer.planDetails.getStations());
        }
    }

    @Optional
    @OnClick(R.id.tv_inspection_record)
    void selectInspectionRecordView(View v) {
        // Selection is ignored in edit mode even if a click reaches here; the strategies also
        // disable the item in edit and AddView modes.
        if (!mEdit) {
            Intent intent = new Intent(getActivity(), InspectionSeleteActivity.class);
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_SELECT_INSPECTION_WORK_ORDER);
        }

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        viewControl.loadData();
    }

    @Override
    protected void clickTeamWithEnable() {

    }

    @Override
    protected void onClickDisposeIdea() {

        // Shows the container's disposal options in a list dialog. A pick stores its id as the
        // order's proc_option, shows its name, and enables saving.
        Rx.listDialog(getContext(), "处理意见", mContainer.disposeIdeaList).subscribe(new SimpleSubscriber<DialogItem>(getClass()) {
            @Override
            public void onNext(DialogItem idea) {
                mContainer.workOrder.proc_option = (int) idea.id;
                tv_dispose_idea.setText(idea.name);
                tvSave.setEnabled(true);
            }
        });

    }

    @Override
    protected boolean onClickSaveView() {
        // Always returns false here, with no save work done in this fragment.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed selection leaves the current plan, route, date and text unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (RequestCodes.REQUEST_CODE_SELECT_INSPECTION_WORK_ORDER == requestCode) {
                planId = data.getIntExtra("plan_id", -1);
                routeId = data.getIntExtra("route_id", -1);
                date = data.getIntExtra("date", -1);
                // Order text is a formatted string resource filled with the chosen route's name,
                // and is shown on the record item.
                mContainer.workOrder.task_content = getString(R.string.inspection_work_order_content, data.getStringExtra("route_name"));
                tv_inspection_record.setText(mContainer.workOrder.task_content);
                // Uses the just-stored plan and route ids; setRouteDetails is the view callback
                // that takes route data.
                presenter.loadRouteDatails(planId, routeId);
                // Submit becomes available only if a handler username is already set;
                // proc_username must be non-null here because length() is called on it.
                if (mContainer.workOrder.proc_username.length() > 0) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }

            }
        }
    }


    @Override
    public void addNewRecord() {
    }

    @Override
    public WorkOrderBuilderComponent getComponent() {
        return component;
    }

    @Override
    public List<InspectionPlanDate> getPlanDate() {
        return datePlanFragment.getDatePlanList();
    }

    @Override
    public List<ProDate> getProData() {
        return datePlanFragment.getProData();
    }

    @Override
    public void setRouteDetails(InspectionRoute inspectionRoute) {
        // Relies on datePlanFragment from an add strategy, and on planId and date from the latest
        // selection.
        datePlanFragment.freshPlanDate(planId, date);
        stationListFragment.refresh(inspectionRoute.stations);
        // Reveals the frames that AddViewNoData hides until a route has been chosen.
        frame_date_calendar.setVisibility(View.VISIBLE);
        frame_station_list.setVisibility(View.VISIBLE);
    }

    /**
     * Edit strategy for task type 6: the record item is read-only, and station records come from
     * the "inspection_station_record" intent extra instead of the date and station child
     * fragments.
     */
    private class EditView implements InspectionBuildStatus {

        @Override
        public void initView() {

            tv_inspection_record.setShowArrow(false);
            tv_inspection_record.setEnabled(false);
            tvSubmit.setEnabled(true);
            tv_dispose_idea.setVisibility(View.VISIBLE);
           ArrayList<InspectionStationRecordEx> mStationRecord = getActivity().getIntent()
                    .getParcelableArrayListExtra("inspection_station_record");
            InspectionStationAdapter inspectionStationAdapter = new InspectionStationAdapter(InspectionBuilderOrderFragment.this,R.layout.item_work_order_details_inspection_station,mStationRecord);
            // Passes false to the adapter's finish status for these editable station records.
            inspectionStationAdapter.setFinishStatus(false);
            list_inspection_station.setAdapter(inspectionStationAdapter);

            linear_layout_inspection_station.setVisibility(View.VISIBLE);
            frame_date_calendar.setVisibility(View.GONE);
            frame_station_list.setVisibility(View.GONE);
            linear_layout_record.setVisibility(View.GONE);
        }

        @Override
        public void loadData() {
            // Requests processing options for the same task type 6 that selected this strategy.
            presenter.procOptions(6);
        }
    }
    /**
     * Add strategy for create_mode 11: no plan is given, so the user must pick an inspection
     * record first, and submit stays disabled until a selection with a handler arrives.
     */
    private class AddViewNoData implements InspectionBuildStatus{

        @Override
        public void initView() {
            tv_delete.setVisibility(View.GONE);
            tvSubmit.setEnabled(false);
            tv_dispose_idea.setVisibility(View.VISIBLE);
            // Reuses a child fragment already in the container, for example after recreation, so
            // it is not added twice; only a newly created one receives these arguments.
            datePlanFragment = (DatePlanFragment) getChildFragmentManager().findFragmentById(R.id.frame_date_calendar);
            Bundle argument_date = new Bundle();
            argument_date.putInt(DatePlanFragment.ADD_MODE, 4);
            if (datePlanFragment == null) {
                datePlanFragment = (DatePlanFragment) DatePlanFragment.newInstance(argument_date);
                ActivityUtils.addFragmentToActivity(getChildFragmentManager(), datePlanFragment, R.id.frame_date_calendar);
            }
            stationListFragment = (RouteStationListFragment) getChildFragmentManager().findFragmentById(R.id.frame_station_list);
            if (stationListFragment == null) {
                stationListFragment = new RouteStationListFragment();
                Bundle argument_station_list = new Bundle();
                stationListFragment.setArguments(argument_station_list);
                ActivityUtils.addFragmentToActivity(getChildFragmentManager(), stationListFragment, R.id.frame_station_list);
            }
            // Both frames stay hidden until setRouteDetails shows them.
            frame_date_calendar.setVisibility(View.GONE);
            frame_station_list.setVisibility(View.GONE);
            linear_layout_record.setVisibility(View.GONE);
            tv_inspection_record.setShowArrow(true);
            tv_inspection_record.setEnabled(true);
        }

        @Override
        public void loadData() {
            presenter.loadWithNoData();
        }
    }
    /**
     * Add strategy for create_mode 10: plan id and date come from the intent, so the date and
     * station frames show at once and the record picker is disabled.
     */
    private class AddView implements InspectionBuildStatus {

        @Override
        public void initView() {
            tv_delete.setVisibility(View.GONE);
            tvSubmit.setEnabled(true);
            tv_dispose_idea.setVisibility(View.VISIBLE);
            planId = getActivity().getIntent().getIntExtra("inspection_details", -1);
            // Same reuse-or-create rule as AddViewNoData, but the arguments also carry the
            // intent's date and plan id.
            datePlanFragment = (DatePlanFragment) getChildFragmentManager().findFragmentById(R.id.frame_date_calendar);
            Bundle argument_date = new Bundle();
            argument_date.putInt("date", getActivity().getIntent().getIntExtra("date", -1));
            argument_date.putInt("plan_id", planId);
            argument_date.putInt(DatePlanFragment.ADD_MODE, 4);
            if (datePlanFragment == null) {
                datePlanFragment = (DatePlanFragment) DatePlanFragment.newInstance(argument_date);
                ActivityUtils.addFragmentToActivity(getChildFragmentManager(), datePlanFragment, R.id.frame_date_calendar);
            }
            stationListFragment = (RouteStationListFragment) getChildFragmentManager().findFragmentById(R.id.frame_station_list);
            if (stationListFragment == null) {
                stationListFragment = new RouteStationListFragment();
                Bundle argument_station_list = new Bundle();
                stationListFragment.setArguments(argument_station_list);
                ActivityUtils.addFragmentToActivity(getChildFragmentManager(), stationListFragment, R.id.frame_station_list);
            }
            frame_date_calendar.setVisibility(View.VISIBLE);
            frame_station_list.setVisibility(View.VISIBLE);
            linear_layout_record.setVisibility(View.GONE);
            tv_inspection_record.setShowArrow(false);
            tv_inspection_record.setEnabled(false);
        }

        @Override
        public void loadData() {
            // Loads the plan whose id was read from the "inspection_details" extra in initView, or
            // -1 if that extra was absent.
            presenter.loaddata(planId);
        }
    }

}
