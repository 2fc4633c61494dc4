/*
 * Dagger field injector for BindMcuParamFragment. injectMembers sets the fragment's
 * mDevicesResponse from the held DevicesRepository provider, and create() is a static factory for
 * the injector.
 */
package com.jalnolin.application.bind;

import com.jalnolin.common.data.device.DevicesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindMcuParamFragment_MembersInjector implements MembersInjector<BindMcuParamFragment> {
    private final Provider<DevicesRepository> mDevicesResponseProvider;

    public BindMcuParamFragment_MembersInjector(Provider<DevicesRepository> mDevicesResponseProvider) {
        assert mDevicesResponseProvider != null;
        this.mDevicesResponseProvider = mDevicesResponseProvider;
    }

    public static MembersInjector<BindMcuParamFragment> create(Provider<DevicesRepository> mDevicesResponseProvider) {
        return new BindMcuParamFragment_MembersInjector(mDevicesResponseProvider);
    }

    @Override
    public void injectMembers(BindMcuParamFragment instance) {
        // A null target is rejected with NullPointerException instead of silently skipping
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mDevicesResponse = mDevicesResponseProvider.get();
        }
    }
}
