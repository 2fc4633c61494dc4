/*
 * Shows a list of users and returns the one whose name is tapped to the calling activity.
 * onViewCreated builds a local adapter over mData and then calls loadData, which picks the
 * presenter call from the activity's intent extras. The presenter answers through setData, which
 * refills mData and shows either the list or an error.
 */
package com.jalnolin.application.defect.SysUserPicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单人选择：点一人即带着他返回，结果与多人选择同在 "member_list_bean" 下。
 */
public class UserPickerSingleFragment extends MvpLceFragment<FrameLayout, List<SysUser>, UserPickerView, UserPickerPresenter> implements UserPickerView {
    @Nullable
    @BindView(R.id.recycler_company)
    RecyclerView mRecyclerView;

    /**
     * The adapter reads this list; setData replaces its contents but never the list object itself.
     */
    private final List<SysUser> mData = new ArrayList<>();

    public static UserPickerSingleFragment newInstance() {
        return new UserPickerSingleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_manager, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // ButterKnife has to bind first, because mRecyclerView is @Nullable and stays null if the
        // layout has no recycler_company.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_manager_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final SysUser user = mData.get(position);
                ((TextView) holder.itemView.findViewById(R.id.name)).setText(user.name);
                // The listener is set again on every bind, so a recycled row picks the user it now
                // shows and not the user it held before.
                holder.itemView.findViewById(R.id.name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(user);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        });
        // Loading starts only after the adapter exists, because setData notifies it.
        loadData(false);
    }

    private void pick(SysUser user) {
        // The result is an ArrayList extra under "member_list_bean" that holds exactly one user.
        ArrayList<SysUser> select = new ArrayList<>();
        select.add(user);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("member_list_bean", select);
        // The result has to be set before finish() for the caller's onActivityResult to receive
        // it.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onOptionsItemSelected is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
        // Old rows are dropped first; a null or empty answer then leads to the error view with the
        // literal message "空".
        mData.clear();
        if (null == data || data.isEmpty()) {
            showError(new Exception("空"), false);
        } else {
            mData.addAll(data);
            mRecyclerView.getAdapter().notifyDataSetChanged();
            showContent();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The activity's extras choose the query in this order: a TEAM value other than -1 loads
        // that team; otherwise a non-empty USERS string loads by that string; otherwise the
        // presenter's default list loads. pullToRefresh is passed on only in the last case.
        int team = getActivity().getIntent().getIntExtra(UserPickerActivity.TEAM, -1);
        String users = getActivity().getIntent().getStringExtra(UserPickerActivity.USERS);
        if (team != -1) {
            presenter.loadUserListOfTeam(team);
        } else if (users != null && users.length() > 0) {
            presenter.loadUserListOfUserTeams(users);
        } else {
            presenter.loadData(pullToRefresh);
        }
    }

    @NonNull
    @Override
    public UserPickerPresenter createPresenter() {
        // The presenter comes from the host activity's component, so this fragment works only
        // inside UserPickerActivity and only after that activity has set component.
        return ((UserPickerActivity) getActivity()).component.providesUserPickerPresenter();
    }
}
