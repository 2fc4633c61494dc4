package com.jalnolin.common.app.service.core;

import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * Built by CoreService from the user component once a user session exists.
 */
@PerActivity
@Subcomponent(modules = CoreServiceModule.class)
public interface CoreServiceComponent {
    void inject(CoreService coreService);

    INetworkManager networkManager();
}
