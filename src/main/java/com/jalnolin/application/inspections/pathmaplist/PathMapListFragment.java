/*
 * Shows a station map above a sliding-up panel whose content is a ViewPager of route pages. On
 * view creation it takes a Container from the presenter, adds an InspectionMapFragment seeded with
 * the current item's stations, and asks the presenter to load. setData then builds a
 * PathListPagerAdapter, selects the stored position and refreshes the map with that route's
 * stations. Page changes, tab picks from child pages, edit results and map taps all work through
 * the shared mContainer and mapFragment, so the map follows the selected route. hasChange records
 * whether a route was edited, and the presenter load and onBackPressed both read it.
 */
package com.jalnolin.application.inspections.pathmaplist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.inspectionsplan.RefreshChildFragment;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationFragment;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.InspectionStationExtend;
import com.jalnolin.common.utils.ActivityUtils;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

public class PathMapListFragment
        extends MvpLceFragment<SlidingUpPanelLayout, Container, PathMapListView, PathMapListPresenter>
        implements PathMapListView, PathStationFragment.CollapsedState, PathStationFragment.TabSelectLinsenter, ViewPager.OnPageChangeListener, InspectionMapFragment.SingleClickListener, BaseActivity.BackPressedCallback, RefreshChildFragment {
    @Nullable
    @BindView(R.id.fragment_map_path_details)
    FrameLayout fragment_map;
    private PathMapListComponent component;
    private InspectionMapFragment mapFragment;
    private Container mContainer;
    List<String> listurl;
    @Nullable
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Becomes true once refreshItem stores an edited route; it is passed to every later presenter
     * load and checked on back press.
     */
    private boolean hasChange;
    private boolean HAS_SKP;

    public static final String INSPECTION_ROUTE_LIST = "inspection_route_list";
    public static final String INSPECTION_ROUTE_POSITION = "inspection_route_position";

    public static Fragment newInstance() {
        return new PathMapListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inspection_path_map_list, container, false);
    }

    @Override
    public PathMapListPresenter createPresenter() {
        // The hosting activity must be an InspectionsPlanManager. The component is kept so that
        // child PathStationFragments can build their presenters from it through getComponent.
        component = ((InspectionsPlanManager) getActivity()).getComponent().pathMapListComponent();
        return component.presenter();
    }

    public PathMapListComponent getComponent() {
        return component;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The container must be fetched before initView, which reads its itemData here and its
        // position and route list later in setData.
        mContainer = presenter.getmContainer();
        initView();
    }

    private void initView() {
        fragment_map.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        mapFragment = new InspectionMapFragment();
        Bundle bundle2 = new Bundle();
        // When no item is selected yet, the map starts without station arguments and gets its
        // stations later from setData.
        if (mContainer.itemData != null) {
            bundle2.putParcelableArrayList("STATION_ROUTE", mContainer.itemData.stations);
        }
        bundle2.putBoolean("can_skip", false);
        mapFragment.setArguments(bundle2);
        ActivityUtils.addFragmentToActivity(getChildFragmentManager(), mapFragment, R.id.fragment_map_path_details);
        // Tapping the faded area collapses the panel only when it is anchored; in any other state
        // the tap is ignored.
        contentView.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (contentView.getPanelState()){
                    case ANCHORED:
                        contentView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        break;
                }
            }
        });

        mViewPager.addOnPageChangeListener(this);
        // Loading starts only after the map fragment has been added, because setData and
        // onPageSelected call mapFragment.refreshData.
        loadData(false);

    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public boolean getCanAddInspection() {
        return mContainer.addInspection;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void setData(Container data) {
        // An empty route list tells the activity that no path exists and leaves the pager without
        // an adapter.
        if (data.routeList.isEmpty()) {
            ((InspectionsPlanManager) getActivity()).setEXIST_PAHT(false);
        } else {
            ((InspectionsPlanManager) getActivity()).setEXIST_PAHT(true);
            //填充主体
            PathListPagerAdapter adapter = new PathListPagerAdapter(mContainer.routeList, getChildFragmentManager());
            mViewPager.setAdapter(adapter);
            adapter.setData( data.routeList);
            mViewPager.invalidate();
            // ViewPager clamps an out-of-range item into range, so the pager's current item is
            // read back below instead of reusing mContainer.position.
            mViewPager.setCurrentItem(mContainer.position);

            //填充地图
            mContainer.setPositionAndItemData(mViewPager.getCurrentItem());
            ArrayList<InspectionStationExtend> stations = mContainer.itemData.stations;
            mapFragment.refreshData(stations);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loaddata(hasChange, pullToRefresh);

    }

    @Override
    public void setCollapsedState() {
        // Each tap on a page header steps the panel COLLAPSED to ANCHORED to EXPANDED and back to
        // COLLAPSED; other panel states are left unchanged.
        switch (contentView.getPanelState()) {
            case COLLAPSED:
                contentView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                break;
            case ANCHORED:
                contentView.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case EXPANDED:
                contentView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
        }
    }


    @Override
    public void tabSelectListener(int position) {
        // Called by a child page when one of its tabs is picked; changing the pager item then
        // triggers onPageSelected, which updates the map.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the map in step with the route the user swiped to, looking the route up in the
        // container by position.
        mapFragment.refreshData(mContainer.getItemData(position).stations);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void singleClick() {
        // A single tap on the map only lifts a collapsed panel to anchored.
        switch (contentView.getPanelState()){
            case COLLAPSED:
                contentView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                break;
        }
    }

    public void refreshItem(InspectionRoute routeData) {
        // Marks the data as changed, then writes the edited route into both the container's
        // current item and the route list slot of the current page, so later page switches read
        // the new version.
        hasChange = true;
        mContainer.itemData = routeData;
        mContainer.routeList.set(mViewPager.getCurrentItem(), routeData);
        ((PathListPagerAdapter) mViewPager.getAdapter()).refresh(mContainer.routeList);
        ArrayList<InspectionStationExtend> stations = routeData.stations;
        mapFragment.refreshData(stations);
    }

    @Override
    public boolean onBackPressed() {
        // When a route was edited, the activity is handed to InspectionsPlanManager.backManager;
        // false is returned in both cases.
        if (hasChange)
            InspectionsPlanManager.backManager(getActivity());
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edit results arrive here because PathStationFragment starts the edit screen through this
        // parent fragment. A refresh happens only for RESULT_OK on INSPECTION_EDIT_PATH with
        // need_refresh set, and only when the inspection_route extra is present.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case RequestCodes.INSPECTION_EDIT_PATH:
                        if (data.getBooleanExtra("need_refresh", false)) {
                            mContainer.itemData=data.getParcelableExtra("inspection_route");
                            if (mContainer.itemData!=null)refreshItem(mContainer.itemData);
                        }
                        break;
                }

                break;

        }
    }

    public void notifyErrorView() {
        // Shows the error view with a fixed no-data message; the showError override also clears
        // the activity's path flag.
        showError(new Exception("无数据"), false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        ((InspectionsPlanManager) getActivity()).setEXIST_PAHT(false);
    }

    @Override
    public void refrshFragment() {
        // A reload requested from outside uses the same non-pull load as the first display and
        // passes the current hasChange.
        loadData(false);
    }

}
