/*
 * Shows the role editor's permission tree and reports the edited selection back. The view setup
 * reads the role's current permission string from the host activity's intent and asks the
 * presenter for a tree built from it. It keeps the roots once they load, and getNewPermission
 * turns those roots back into an id string.
 */
package com.jalnolin.application.company.role;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.application.R;
import com.jalnolin.application.company.roleEdit.RoleEditActivity;
import com.jalnolin.application.company.roleEdit.UpdatePermission;
import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.TreeRecyleView.TreeNode;
import com.jalnolin.common.widget.TreeRecyleView.TreeRecyleAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The role editor's operation permission tab: the app's permission tree, those the role holds checked.
 */
public class RoleTreePermissionFragment extends Fragment implements UpdatePermission {
    /**
     * Empty until the tree arrives, which getNewPermission uses to fall back to the original
     * string.
     */
    private List<TreeNode<AuthPermissionEx>> mRoots = new ArrayList<>();
    private String mPermission;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role_tree, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be RoleEditActivity; any other activity fails this cast.
        RoleEditActivity activity = (RoleEditActivity) getActivity();
        mPermission = activity.getIntent().getStringExtra("Permission");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled when the tree arrives.
        final TreeRecyleAdapter<AuthPermissionEx> adapter = new TreeRecyleAdapter<>(getContext(), new RoleTreeItemView(), new RoleTreeBindView(new ArrayList<AuthPermissionEx>()));
        recyclerView.setAdapter(adapter);
        activity.component.roleTreePermissionPresenter().permissionTree(mPermission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TreeNode<AuthPermissionEx>>>(getClass()) {
                    @Override
                    public void onNext(List<TreeNode<AuthPermissionEx>> roots) {
                        mRoots = roots;
                        // The adapter gets its own copy of the root list while mRoots keeps the
                        // loaded one; the nodes themselves are shared by both lists.
                        adapter.setMData(new ArrayList<>(roots));
                    }
                });
    }

    @Override
    public String getNewPermission() {
        // Before the tree has loaded, or when it has no roots, the original permission string is
        // returned unchanged.
        return mRoots.isEmpty() ? mPermission : RoleTreePermissionPresenter.checkedIds(mRoots);
    }
}
