/*
 * Binds INetworkManager to NetworkManager for the core service component and holds the service it
 * was built for.
 */
package com.jalnolin.common.app.service.core;

import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class CoreServiceModule {
    private final CoreService mCoreService;

    public CoreServiceModule(CoreService coreService) {
        mCoreService = coreService;
    }

    @Provides
    @PerActivity
    INetworkManager provideNetworkManager(NetworkManager networkManager) {
        return networkManager;
    }
}
