/*
 * Shows the details of one inspection route: a list of creator info rows, a child station list
 * fragment and a child map fragment, all fed from the route held in the presenter's bean.
 * onViewCreated reads the route and the add flag from the activity intent, then initView builds
 * the list and child fragments, and after that the presenter is asked to load. When the edit
 * screen returns with a refresh flag, the route is replaced and its stations are pushed to the
 * info adapter, the list and the map. The hasChange flag, set on add or after an edit, decides on
 * back press whether InspectionsPlanManager.backManager is called.
 */
package com.jalnolin.application.inspections.pathdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.inspections.addpath.AddPathActivity;
import com.jalnolin.application.inspections.dateplan.DatePlan;
import com.jalnolin.application.inspections.dateplan.DatePlanFragment;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanActivity;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment;
import com.jalnolin.application.inspections.routestationlist.RouteStationListFragment;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.InspectionStationExtend;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;

public class PathDetailsFragment extends MvpLceFragment<NestedScrollView,
        PathDetaisBean, PathDetailsView, PathDetailsPresenter> implements PathDetailsView,
        BaseActivity.BackPressedCallback, DatePlan<PathDetailsComponent> {


    @Nullable
    @BindView(R.id.list_path_creater_info)
    FullListView listPathCreaterInfo;
    @Nullable
    @BindView(R.id.fragment_path_details)
    FrameLayout fragmentPathDetails;
    @Nullable
    @BindView(R.id.fragment_map)
    FrameLayout fragmentMap;
    @Nullable
    @BindView(R.id.tv_edit_inspection_plan)
    TextView tvEditInspectionPlan;

    @Nullable
    @BindView(R.id.linear_layout_foot)
    LinearLayout linearLayoutFoot;
    @Nullable
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Intent extra keys. INSPECTION_ROUTE carries the route parcel both into this screen and back
     * in the edit result; ADD marks that the screen was opened while adding.
     */
    public static final String INSPECTION_ROUTE = "inspection_route";
    public static final String STATION_LIST = "station_list";
    public static final String ADD = "add";

    public static Fragment newInstance() {
        return new PathDetailsFragment();
    }

    private PathDetailsComponent component;
    private CommonAdapter<TempBean> mCreateInfoAdapter;
    private InspectionMapFragment mapFragment;
    private RouteStationListFragment stationListFragment;
    /**
     * True when the screen was opened with ADD set, or after an edit returned need_refresh; only
     * onBackPressed reads it.
     */
    private boolean hasChange = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inspection_path_details_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // initView reads route.stations to build the child fragments, so the route has to be
        // stored on the bean before initView runs.
        presenter.getBean().route = getActivity().getIntent().<InspectionRoute>getParcelableExtra(INSPECTION_ROUTE);
        hasChange = getActivity().getIntent().getBooleanExtra(ADD, false);
        initView();
        loadData(false);
    }

    private void initView() {
        toolbar.setTitle(R.string.inspections_details_title);
        PathDetailsActivity activity = ((PathDetailsActivity) getActivity());
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        fragmentMap.setVisibility(View.VISIBLE);
        // The error and loading views start hidden so the map container shows straight away;
        // loadData then hands control to the presenter.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        // The adapter below is given the bean's routeInfoList as its data, and onActivityResult
        // relies on this when it calls trimCreateList and then notifyDataSetChanged on the same
        // adapter.
        if (presenter.getBean().route != null) {
            presenter.trimCreateList();
        }
        //创建信息列表
        listPathCreaterInfo.setAdapter(mCreateInfoAdapter = new CommonAdapter<TempBean>(getContext(),
                R.layout.inspection_route_details_create_info_item, presenter.getBean().routeInfoList) {
            @Override
            protected void convert(ViewHolder viewHolder, TempBean item, int position) {
                viewHolder.setText(R.id.tv_property_name, item.property);
                viewHolder.setText(R.id.text, item.text);
            }
        });
        // After a configuration change the child fragment manager may already hold the station
        // list, so it is looked up first and created only when missing, with the stations passed
        // under the STATION_ROUTE key.
        stationListFragment = (RouteStationListFragment)
                getChildFragmentManager().findFragmentById(R.id.fragment_path_details);
        if (stationListFragment == null) {
            stationListFragment = new RouteStationListFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("STATION_ROUTE", presenter.getBean().route.stations);
            stationListFragment.setArguments(bundle);
            ActivityUtils.addFragmentToActivity(
                    getChildFragmentManager(), stationListFragment, R.id.fragment_path_details);
        }

        // The map uses the same lookup-or-create pattern, with the same station list plus can_skip
        // set to true.
        mapFragment = (InspectionMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);

        if (mapFragment == null) {
            mapFragment = new InspectionMapFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelableArrayList("STATION_ROUTE", presenter.getBean().route.stations);
            bundle2.putBoolean("can_skip", true);
            mapFragment.setArguments(bundle2);

            ActivityUtils.addFragmentToActivity(
                    getChildFragmentManager(), mapFragment, R.id.fragment_map);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.inspection_path_details_fragment, menu);
        MenuItem item = menu.findItem(R.id.action_edit);
        // The edit action shows only when the bean's editInspection flag is true; setData calls
        // invalidateOptionsMenu, so this runs again once data arrives.
        item.setVisible(presenter.getBean().editInspection);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Opens AddPathActivity in edit mode with the current route; the result comes back to
            // onActivityResult under INSPECTION_EDIT_PATH.
            Intent intent = new Intent(getActivity(), AddPathActivity.class);
            intent.putExtra("rout_details", presenter.getBean().route);
            intent.putExtra("mode", "mode_edit");
            startActivityForResult(intent, RequestCodes.INSPECTION_EDIT_PATH);
        }
        // The superclass result is returned even for the edit item, so this method does not report
        // the selection as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.INSPECTION_EDIT_PATH) {
                // Only an OK result for the edit request with need_refresh true replaces the
                // route; any other result leaves the screen as it was.
                boolean booleanExtra = data.getBooleanExtra("need_refresh", false);
                if (booleanExtra) {
                    hasChange = true;
                    presenter.getBean().route = data.<InspectionRoute>getParcelableExtra(INSPECTION_ROUTE);
                    // If the result carries no route, the bean's route becomes null and the
                    // adapter, list and map are not refreshed.
                    if (presenter.getBean().route != null) {
                        presenter.trimCreateList();
                        mCreateInfoAdapter.notifyDataSetChanged();
                        ArrayList<InspectionStationExtend> stations = presenter.getBean().route.stations;
                        stationListFragment.refresh(stations);
                        mapFragment.refreshData(stations);
                    }

                }
            }
        }
    }


    @Override
    public PathDetailsPresenter createPresenter() {
        // The presenter comes from the hosting PathDetailsActivity's component, which is also kept
        // for getComponent; the cast fails if the host is any other activity type.
        component = ((PathDetailsActivity) getActivity()).getComponent();
        return component.presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }


    @Override
    public void setData(PathDetaisBean data) {
        // The footer holding the edit-plan button is shown only when addInspection is set; this
        // method never hides it again.
        if (data.addInspection) {
            //添加巡检的路径详情
            linearLayoutFoot.setVisibility(View.VISIBLE);
        }
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loaddata(pullToRefresh);
    }


    @Optional
    @OnClick(R.id.tv_edit_inspection_plan)
    void ToEditPlanDetails(View view) {
        //编辑巡检计划
        InspectionPlanDetails details = new InspectionPlanDetails();
        details.route = presenter.getBean().route.id;
        details.route_info = presenter.getBean().route;
        Intent intent = new Intent(getActivity(), EditInspectionPlanActivity.class);
        intent.putExtra("plan_details", details);
        intent.putExtra("come_from", "come_from_pathdetailsfragment");
        intent.putExtra(DatePlanFragment.ADD_MODE, 2);
        startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {
        // backManager is called first only when the route was added or edited; returning false
        // lets the back press continue as normal.
        if (hasChange){
            InspectionsPlanManager.backManager(getActivity());
        }
        return false;
    }

    @Override
    public PathDetailsComponent getComponent() {
        return component;
    }
}
