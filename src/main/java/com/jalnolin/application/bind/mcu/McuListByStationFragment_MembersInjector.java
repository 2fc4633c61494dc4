/*
 * Dagger field injector for McuListByStationFragment. injectMembers assigns mDevicesResponse from
 * the held DevicesRepository provider, and the static create() builds an injector around that
 * provider.
 */
package com.jalnolin.application.bind.mcu;

import com.jalnolin.common.data.device.DevicesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class McuListByStationFragment_MembersInjector implements MembersInjector<McuListByStationFragment> {
    private final Provider<DevicesRepository> mDevicesResponseProvider;

    public McuListByStationFragment_MembersInjector(Provider<DevicesRepository> mDevicesResponseProvider) {
        assert mDevicesResponseProvider != null;
        this.mDevicesResponseProvider = mDevicesResponseProvider;
    }

    public static MembersInjector<McuListByStationFragment> create(Provider<DevicesRepository> mDevicesResponseProvider) {
        return new McuListByStationFragment_MembersInjector(mDevicesResponseProvider);
    }

    @Override
    public void injectMembers(McuListByStationFragment instance) {
        // Null targets throw NullPointerException; any other instance gets exactly one provider
        // lookup per call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mDevicesResponse = mDevicesResponseProvider.get();
        }
    }

}
