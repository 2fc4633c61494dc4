package com.jalnolin.application.company.roleEdit;

import dagger.Module;
import dagger.Provides;

/**
 * The role the editor works on.
 */
@Module
public class RoleEditSubModule {
    private final int mRoleId;
    private final String mRoleName;
    private final String mRolePermission;
    private final String mRolePushevt;
    private final int mIsSys;

    public RoleEditSubModule(int roleId, String roleName, String rolePermission, String rolePushevt, int isSys) {
        mRoleId = roleId;
        mRoleName = roleName == null ? "" : roleName;
        mRolePermission = rolePermission == null ? "" : rolePermission;
        mRolePushevt = rolePushevt == null ? "" : rolePushevt;
        mIsSys = isSys;
    }

    @Provides
    int provideRoleId() {
        return mRoleId;
    }

    @Provides
    String provideRoleName() {
        return mRoleName;
    }

    @Provides
    String provideRolePermission() {
        return mRolePermission;
    }

    @Provides
    String provideRolePushevt() {
        return mRolePushevt;
    }

    @Provides
    int provideIsSys() {
        return mIsSys;
    }
}
