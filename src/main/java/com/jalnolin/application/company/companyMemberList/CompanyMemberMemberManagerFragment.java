package com.jalnolin.application.company.companyMemberList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalnolin.application.defect.SysUserPicker.UserMultipleListAdapter;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's members with a check box each; "hasList" holds the ids already chosen.
 */
public class CompanyMemberMemberManagerFragment extends MvpLceFragment<FrameLayout, List<SysUser>, CompanyMemberManagerView, CompanyMemberManagerPresenter> implements CompanyMemberManagerView {
    @Nullable
    @BindView(R.id.recycler_company)
    RecyclerView mRecyclerView;

    UserMultipleListAdapter adapter;
    List<Integer> hasList;
    long company;

    public static CompanyMemberMemberManagerFragment newInstance() {
        return new CompanyMemberMemberManagerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hasList = getActivity().getIntent().getIntegerArrayListExtra("hasList");
        if (hasList == null) {
            hasList = new ArrayList<>();
        }
        company = getActivity().getIntent().getLongExtra("company", 0);
        return inflater.inflate(R.layout.fragment_company_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserMultipleListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        setHasOptionsMenu(true);
        loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_company_member_team, menu);
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.choose_member_done) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("member_list_bean", adapter.getSelectList());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(List<SysUser> data) {
        if (data == null || data.isEmpty()) {
            showError(new Exception("空"), false);
        } else {
            adapter.setCompanyData(data);
            adapter.setHasList(hasList);
            showContent();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh, company);
    }

    @NonNull
    @Override
    public CompanyMemberManagerPresenter createPresenter() {
        return ((CompanyMemberManagerActivity) getActivity()).component.providesCompanyManagerPresenter();
    }
}
