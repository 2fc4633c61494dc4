/*
 * Builds a permission tree for the role editor and turns checked nodes back into an id string.
 * permissionTree fetches the flat permission list on the io scheduler and maps it through
 * buildTree, which links nodes by parent id, sets each node's depth and marks the nodes named in
 * the role's id string. checkedIds walks the trees depth first and collects the ids of nodes
 * reported fully checked.
 */
package com.jalnolin.application.company.role;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.widget.TreeRecyleView.TreeNode;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The operation permission tree of a role: every permission of the app, those the role holds checked.
 */
public class RoleTreePermissionPresenter extends MvpBasePresenter<MvpView> {
    private final AuthRepository mAuthRepository;
    private final UserCompanyManager mUserCompanyManager;

    @Inject
    RoleTreePermissionPresenter(AuthRepository authRepository, UserCompanyManager userCompanyManager) {
        mAuthRepository = authRepository;
        mUserCompanyManager = userCompanyManager;
    }

    /**
     * Both the request and the tree building run on the io scheduler; the caller picks the thread
     * it observes on.
     */
    public Observable<List<TreeNode<AuthPermissionEx>>> permissionTree(final String permission) {
        return mAuthRepository.permissionList()
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<AuthPermissionEx>, List<TreeNode<AuthPermissionEx>>>() {
                    @Override
                    public List<TreeNode<AuthPermissionEx>> call(List<AuthPermissionEx> list) {
                        return buildTree(list, permission);
                    }
                });
    }

    /**
     * The root nodes of the list's tree (through pid); nodes whose id is in checkedIds ("3,7") are checked.
     */
    public static List<TreeNode<AuthPermissionEx>> buildTree(List<AuthPermissionEx> list, String checkedIds) {
        // Ids are matched as exact strings and the pieces are not trimmed. With "3, 7", id 3
        // matches but id 7 does not, because its piece is " 7". A null string checks nothing.
        List<String> checked = checkedIds == null ? new ArrayList<String>() : Arrays.asList(checkedIds.split(","));
        Map<Long, TreeNode<AuthPermissionEx>> nodes = new HashMap<>();
        List<AuthPermissionEx> items = list == null ? new ArrayList<AuthPermissionEx>() : list;
        for (AuthPermissionEx item : items) {
            item.isChecked = checked.contains(String.valueOf(item.id));
            // Level 0 is a placeholder; setLevel assigns the real depth once the links are in
            // place.
            nodes.put(item.id, new TreeNode<>(item, 0, new ArrayList<TreeNode<AuthPermissionEx>>()));
        }
        List<TreeNode<AuthPermissionEx>> roots = new ArrayList<>();
        // A second pass is needed because a child may come before its parent in the list.
        for (AuthPermissionEx item : items) {
            TreeNode<AuthPermissionEx> parent = nodes.get(item.pid);
            // A pid with no node in the list makes the item a root. Example: ids 1 (pid 0), 2 (pid
            // 1) and 5 (pid 2) give one root, 1, with depths 0, 1 and 2.
            if (parent == null) {
                roots.add(nodes.get(item.id));
            } else {
                parent.getChildList().add(nodes.get(item.id));
            }
        }
        for (TreeNode<AuthPermissionEx> root : roots) {
            setLevel(root, 0);
        }
        return roots;
    }

    private static void setLevel(TreeNode<AuthPermissionEx> node, int level) {
        node.setLevel(level);
        for (TreeNode<AuthPermissionEx> child : node.getChildList()) {
            setLevel(child, level + 1);
        }
    }

    /**
     * The ids of the checked nodes of the trees, comma separated: a parent counts when all its leaves are checked.
     */
    public static String checkedIds(List<TreeNode<AuthPermissionEx>> roots) {
        StringBuilder ids = new StringBuilder();
        for (TreeNode<AuthPermissionEx> root : roots) {
            appendChecked(root, ids);
        }
        return ids.toString();
    }

    private static void appendChecked(TreeNode<AuthPermissionEx> node, StringBuilder ids) {
        // Only nodes reported ALL_CHECKED add their id, but their children are still visited. So
        // if nodes 1, 2 and 3 are all reported that way, with 2 and 3 as children of 1, the result
        // is "1,2,3" in pre-order.
        if (RoleTreeBindView.Companion.getCheckStatus(node) == TreeNode.CheckStatus.ALL_CHECKED) {
            ids.append(ids.length() == 0 ? "" : ",").append(node.getData().id);
        }
        for (TreeNode<AuthPermissionEx> child : node.getChildList()) {
            appendChecked(child, ids);
        }
    }
}
