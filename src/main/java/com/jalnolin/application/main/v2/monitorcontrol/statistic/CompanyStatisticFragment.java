/*
 * Hosts a React Native screen for company statistics and keeps it in step with the user's selected
 * company. initCompany fetches the current company id on an io thread, stores it in mCompanyId on
 * the main thread and only then calls initReactRootView; it also registers this fragment for
 * company-change callbacks, which onDestroy removes. getInitBundle packs the injected app type,
 * user id and api address, plus mCompanyId and the module name, into a Bundle. On a later company
 * change, onCompanyChanged fetches the id again and sends it to the script as a refresh message
 * instead of building the view again.
 */
package com.jalnolin.application.main.v2.monitorcontrol.statistic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.BaseReactFragment;
import com.jalnolin.common.widget.react.ReactUtilsComponent;

import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyStatisticFragment extends BaseReactFragment implements OnCompanyChangedListener {

    public static final String TAG = CompanyStatisticFragment.class.getName();

    @ServerUrl("api")
    @Inject
    String mApiUri;

    @UserId
    @Inject
    long mUserId;

    @AppType
    @Inject
    int appType;

    @Inject
    UserCompanyManager mUserCompanyManager;

    /**
     * Holds 0 until the first currentCompanyId value arrives; getInitBundle copies whatever is
     * stored at the moment it is called.
     */
    long mCompanyId = 0L;

    public CompanyStatisticFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The id lookup runs on the io scheduler and its result is delivered on the Android main
     * thread, so the field write and the view setup in onNext happen on the UI thread.
     */
    @Override
    public void initCompany() {
        // get default companyId
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>(CompanyStatisticFragment.class) {
                    @Override
                    public void onNext(Long aLong) {
                        // Stored before initReactRootView runs, so any read of mCompanyId made
                        // during or after that call sees this company and not the initial 0.
                        mCompanyId = aLong;
                        initReactRootView();
                    }
                });

        // register company change listener
        mUserCompanyManager.registerOnCompanyChangedListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static CompanyStatisticFragment getInstance() {
        return new CompanyStatisticFragment();
    }

    @NotNull
    @Override
    public Bundle getInitBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(getAppTypeConst(), appType);
        bundle.putLong(getCompanyIdConst(), mCompanyId);
        bundle.putLong(getUserIdConst(), mUserId);
        bundle.putString(getApiUriConst(), mApiUri);
        // Locale.ROOT keeps the lowercasing independent of the device language, so
        // COMPANY_STATISTIC always becomes company_statistic.
        bundle.putString(getModuleNameConst(), ModuleName.COMPANY_STATISTIC.name().toLowerCase(Locale.ROOT));
        return bundle;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
    }

    /**
     * Unlike initCompany, this path does not call initReactRootView; it only sends a "refresh"
     * event that carries the new id.
     */
    public void loadByChangeCompany(Long company) {
        WritableMap param = new WritableNativeMap();
        // The Long is turned into its decimal text and parsed as an int, so an id of 42 is sent as
        // 42, while one above 2147483647 makes Integer.valueOf throw NumberFormatException and a
        // null company throws on toString.
        param.putInt(getCompanyIdConst(), Integer.valueOf(company.toString()));
        ReactUtilsComponent.sendToReactNativeMsg("refresh", param);
    }

    @Nullable
    @Override
    protected String getJSBundleFile() {
        return null;
    }

    @Nullable
    @Override
    public String getBundleAssetName() {
        return getBundleAssetPath();
    }

    @NotNull
    @Override
    protected String getJsModuleName() {
        return getAppName();
    }

    @Override
    public void onCompanyChanged() {
        // Asks UserCompanyManager for the id again rather than receiving it as a parameter; as in
        // initCompany, the result arrives on the main thread.
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>(CompanyStatisticFragment.class) {
                    @Override
                    public void onNext(Long aLong) {
                        // Updated before the refresh message is sent, so mCompanyId and the id
                        // sent to the script are the same.
                        mCompanyId = aLong;
                        loadByChangeCompany(aLong);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initCompany, so later company changes no longer call
        // into this destroyed fragment.
        mUserCompanyManager.unregisterOnCompanyChangedListener(this);
    }
}
