/*
 * Supplies the role event editor with its tree. pushevtTree fetches the event list from the auth
 * repository and hands it, together with the role's stored value, to the shared tree builder of
 * the role permission screen.
 */
package com.jalnolin.application.company.evt;

import com.jalnolin.application.company.role.RoleTreePermissionPresenter;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.widget.TreeRecyleView.TreeNode;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The tree of event types pushed to a role: every type, those the role receives checked.
 */
public class RoleTreeEventEditPresenter {
    private final int mRoleId;
    private final AuthRepository mAuthRepository;

    @Inject
    RoleTreeEventEditPresenter(@Named("role_id") int roleId, AuthRepository authRepository, EventsRepository eventsRepository,
                               DataDictRepository dataDictRepository) {
        mRoleId = roleId;
        mAuthRepository = authRepository;
    }

    /**
     * Nothing runs until subscribed; the fetch and the tree building both happen on the io
     * scheduler, so subscribers choose only the thread they observe on.
     */
    public Observable<List<TreeNode<AuthPermissionEx>>> pushevtTree(final String pushevt) {
        return mAuthRepository.pushevtList()
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<AuthPermissionEx>, List<TreeNode<AuthPermissionEx>>>() {
                    @Override
                    public List<TreeNode<AuthPermissionEx>> call(List<AuthPermissionEx> list) {
                        return RoleTreePermissionPresenter.buildTree(list, pushevt);
                    }
                });
    }
}
