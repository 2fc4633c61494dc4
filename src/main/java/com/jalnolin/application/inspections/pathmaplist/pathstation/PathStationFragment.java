/*
 * Shows one inspection route as a pager page: its name, its area name, a list of creation details,
 * a nested RouteStationListFragment of its stations, and a row of tabs, one per route in the
 * pager, with its own tab marked. Route, position and count come from the arguments built by
 * newInstance and are read in onViewCreated. nofityData can later replace all three and redraw the
 * page in place. The presenter comes from the parent PathMapListFragment's component, and header
 * taps, tab picks and edit results go to that parent, which must implement CollapsedState and
 * TabSelectLinsenter.
 */
package com.jalnolin.application.inspections.pathmaplist.pathstation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.inspections.addpath.AddPathActivity;
import com.jalnolin.application.inspections.dateplan.DatePlanFragment;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanActivity;
import com.jalnolin.application.inspections.pathmaplist.PathListPagerAdapter;
import com.jalnolin.application.inspections.pathmaplist.PathMapListFragment;
import com.jalnolin.application.inspections.routestationlist.RouteStationListFragment;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

public class PathStationFragment extends MvpFragment<PathStationView, PathStationPresenter> implements PathStationView, PathListPagerAdapter.NotifyFragment {

    @Nullable
    @BindView(R.id.tv_path_name)
    TextView tvPathName;
    @Nullable
    @BindView(R.id.tv_path_area)
    TextView tvPathArea;
    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @Nullable
    @BindView(R.id.fragment_path_details)
    FrameLayout fragmentPathDetails;
    @Nullable
    @BindView(R.id.list_path_creater_info)
    FullListView listPathCreaterInfo;
    @Nullable
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @Nullable
    @BindView(R.id.linear_layout_foot)
    LinearLayout linear_layout_foot;
    @Nullable
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @Nullable
    @BindView(R.id.tv_edit_inspection_plan)
    TextView tvEditInspectionPlan;

    private RouteStationListFragment stationListFragment;
    /**
     * Default empty route; onViewCreated replaces it with the argument, which may be null, and
     * nofityData can replace it again.
     */
    private InspectionRoute route = new InspectionRoute();
    /**
     * This page's index among routeCount routes; the tab at this index is the one shown as
     * selected.
     */
    private int routePosition = 0;
    private int routeCount = 0;
    private CollapsedState collapsedState;
    private CommonAdapter<TempBean> mCreateInfoAdapter;

    public static final String ROUTE_DETAILS = "route_details";
    public static final String ROUTE_POSITION = "route_position";
    public static final String ROUTE_COUNT = "route_count";

    /**
     * Puts the route, its index and the total count into the fragment arguments, which the
     * FragmentManager keeps when it re-creates the fragment.
     */
    public static Fragment newInstance(InspectionRoute route, int position, int count) {
        PathStationFragment pathStationFragment = new PathStationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ROUTE_DETAILS, route);
        bundle.putInt(ROUTE_POSITION, position);
        bundle.putInt(ROUTE_COUNT, count);
        pathStationFragment.setArguments(bundle);
        return pathStationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inspection_path_station, container, false);
    }


    @Override
    public PathStationPresenter createPresenter() {
        // The parent must be a PathMapListFragment whose presenter already exists, because
        // getComponent returns the component saved in its createPresenter.
        return  ((PathMapListFragment)getParentFragment()).getComponent().pathStationComponent(new PathStationModule()).presenter();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        tabLayout.setEnabled(false);
        route = getArguments().getParcelable(ROUTE_DETAILS);
        routePosition = getArguments().getInt(ROUTE_POSITION);
        routeCount = getArguments().getInt(ROUTE_COUNT);
        // A missing route only shows a toast, and the page stays without tabs, station list or
        // details.
        if (route == null) {
            Toast.makeText(getContext(), R.string.data_transfe_exception, Toast.LENGTH_SHORT).show();
        } else {
            tvPathName.setText(route.name);
            tvPathArea.setText(presenter.getDataDictRepository().areaName(route.area));
            // trimCreateList must run before the adapter is built, because the adapter is given
            // presenter.routeInfoList.
            presenter.trimCreateList(route);
            listPathCreaterInfo.setAdapter(mCreateInfoAdapter=new CommonAdapter<TempBean>(getContext(), R.layout.inspection_route_details_create_info_item, presenter.routeInfoList) {
                @Override
                protected void convert(ViewHolder viewHolder, TempBean item, int position) {
                    viewHolder.setText(R.id.tv_property_name, item.property);
                    viewHolder.setText(R.id.text, item.text);
                }
            });
            stationListFragment = new RouteStationListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("STATION_ROUTE", route.stations);
            stationListFragment.setArguments(bundle);
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(), stationListFragment, R.id.fragment_path_details);

            // one tab per route in the pager
            for (int i = 0; i < routeCount; i++) {
                // Each tab gets its own inflated custom view, so resetTablayout can set the
                // selected state of each tab separately.
                View tabView = View.inflate(getContext(), R.layout.item_inspection_path_station_tab, null);
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));

            }
            // The listener is attached after the tabs are added, so TabLayout's automatic
            // selection of the first added tab does not call the parent.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Picking another route's tab asks the parent to switch pages, while this page
                    // re-marks its own index, so its tab row keeps highlighting its own route.
                    int position = tab.getPosition();
                    resetTablayout();
                    if (routePosition != position) {
                        ((TabSelectLinsenter) getParentFragment()).tabSelectListener(position);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // On page 2 the TabLayout's own selection can still be tab 0, so tapping tab 0
                    // arrives as a reselect; it is handled like a selection.
                    int position = tab.getPosition();

                    if (routePosition != position) {
                        ((TabSelectLinsenter) getParentFragment()).tabSelectListener(position);
                        resetTablayout();
                    }
                }
            });
            resetTablayout();
            presenter.start();
        }
    }

    /**
     * Marks only the custom view at routePosition; with routeCount 3 and routePosition 1, tabs 0
     * and 2 are cleared and tab 1 is set. TabLayout's own selected tab is not changed.
     */
    public void resetTablayout() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (routePosition == i)
                tabLayout.getTabAt(i).getCustomView().setSelected(true);
            else tabLayout.getTabAt(i).getCustomView().setSelected(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Optional
    @OnClick(R.id.tv_edit_inspection_plan)
    void clickAddPlan(View view) {
        // Opens the plan editor in add mode 2; the plan details carry both the route id and the
        // full route object.
        InspectionPlanDetails planDetails = new InspectionPlanDetails();
        planDetails.route = route.id;
        planDetails.route_info = route;
        Intent intent = new Intent(getActivity(), EditInspectionPlanActivity.class);
        intent.putExtra("plan_details", planDetails);
        intent.putExtra("come_from", "come_from_pathdetailsfragment");
        intent.putExtra(DatePlanFragment.ADD_MODE, 2);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.tv_edit)
    void clickEditPlan(View view) {
        Intent intent = new Intent(getActivity(), AddPathActivity.class);
        intent.putExtra("rout_details", route);
        intent.putExtra("mode", "mode_edit");
        // Started from the parent fragment so the result reaches
        // PathMapListFragment.onActivityResult, which matches INSPECTION_EDIT_PATH and stores the
        // edited route.
        getParentFragment().startActivityForResult(intent, RequestCodes.INSPECTION_EDIT_PATH);

    }

    /**
     * Tapping the header asks the parent to step the sliding panel to its next state.
     */
    @Optional
    @OnClick(R.id.ll_head)
    void clickHead(View view) {
        ((CollapsedState) getParentFragment()).setCollapsedState();
    }

    @Override
    public void showCreater(boolean hasAddInspection, Boolean hashEditInspection) {
        // The footer shows when either action is allowed; with adding allowed and editing not, the
        // footer is visible with only the add-plan button.
        linear_layout_foot.setVisibility(hashEditInspection || hasAddInspection ? View.VISIBLE : View.GONE);
        tvEdit.setVisibility(hashEditInspection ? View.VISIBLE : View.GONE);
        tvEditInspectionPlan.setVisibility(!hasAddInspection ? View.GONE : View.VISIBLE);
    }

    @Override
    public void nofityData(InspectionRoute data, int position, int count) {
        route = data;
        routePosition = position;
        routeCount = count;
        // The details list is refilled before the adapter is notified, so the list shows the new
        // route's details.
        presenter.trimCreateList(route);
        mCreateInfoAdapter.notifyDataSetChanged();
        tvPathName.setText(route.name);
        tvPathArea.setText(presenter.getDataDictRepository().areaName(route.area));
        stationListFragment.refresh(route.stations);
        // Tabs are rebuilt only when the route count changed, and they are added with selection
        // off so the rebuild does not call the parent.
        if (tabLayout.getTabCount() != routeCount) {
            tabLayout.removeAllTabs();
            for (int i = 0; i < routeCount; i++) {
                View tabView = View.inflate(getContext(), R.layout.item_inspection_path_station_tab, null);
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabView), false);
            }
        }
        resetTablayout();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Implemented by the parent fragment, which steps the sliding panel on each header tap.
     */
    public interface CollapsedState {
        void setCollapsedState();
    }

    /**
     * Implemented by the parent fragment, which moves the pager to the picked route.
     */
    public interface TabSelectLinsenter {
        void tabSelectListener(int position);
    }
}
