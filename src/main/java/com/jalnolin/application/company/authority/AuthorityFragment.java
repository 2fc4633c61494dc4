/*
 * Shows every permission for one role with the role's granted ones checked, and lets the user
 * rename the role, change its permissions or delete it. Role id, name, mode and system flag come
 * from the launching intent in onViewCreated. loadData asks the presenter for all permissions and
 * for the role's granted ones, which come back through the two-list setData into the adapter.
 * Saving joins the checked ids and sends them with the trimmed name; the presenter's replies
 * arrive through showToast or activityFinish.
 */
package com.jalnolin.application.company.authority;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.model.Auth;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AuthorityFragment extends MvpLceFragment<ScrollView, List<Auth>, AuthorityView, AuthorityPresenter> implements AuthorityView {

    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    AuthorityAdapter mAdapter;

    @Nullable
    @BindView(R.id.delete_role)
    Button role_delete;

    @Nullable
    @BindView(R.id.role_name)
    EditText role_name;

    /**
     * Role id from the RoleID extra, or -1 if it is absent; it is used for loading, saving and
     * deleting.
     */
    int RoleId = -1;

    /**
     * 0 means edit mode, with the edit menu, an editable name and a possible delete button. Any
     * other value gives the check menu and a read-only screen.
     */
    int mode = 0;

    String roleName = "";

    /**
     * 1 marks a system role, which can be neither renamed nor deleted here.
     */
    int isSys = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu follows mode: edit mode gets the item that saves, and other modes get the item
        // that only closes.
        if (mode == 0)
            inflater.inflate(R.menu.activity_authority_edit, menu);
        else
            inflater.inflate(R.menu.activity_authority_check, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionId = item.getItemId();
        if (actionId == R.id.authority_edit) {
            update();
        }
        if (actionId == R.id.authority_check) {
            this.getActivity().finish();
        }
        if (actionId == android.R.id.home) {
            this.getActivity().finish();
        }
        // Every item, including ones not handled above, is reported as consumed.
        return true;
    }

    /**
     * Joins the checked permission ids with commas, so ids 3, 5 and 8 give "3,5,8" and no checked
     * ids give an empty string. It then sends them with the trimmed role name.
     */
    private void update() {
        List<Auth> list = mAdapter.getCheckedList();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                s.append(list.get(i).id);
            } else {
                s.append(list.get(i).id + ",");
            }
        }

        //校验字符串
        String name = role_name.getText().toString().trim();
        // A blank name stops the save with a toast, and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), "角色名为空", Toast.LENGTH_SHORT).show();
        } else {
            presenter.updateRole(RoleId, name, s.toString());

        }


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_authority, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mode = getActivity().getIntent().getIntExtra("MODE", 0);
        RoleId = getActivity().getIntent().getIntExtra("RoleID", -1);
        roleName = getActivity().getIntent().getStringExtra("RoleName");
        isSys = getActivity().getIntent().getIntExtra("Sys", 0);

        role_name.setText(roleName);
        // Delete is offered only in edit mode and only for non-system roles.
        if (mode == 0) {
            role_name.setEnabled(true);
            if (isSys != 1) {
                role_delete.setVisibility(View.VISIBLE);
            } else {
                role_delete.setVisibility(View.GONE);
            }

        } else {
            role_name.setEnabled(false);
            role_delete.setVisibility(View.GONE);
        }

        // Applied after the mode check, so a system role stays read-only even in edit mode.
        if (isSys == 1)
            role_name.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mAdapter = new AuthorityAdapter(getContext(), mode);
        recyclerView.setAdapter(mAdapter);

        // Loads once on view creation, without pull-to-refresh.
        loadData(false);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public AuthorityPresenter createPresenter() {
        // The host must be AuthorityActivity; its component field provides the presenter.
        return ((AuthorityActivity) getActivity()).component.providesAuthorityPresenter();
    }

    @Override
    public void setData(List<Auth> data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Both lists for the role come back through setData(data, hasData); pullToRefresh is not
        // used.
        presenter.getAllAndHasPermission(RoleId);
    }

    public static AuthorityFragment newInstance() {
        return new AuthorityFragment();
    }

    @Override
    public void setData(List<Auth> data, List<Auth> hasData) {
        // The full list and the role's granted list go to the adapter, which holds the checked
        // state that update reads.
        mAdapter.setList(data, hasData);


    }

    @Override
    public void showToast(String message, boolean b) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // When b is true, the activity also finishes after the message is shown.
        if (b)
            getActivity().finish();
    }

    @Override
    public void activityFinish() {
        getActivity().finish();
    }

    @Optional
    @OnClick(R.id.delete_role)
    void role_delete() {
        // Only a confirmed answer deletes. The single role id is wrapped in a list because
        // deleteRoles takes a list.
        Rx.confirmationDialog(getFragmentManager(), "确定删除？").subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    List<Integer> roles = new ArrayList<Integer>();
                    roles.add(RoleId);
                    presenter.deleteRoles(roles);

                }

            }
        });


    }
}
