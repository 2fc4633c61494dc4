/*
 * Shows a role's pushed events as a checkable tree and reports the edited selection back. When the
 * view is created it binds the views, reads the role's current value from the host intent's
 * "Pushevt" extra, asks the presenter from the activity's component for the tree built from that
 * value, and loads the returned roots into a tree adapter. getNewPermission then turns the held
 * roots into the value to save.
 */
package com.jalnolin.application.company.evt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.company.role.RoleTreeBindView;
import com.jalnolin.application.company.role.RoleTreeItemView;
import com.jalnolin.application.company.role.RoleTreePermissionPresenter;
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
 * The role editor's event tab: the tree of event types, those pushed to the role checked.
 */
public class RoleTreeEventEditFragment extends Fragment implements UpdatePermission {
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyleView;
    @Nullable
    @BindView(R.id.recyle_grid)
    RecyclerView recyleGrid;

    /**
     * Starts empty and is replaced when the tree arrives; getNewPermission relies on this to tell
     * whether loading has finished.
     */
    private List<TreeNode<AuthPermissionEx>> mRoots = new ArrayList<>();
    private String mPushevt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role_tree_event, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The cast requires the host to be RoleEditActivity, whose intent and component supply the
        // starting value and the presenter.
        RoleEditActivity activity = (RoleEditActivity) getActivity();
        mPushevt = activity.getIntent().getStringExtra("Pushevt");
        mRecyleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, so the list stays blank until onNext below fills it.
        final TreeRecyleAdapter<AuthPermissionEx> adapter = new TreeRecyleAdapter<>(getContext(), new RoleTreeItemView(), new RoleTreeBindView(new ArrayList<AuthPermissionEx>()));
        mRecyleView.setAdapter(adapter);
        // The presenter already subscribes on the io scheduler; only the switch to the main thread
        // is added here, because onNext touches the adapter.
        activity.component.roleTreeEventEditPresenter().pushevtTree(mPushevt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TreeNode<AuthPermissionEx>>>(getClass()) {
                    @Override
                    public void onNext(List<TreeNode<AuthPermissionEx>> roots) {
                        mRoots = roots;
                        // The adapter gets a copy of the roots, while mRoots keeps the list the
                        // presenter returned.
                        adapter.setMData(new ArrayList<>(roots));
                    }
                });
    }

    @Override
    public String getNewPermission() {
        // Before the tree loads, or when it has no roots, the unchanged intent value is returned,
        // so saving early keeps the role's existing events.
        return mRoots.isEmpty() ? mPushevt : RoleTreePermissionPresenter.checkedIds(mRoots);
    }
}
