/*
 * Dagger module that provides per-user objects, all scoped to PerUser, built from the SysUser
 * passed in. The id, user and context providers accept a null user and fall back to 0 or empty
 * objects. The database path and the logout manager use the user directly. The last three
 * providers bind the interfaces to implementations that Dagger constructs.
 */
package com.jalnolin.common.user;

import android.app.Application;
import android.content.Context;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.plugin.LoadPluginImpl;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.permission.PermissionsControllerImpl;
import com.jalnolin.common.utils.FolderUtils;
import com.jalnolin.plugin.ILoadPlugin;

import dagger.Provides;

import java.io.File;

import org.apache.log4j.Logger;

@dagger.Module
public class UserModule {
    private final SysUser mSysUser;

    public UserModule(SysUser sysUser) {
        mSysUser = sysUser;
    }


    @Provides
    @PerUser
    @UserId
    long provideUserId() {
        // A null user gives id 0.
        return (mSysUser == null) ? 0 : mSysUser.id;
    }

    @Provides
    @PerUser
    @User
    SysUser provideUser() {
        return (mSysUser == null) ? new SysUser() : mSysUser;
    }

    @Provides
    @PerUser
    UserContext provideUserContext() {
        // A plain SysUser that is not a UserContext gets a fresh, empty UserContext instead of its
        // own data.
        return (mSysUser == null) ? new UserContext() : mSysUser instanceof UserContext ? (UserContext) mSysUser : new UserContext();
    }


    @Provides
    @PerUser
    UserDatabaseHelper provideDatabaseHelper(Context context) {
        // Needs a non-null user; the database goes in a folder named after the phone, i.e. <files
        // dir>/<phone>/data.db.
        String dbPath = FolderUtils.getFilesDirectory(context)
                + File.separator + mSysUser.phone + File.separator + "data.db";
        return new UserDatabaseHelper(context, dbPath);
    }

    @Provides
    @PerUser
    BadgeNumberManager providesBadgeNumberManager(Logger logger, UserDatabaseHelper databaseHelper) {
        return new BadgeNumberManager(logger, databaseHelper);
    }

    @Provides
    @PerUser
    LogoutManager provideLogoutManager(Application application) {
        // The logout manager gets the same user this module was built with.
        return new LogoutManager(application, mSysUser);
    }

    @PerUser
    @Provides
    UserCompanyManager provideCompanyManager(UserCompanyManagerImpl userCompanyManager) {
        // Returns the Dagger-built implementation as its interface.
        return userCompanyManager;
    }

    @PerUser
    @Provides
    PermissionsController providePermissionsController(PermissionsControllerImpl permissionsRestrictionController) {
        return permissionsRestrictionController;
    }


    @Provides
    @PerUser
    ILoadPlugin provideILoadPlugin(LoadPluginImpl iLoadPlugin) {
        return iLoadPlugin;
    }

}
