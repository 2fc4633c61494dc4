/*
 * Builds AddEditStationPresenter instances for Dagger. It stores thirteen providers, one per
 * constructor parameter, and each get pulls a value from every provider and constructs a new
 * presenter. The providers are stored once and never replaced, so each provider's own scoping
 * decides whether presenters share dependencies. Argument order in get must match the constructor
 * exactly, because the station id and API URL are plain Long and String values that the graph
 * tells apart only by their qualifiers.
 */
package com.jalnolin.application.station.addeditstation;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.file.FileRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditStationPresenter_Factory
        implements Factory<AddEditStationPresenter> {
    private final Provider<Long> stationIdProvider;

    private final Provider<String> apiProvider;

    private final Provider<UserContext> userContextProvider;

    /**
     * Whatever view this yields is the one the new presenter registers itself with.
     */
    private final Provider<AddEditStationContract.View> viewProvider;

    private final Provider<FragmentManager> fragmentManagerProvider;

    private final Provider<QiniuService> qiniuServiceProvider;

    private final Provider<StationsRepository> stationsRepositoryProvider;

    private final Provider<DataDictRepository> dataDictRepositoryProvider;

    private final Provider<SysManRepository> sysManRepositoryProvider;

    private final Provider<FileRepository> fileRepositoryProvider;

    private final Provider<UserCompanyManager> userCompanyManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    /**
     * Each provider is checked with assert before it is stored. Assertions run only when enabled,
     * so with them off a null provider is accepted here and fails later, at the first get.
     */
    public AddEditStationPresenter_Factory(
            Provider<Long> stationIdProvider,
            Provider<String> apiProvider,
            Provider<UserContext> userContextProvider,
            Provider<AddEditStationContract.View> viewProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<QiniuService> qiniuServiceProvider,
            Provider<StationsRepository> stationsRepositoryProvider,
            Provider<DataDictRepository> dataDictRepositoryProvider,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<FileRepository> fileRepositoryProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider,
            Provider<Context> contextProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        assert stationIdProvider != null;
        this.stationIdProvider = stationIdProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert userContextProvider != null;
        this.userContextProvider = userContextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert fragmentManagerProvider != null;
        this.fragmentManagerProvider = fragmentManagerProvider;
        assert qiniuServiceProvider != null;
        this.qiniuServiceProvider = qiniuServiceProvider;
        assert stationsRepositoryProvider != null;
        this.stationsRepositoryProvider = stationsRepositoryProvider;
        assert dataDictRepositoryProvider != null;
        this.dataDictRepositoryProvider = dataDictRepositoryProvider;
        assert sysManRepositoryProvider != null;
        this.sysManRepositoryProvider = sysManRepositoryProvider;
        assert fileRepositoryProvider != null;
        this.fileRepositoryProvider = fileRepositoryProvider;
        assert userCompanyManagerProvider != null;
        this.userCompanyManagerProvider = userCompanyManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    /**
     * Calls every provider once per get, in constructor order, and caches nothing. Two calls
     * therefore give two presenters, each registering itself with the view its provider returned
     * at that moment.
     */
    @Override
    public AddEditStationPresenter get() {
        return new AddEditStationPresenter(
                stationIdProvider.get(),
                apiProvider.get(),
                userContextProvider.get(),
                viewProvider.get(),
                fragmentManagerProvider.get(),
                qiniuServiceProvider.get(),
                stationsRepositoryProvider.get(),
                dataDictRepositoryProvider.get(),
                sysManRepositoryProvider.get(),
                fileRepositoryProvider.get(),
                userCompanyManagerProvider.get(),
                contextProvider.get(),
                locationRepositoryProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor but returns the result typed as
     * Factory, so callers depend only on that interface.
     */
    public static Factory<AddEditStationPresenter> create(
            Provider<Long> stationIdProvider,
            Provider<String> apiProvider,
            Provider<UserContext> userContextProvider,
            Provider<AddEditStationContract.View> viewProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<QiniuService> qiniuServiceProvider,
            Provider<StationsRepository> stationsRepositoryProvider,
            Provider<DataDictRepository> dataDictRepositoryProvider,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<FileRepository> fileRepositoryProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider,
            Provider<Context> contextProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        return new AddEditStationPresenter_Factory(
                stationIdProvider,
                apiProvider,
                userContextProvider,
                viewProvider,
                fragmentManagerProvider,
                qiniuServiceProvider,
                stationsRepositoryProvider,
                dataDictRepositoryProvider,
                sysManRepositoryProvider,
                fileRepositoryProvider,
                userCompanyManagerProvider,
                contextProvider,
                locationRepositoryProvider);
    }
}
