/*
 * Shows a list of users or child objects, lets the user check several, and returns the checked
 * ones to the caller. On view creation it reads the TYPE, USERS, TEAM and HAS_LIST extras from the
 * host intent and sets up the RecyclerView and adapter. It then calls loadData, which picks one of
 * four presenter loads. The presenter answers through setData, which keeps the full list in mData
 * for the search filter and passes the already-chosen ids to the adapter. The search view narrows
 * the adapter's list by name. The done menu item sends the adapter's selection back.
 */
package com.jalnolin.application.defect.SysUserPicker;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人选择
 */
    public class UserPickerMultipleFragment extends MvpLceFragment<FrameLayout, List<SysUser>, UserPickerView, UserPickerPresenter> implements UserPickerView , SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener,
                                    SearchView.OnCloseListener {
        @Nullable
        @BindView(R.id.recycler_company)
        RecyclerView mRecyclerView;

        UserPickerComponent userPickerComponent;
        private int type;
        private String users;
        /**
         * Holds -1 when the TEAM extra is missing, and loadData reads -1 as no team.
         */
        private Integer team;
        /**
         * 搜索框
         */
        private SearchView mSearchView;
        /**
         * 搜索输入的字符串
         */
        private String mSearchString = null;
        UserMultipleListAdapter adapter;
        /**
         * Unfiltered list from the last load; performFiltering searches this list, and an empty
         * query returns it unchanged.
         */
        List<SysUser> mData = new ArrayList<>();
        /**
         * Result of the last filter: either the mData list itself or a new list of matches.
         */
        List<SysUser> mFilterData;

        public static UserPickerMultipleFragment newInstance() {
            return new UserPickerMultipleFragment();
        }
        /**
         * Ids from HAS_LIST, with an empty list as fallback, so setData never hands null to the
         * adapter.
         */
        List<Integer> hasList;   //已经选择的人

        /**
         * Returns the layout resource to inflate
         */
        @Nullable
        @Override
         public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
           // Read before the view exists, so the list is ready when the first setData call
           // arrives.
           hasList = getActivity().getIntent().getIntegerArrayListExtra(UserPickerActivity.HAS_LIST);
          if (hasList==null){
            hasList=new ArrayList<>();
          }

            return inflater.inflate(R.layout.fragment_company_manager, null, false);
        }
        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);

            adapter = new UserMultipleListAdapter(getActivity());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            // The extras must be read before loadData because they decide the request; a missing
            // TYPE gives 0, which does not select child objects.
            type = getActivity().getIntent().getIntExtra(UserPickerActivity.TYPE, 0);
            users = getActivity().getIntent().getStringExtra(UserPickerActivity.USERS);
            team = getActivity().getIntent().getIntExtra(UserPickerActivity.TEAM , -1);
            loadData(false);
        }
        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Enables the options menu, so onCreateOptionsMenu adds the search and done actions.
            setHasOptionsMenu(true);
        }
        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.activity_company_member_team, menu);
            // Associate searchable configuration with the SearchView
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            mSearchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            // The searchable configuration is taken from the host activity's component name.
            mSearchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));
            mSearchView.setOnQueryTextListener(this);
            mSearchView.setOnCloseListener(this);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int actionId = item.getItemId();
            if (actionId == R.id.choose_member_done) {
                // Sends the adapter's current selection with RESULT_OK and closes the host, using
                // the same result key as the hand-entry screen.
                ArrayList<SysUser> mSelectList = adapter.getSelectList();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("member_list_bean", mSelectList);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
            // The Up button closes the screen without setting a result, so the caller gets
            // Android's default canceled result.
            if (actionId == android.R.id.home) {
                getActivity().finish();
            }
            return true;
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
            return e.getLocalizedMessage();
        }

        @Override
        public void setData(List<SysUser> data) {
            // mData is replaced before the empty check, so later searches filter whatever this
            // call received.
            mData = data;
            if (null == data || data.isEmpty()) {
                // A null or empty list is shown through the error state rather than as empty
                // content.
                showError(new Exception("空"), false);
            } else {
                adapter.setCompanyData(data);
                // The chosen ids are passed again each time new data arrives.
                adapter.setHasList(hasList);
                showContent();
            }
        }

        @Override
        public void loadData(boolean pullToRefresh) {
        
            // Choice order: TYPE_CHILD_OBJ loads child objects using the ptype, pid and objtype
            // extras, each -1 when missing. Otherwise a TEAM other than -1 loads that team.
            // Failing that, a non-empty USERS string loads by that string. Anything else loads all
            // users of the current company. For example, TEAM 5 together with USERS "a" loads team
            // 5 only.
            if(type==UserPickerActivity.TYPE_CHILD_OBJ){
                int ptype = getActivity().getIntent().getIntExtra("ptype", -1);
                int pid = getActivity().getIntent().getIntExtra("pid", -1);
                int objtype=getActivity().getIntent().getIntExtra("objtype", -1);
                presenter.loadSubObj(pullToRefresh , ptype ,pid ,objtype);
            }else {
                if (team!=-1) {
                    // The team and USERS loads take no refresh flag, so the presenter shows the
                    // plain loading state for them.
                    presenter.loadUserListOfTeam(team);
                } else  if (users!=null && users.length()>0){
                    presenter.loadUserListOfUserTeams(users);
                }else{
                    presenter.loadData(pullToRefresh);
                }

            }

        }

        @NonNull
        @Override
        public UserPickerPresenter createPresenter() {
            // The presenter comes from the host activity's component, so this fragment works only
            // inside UserPickerActivity after that component is built.
            return ((UserPickerActivity) getActivity()).component.providesUserPickerPresenter();
        }

        @Override
        public void onRefresh() {
            // A swipe refresh repeats the same choice with pullToRefresh true.
            loadData(true);
        }



        /**
         * 查询提交
         */
        @Override
        public  boolean onQueryTextSubmit(String query) {
            // Submitting does nothing more, because filtering already follows each text change.
            return true;
        }

        /**
         * 查询内容改变
         */
        @Override
        public boolean onQueryTextChange(String newText) {
            // Don't do anything if the filter hasn't actually changed.
            String newFilter = !TextUtils.isEmpty(newText) ? newText : null;
            if (mSearchString == null && newFilter == null) {
                return true;
            }
            if (mSearchString != null && mSearchString.equals(newFilter)) {
                return true;
            }
            mSearchString = newFilter;
            // Each change filters the full mData, not the previous result, so deleting characters
            // widens the list again.
            adapter.setCompanyData(performFiltering(mSearchString));
            return true;
        }

        /**
         * 取消查询监听
         */
        @Override
        public boolean onClose() {
            if (!TextUtils.isEmpty(mSearchView.getQuery())) {
                // Clearing the query with submit true runs onQueryTextChange with empty text,
                // which restores the full list.
                mSearchView.setQuery(null, true);
            }
            // Returning false lets the SearchView carry out its default close behaviour.
            return false;
        }

        protected List<SysUser> performFiltering(CharSequence constraint) {
            if (constraint == null || constraint.length() == 0) {
                // With no constraint, the mData list itself is returned, not a copy.
                mFilterData = mData;
            } else {
                mFilterData = new ArrayList<>();
                // Matching is a case-insensitive substring test on name: "an" keeps "Anna" and
                // "Dan" but not "Bob".
                String filterString = constraint.toString().toLowerCase();
                SysUser companyMember;
                // With no loaded data, the result is the new empty list.
                if (null == mData || mData.size() == 0) {
                    return mFilterData;
                }
                for (int i = 0; i < mData.size(); i++) {
                    companyMember = mData.get(i);
                    if (companyMember.name.toLowerCase().contains(filterString)) {
                        mFilterData.add(companyMember);
                    }
                }
            }
            return mFilterData;
        }
    }
