/*
 * Shows a searchable list of vehicles and returns the user's selection to the calling activity.
 * onCreateView reads an integer list from the host intent. onViewCreated wires the RecyclerView
 * and adapter and asks the presenter for data, and the presenter answers through setData. The full
 * list is kept in mData, and every display update goes through performFiltering, which matches the
 * current search text against each vehicle's license number. The done menu item puts the adapter's
 * selection into the result intent and finishes the activity.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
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
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

public class VehiclePickerFragment extends MvpLceFragment<FrameLayout,List<Vehicle>, VehiclePickerView, VehiclePickerPresenter>
        implements VehiclePickerView, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Extra key for the selected vehicles in the result intent; the caller must read the result
     * with this same key.
     */
    public static final String VEHICLE_LIST_BEAN = "vehicle_list_bean";

    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private VehiclePickerMultiAdapter adapter;
    private List<Vehicle> mData;

    private Vehicle companyMember;
    private List<Vehicle> mFilterData;


    private String mSearchString;

    private SearchView mSearchView;

    /**
     * Integer list passed in by the host intent under HAS_LIST and handed unchanged to the
     * adapter; it is never null once onCreateView has run.
     */
    private ArrayList<Integer> hasList;

    public static Fragment newInstance() {
        Fragment fragment = new VehiclePickerFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Read here, before onViewCreated calls loadData, so setData always has a non-null list to
        // pass to the adapter; a missing extra becomes an empty list.
        hasList = getActivity().getIntent().getIntegerArrayListExtra("HAS_LIST");
        if (hasList==null){
            hasList = new ArrayList<>();
        }
        return inflater.inflate(R.layout.fragment_vehicle_picker, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout must supply recycler_view: the binding is optional, yet the view is used here
        // without a null check.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        adapter = new VehiclePickerMultiAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        loadData(false);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_company_member_team, menu);
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchItem.getActionView();
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionId = item.getItemId();
        // The adapter's selection goes back with RESULT_OK. The home arrow finishes without
        // setting a result, so the caller gets the activity's default result.
        if (actionId == R.id.choose_member_done) {
            ArrayList<Vehicle> list = adapter.getSelectList();
            Intent intent = new Intent();
            intent.putExtra(VEHICLE_LIST_BEAN, list);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
        if (actionId == android.R.id.home) {
            getActivity().finish();
        }
        // Every item, including ones not handled above, is reported as consumed.
        return true;
    }

    @Override
    protected String getErrorMessage(final Throwable e, final boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public VehiclePickerPresenter createPresenter() {
        // Requires the hosting activity to be a VehiclePickerActivity; any other host fails here
        // with a ClassCastException.
        return ((VehiclePickerActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(List<Vehicle> data) {
        mData=data;
        // Reapplies the current search text, so a reload keeps the list filtered the way the user
        // left it.
        adapter.setCompanyData(performFiltering(mSearchString));
        adapter.setHasList(hasList);
        showContent();
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String filter = !TextUtils.isEmpty(newText) ? newText : null;
        // Empty text counts as no filter. If both the old and new filter are null, or the text is
        // unchanged, refiltering is skipped; for example, clearing an already empty box does
        // nothing.
        if ((mSearchString == null && filter == null) || (mSearchString != null && mSearchString.equals(filter))) {
            return true;
        }
        mSearchString = filter;
        adapter.setCompanyData(performFiltering(mSearchString));
        return true;
    }

    /**
     * With no constraint, the unfiltered list itself is returned, which is null if data has not
     * arrived yet. Otherwise matching is a case-insensitive substring test on licensenumber:
     * constraint "ab" keeps a vehicle numbered "XAB12", because "xab12" contains "ab".
     */
    protected List<Vehicle> performFiltering(CharSequence constraint) {
        if (constraint == null || constraint.length() == 0) {
            mFilterData = mData;
        } else {
            mFilterData = new ArrayList<>();
            constraint = constraint.toString().toLowerCase();
            if (mData == null || mData.size() == 0)
                return mFilterData;
            for (int i = 0; i < mData.size(); i++) {
                companyMember = mData.get(i);
                if (companyMember.licensenumber.toLowerCase().contains(constraint)) {
                    mFilterData.add(companyMember);
                    continue;
                }
            }
        }
        return mFilterData;
    }

    @Override
    public boolean onClose() {
        // Clearing the query with submit set fires onQueryTextChange with empty text, which drops
        // the filter and shows the full list. Returning false lets the SearchView carry out its
        // usual close.
        if (!TextUtils.isEmpty(mSearchView.getQuery())) {
            mSearchView.setQuery(null, true);
        }
        return false;
    }
}
