/*
 * Lists a company's roles in a RecyclerView in one of two modes read from the host activity's
 * intent. In mode 2 the roles are shown with check marks for one user and the checked set can be
 * saved; in any other mode they are shown for editing and a new role can be created. The presenter
 * comes from the host RoleActivity's component, is asked to load on every resume, and answers
 * through the setData overload that belongs to the current mode. The adapter, the menu and the
 * load call all depend on mode, which onViewCreated sets before the menu or the data are
 * requested.
 */
package com.jalnolin.application.company.role;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.company.role.createRole.RoleCreateActivity;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.List;

public class RoleFragment extends MvpLceFragment<FrameLayout, List<RoleBean>, RoleView, RolePresenter>
        implements RoleView {

    @Nullable
    @BindView(R.id.contentView)
    RecyclerView recyclerView;

    RoleCheckAdapter roleCheckAdapter;
    RoleEditAdapter roleEditAdapter;

    int mode;
    int userId;

    public static RoleFragment newInstance() {
        return new RoleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // mode 2: check the roles of a user; otherwise edit the company's roles
        mode = getActivity().getIntent().getIntExtra("LOAD_MODE", 1);
        // Defaults to 0 when the intent has no userID; the value is passed to the presenter by the
        // mode 2 load and by the save action.
        userId = getActivity().getIntent().getIntExtra("userID", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        // Only the adapter for the current mode is created and the other stays null, so each
        // setData overload relies on the presenter answering in the matching mode.
        if (mode == 2) {
            roleCheckAdapter = new RoleCheckAdapter(getContext());
            recyclerView.setAdapter(roleCheckAdapter);
        } else {
            roleEditAdapter = new RoleEditAdapter(getContext());
            recyclerView.setAdapter(roleEditAdapter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Triggers onCreateOptionsMenu, which reads the mode that onViewCreated has already set.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means a role added in RoleCreateActivity shows up when the
        // user returns here.
        this.loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        if (mode == 2) {
            inflater.inflate(R.menu.activity_role_check, menu);
        } else {
            inflater.inflate(R.menu.activity_role_list, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionId = item.getItemId();
        if (actionId == R.id.roles_check_save) {
            List<RoleBean> list = roleCheckAdapter.getCheckedList();

            // Joins the checked role ids with commas and no trailing separator: ids 3, 7 and 9
            // give "3,7,9", and an empty checked list gives an empty string.
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() -1){
                    s.append(list.get(i).id);
                }else {
                    s.append(list.get(i).id + ",");
                }
            }
            presenter.updateRoleOfUser(userId, s.toString());
        }
        if (actionId == R.id.roles_create) {
            Intent intent = new Intent(getContext(), RoleCreateActivity.class);
            startActivity(intent);
        }
        if (actionId == android.R.id.home) {
            getActivity().finish();
        }
        // Reports every item as handled, including ones this method does not act on.
        return true;
    }

    @Override
    public RolePresenter createPresenter() {
        // The host must be a RoleActivity, since the cast is needed to reach its component.
        return ((RoleActivity)getActivity()).component.providesRolePresenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The throwable's localized message is shown as is, whether or not the load came from a
        // pull-to-refresh.
        return e.getLocalizedMessage();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (mode == 2) {
            presenter.getRoleOfCompanyAndUser(userId);
        } else {
            presenter.getRoleOfCompany();
        }
    }

    @Override
    public void setData(List<RoleBean> data) {
        // Edit-mode answer: the whole list replaces the edit adapter's contents.
        roleEditAdapter.setList(data);
    }

    @Override
    public void setData(List<RoleBean> data1, List<RoleBean> data2) {
        // Check-mode answer: both lists from the presenter go to the check adapter together.
        roleCheckAdapter.setList(data1, data2);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message, String arr) {
        // Hands arr back to the starting activity under the key "roles" with RESULT_OK, then
        // closes the screen.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra("roles", arr);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
