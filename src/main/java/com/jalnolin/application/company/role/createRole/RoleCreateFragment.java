/*
 * Takes a role name from a text field and, on the save menu action, hands the trimmed name to the
 * presenter. The presenter answers through showToast, which closes the screen on success. The
 * presenter comes from the host activity's component, and the up button finishes the activity.
 */
package com.jalnolin.application.company.role.createRole;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

/**
 * The name of a new role; saving adds it to the company.
 */
public class RoleCreateFragment extends MvpFragment<RoleCreateView, RoleCreatePresenter> implements RoleCreateView {
    /**
     * Bound by ButterKnife in onViewCreated; it is marked nullable, so a layout without the field
     * leaves it null.
     */
    @Nullable
    @BindView(R.id.role_name_edit)
    EditText roleNameEd;

    public static RoleCreateFragment newInstance() {
        return new RoleCreateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role_create, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Without this call the fragment's menu, and so the save action, would not be shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_app_scheme, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // A name made only of spaces trims to empty and is rejected with a toast, so it is
            // never sent.
            String name = roleNameEd.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(), "角色名为空", Toast.LENGTH_SHORT).show();
            } else {
                presenter.createRole(name);
            }
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public RoleCreatePresenter createPresenter() {
        // Works only when the host is RoleCreateActivity and its component was set up, which needs
        // a started user session.
        return ((RoleCreateActivity) getActivity()).component.providesRoleCreatePresenter();
    }

    @Override
    public void showToast(String message, boolean finish) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        if (finish) {
            getActivity().finish();
        }
    }
}
