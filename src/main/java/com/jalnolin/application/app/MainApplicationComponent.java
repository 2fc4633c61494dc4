/*
 * Declares what the app-wide graph offers the rest of the program: a few shared objects handed out
 * directly, members injection for the listed activities, services and fragments, and entry points
 * to the registration, authenticator and user-session subcomponents. Its bindings come from
 * MainApplicationModule and from whatever AppComponent exposes. @PerApp-scoped bindings are held
 * once per built component, and MainApplication builds it a single time in onCreate. Subcomponents
 * created through it can use every binding visible here.
 */
package com.jalnolin.application.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.application.authenticator.AuthenticatorComponent;
import com.jalnolin.application.authenticator.AuthenticatorModule;
import com.jalnolin.application.company.companyMemberList.AddMemberByHandActivity;
import com.jalnolin.application.defect.SysUserPicker.UserByHandActivity;
import com.jalnolin.application.filemanager.FileManagerActivity;
import com.jalnolin.application.filemanager.preview.FilePreviewActivity;
import com.jalnolin.application.filemanager.service.DownloadService;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment;
import com.jalnolin.application.inspections.routestationlist.InspectionListFragment;
import com.jalnolin.application.registration.RegistrationComponent;
import com.jalnolin.application.registration.RegistrationPresenterModule;
import com.jalnolin.application.settings.SettingsActivity;
import com.jalnolin.application.settings.about.WebViewActivity;
import com.jalnolin.application.toolinspection.detail.ToolsInspectionDetailActivity;
import com.jalnolin.common.accounts.AuthenticatorActivity;
import com.jalnolin.common.app.AppComponent;
import com.jalnolin.common.app.service.AuthenticatorService;
import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.widget.AreaPicker.DefaultAddressProvider;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * The application-wide component: built once by MainApplication on top of AppComponent. The user
 * session components (UserComponent) are its subcomponents.
 */
@PerApp
@Component(dependencies = AppComponent.class, modules = MainApplicationModule.class)
public interface MainApplicationComponent {
    /**
     * These provision methods let code that holds the component fetch shared objects without being
     * injected; each must resolve to a binding from the module or from AppComponent, or the graph
     * does not build.
     */
    Context context();

    Application application();

    Retrofit retrofit();

    AppDatabaseHelper appDatabaseHelper();

    SharedPreferences sharedPreferences();

    UserManager userManager();

    void inject(StartupActivity startupActivity);

    void inject(AuthenticatorActivity authenticatorActivity);

    void inject(AuthenticatorActivityV2 authenticatorActivityV2);

    void inject(BaseUserActivity baseUserActivity);

    void inject(CoreService coreService);

    void inject(AuthenticatorService authenticatorService);

    void inject(ToolsInspectionDetailActivity toolsInspectionDetailActivity);

    void inject(InspectionCalenderActivity inspectionCalenderActivity);

    void inject(AddMemberByHandActivity addMemberByHandActivity);

    void inject(UserByHandActivity userByHandActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(ImageDetailsActivity imageDetailsActivity);

    void inject(DefaultAddressProvider defaultAddressProvider);

    void inject(FileManagerActivity fileManagerActivity);

    void inject(FilePreviewActivity filePreviewActivity);

    void inject(DownloadService downloadService);

    void inject(InspectionListFragment inspectionListFragment);

    void inject(InspectionMapFragment inspectionMapFragment);

    void inject(SettingsActivity settingsActivity);

    /**
     * Returns a builder for a user-session component; MainApplicationModule's user manager factory
     * also takes a provider of this builder type.
     */
    UserComponent.Builder userComponentBuilder();

    /**
     * Each call makes a new subcomponent from the module instances passed in, and that
     * subcomponent shares this component's bindings.
     */
    RegistrationComponent registrationComponent(RegistrationPresenterModule registrationPresenterModule, ActivityModule activityModule);

    AuthenticatorComponent authenticatorComponent(AuthenticatorModule authenticatorModule, ActivityModule activityModule);
}
