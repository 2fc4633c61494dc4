/*
 * Holds the five values of the role being edited and offers each one under its own name. There are
 * two ints and three Strings, so the names are what let injection sites tell same-typed values
 * apart.
 */
package com.jalnolin.application.company.roleEdit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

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

    /**
     * Null strings become empty, so the three named String bindings never yield null. The two ints
     * are kept exactly as passed.
     */
    public RoleEditSubModule(int roleId, String roleName, String rolePermission, String rolePushevt, int isSys) {
        mRoleId = roleId;
        mRoleName = roleName == null ? "" : roleName;
        mRolePermission = rolePermission == null ? "" : rolePermission;
        mRolePushevt = rolePushevt == null ? "" : rolePushevt;
        mIsSys = isSys;
    }

    @Provides
    @Named("role_id")
    int provideRoleId() {
        return mRoleId;
    }

    @Provides
    @Named("role_name")
    String provideRoleName() {
        return mRoleName;
    }

    @Provides
    @Named("role_permission")
    String provideRolePermission() {
        return mRolePermission;
    }

    @Provides
    @Named("role_pushevt")
    String provideRolePushevt() {
        return mRolePushevt;
    }

    @Provides
    @Named("is_sys")
    int provideIsSys() {
        return mIsSys;
    }
}
