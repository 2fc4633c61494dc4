/*
 * Dagger module that builds the app-wide objects, each marked @PerApp so a component carrying that
 * scope caches a single instance per graph. It is created with an Application and a
 * LocationRepository, which its first two providers return unchanged. From the Application it also
 * derives system services, a database helper, the user store and user manager, four server URL
 * strings, a device label, two fixed flags and an image loader. Providers that take a Context,
 * AppConfig, RxBus, SharedPreferences, MainRepository or UserComponent.Builder depend on those
 * being bound elsewhere in the same graph.
 */
package com.jalnolin.application.app;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.jalnolin.application.R;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.IsCustomer;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.qualifiers.StringValue;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.RepositoriesModule;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserDataStoreImpl2;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.utils.FolderUtils;
import com.jalnolin.common.utils.HttpUtils;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import me.yokeyword.rxbus.RxBus;

@Module(includes = {RepositoriesModule.class})
public class MainApplicationModule {
    private final Application mApplication;
    private final LocationRepository mLocationRepository;

    /*#################### constructor ######################*/
    MainApplicationModule(Application application,
                          LocationRepository locationRepository) {
        mApplication = application;
        mLocationRepository = locationRepository;
    }

    @Provides
    @PerApp
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @PerApp
    LocationRepository provideLocationRepository() {
        return mLocationRepository;
    }

    @Provides
    @PerApp
    AccountManager provideAccountManager() {
        // Built from the Application rather than an activity, so the manager is not tied to any
        // single screen's lifecycle.
        return AccountManager.get(mApplication);
    }

    @Provides
    @PerApp
    ActivityManager provideActivityManager() {
        return (ActivityManager) mApplication.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    @PerApp
    AppDatabaseHelper provideDatabaseHelper(Context context) {
        // The path is the files directory, a separator and data.db; if the directory were
        // /x/files, the helper would open /x/files/data.db.
        final String dbName = FolderUtils.getFilesDirectory(context) + File.separator + "data.db";
        return new AppDatabaseHelper(context, dbName);
    }

    @Provides
    @PerApp
    UserManager provideUserManager(UserComponent.Builder builder,
                                   UserDataStore userDataStore,
                                   MainRepository mainRepository) {
        // Passes the held mApplication instead of an injected Context, so the manager always
        // receives the Application instance this module was built with.
        return new UserManager(builder, userDataStore, mainRepository, mApplication);
    }

    @Provides
    @PerApp
    UserDataStore provideUserDataStore(AppConfig appConfig, AccountManager accountManager, RxBus rxBus, SharedPreferences preferences) {
        return new UserDataStoreImpl2(1, appConfig, accountManager, rxBus, preferences);
    }

    @Provides
    @PerApp
    @ServerUrl("msg")
    String provideMsgServerUrl(AppConfig appConfig) {
        // The four URL providers differ only by qualifier string, so a consumer must ask for the
        // same "msg", "api", "res" or "graph" key to get the matching address.
        return HttpUtils.getMsgUrl(appConfig);
    }

    @Provides
    @PerApp
    @ServerUrl("api")
    String provideApiUrl(AppConfig appConfig) {
        return HttpUtils.getApiUrl(appConfig);
    }

    @Provides
    @PerApp
    @ServerUrl("res")
    String provideResUrl(AppConfig appConfig) {
        return HttpUtils.getResUrl(appConfig);
    }

    @Provides
    @PerApp
    @ServerUrl("graph")
    String provideGraphUrl(AppConfig appConfig) {
        return HttpUtils.getGraphUrl(appConfig);
    }

    @Provides
    @PerApp
    @StringValue("from-app")
    String provideFromApp(Context context) {
        // getString formats the resource with Build.MODEL as its argument, so the model appears
        // only where the resource has a format placeholder.
        return context.getString(R.string.from_app, Build.MODEL);
    }

    @Provides
    @PerApp
    @AppType
    int provideAppId() {
        // Every injection point that asks for an @AppType int receives this fixed 1.
        return 1;
    }

    @Provides
    @PerApp
    @IsCustomer
    boolean provideIsCustomer() {
        return false;
    }

    @Provides
    @PerApp
    Picasso providePicasso(Context context) {
        // Picasso.with hands back one shared instance, so this scope adds no second loader.
        return Picasso.with(context);
    }


}
