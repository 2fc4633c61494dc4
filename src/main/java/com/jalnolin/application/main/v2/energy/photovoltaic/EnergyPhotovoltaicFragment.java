/*
 * Hosts a React Native screen for photovoltaic statistics. The static factory stores a station id
 * in the fragment arguments. getInitBundle combines that id with the inherited company value to
 * build the initial props. The load methods then push later company or station changes to the
 * JavaScript side as a "refresh" event.
 */
package com.jalnolin.application.main.v2.energy.photovoltaic;

import android.os.Bundle;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.jalnolin.common.utils.ReactNativeUtils;
import com.jalnolin.common.widget.BaseReactFragment;

import org.apache.log4j.Logger;
import org.jetbrains.annotations.NotNull;

public class EnergyPhotovoltaicFragment extends BaseReactFragment {

    private Logger mLogger = Logger.getLogger(EnergyPhotovoltaicFragment.class);

    public static EnergyPhotovoltaicFragment newInstance(long station) {
        EnergyPhotovoltaicFragment fragment = new EnergyPhotovoltaicFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("stationId", station);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NotNull
    @Override protected String getJSBundleFile() {
        return "bundle/index.common.bundle";
    }

    @NotNull
    @Override protected String getJsModuleName() {
        return "frcloudapp";
    }

    @NotNull
    @Override
    public Bundle getInitBundle() {
        Bundle initBundle = new Bundle();
        initBundle.putString("moduleName", "photovoltaic_statistic");
        initBundle.putLong("companyId", mCompany);
        // Without a stationId argument, -1 is passed, which is the same value loadByCompany uses
        // for "no station".
        initBundle.putLong("stationId", getArguments().getLong("stationId", -1));
        return initBundle;
    }

    @Override public void invokeDefaultOnBackPressed() {

    }

    /**
     * 刷新状态
     */
    public void loadByCompany(Long company) {
        loadByStation(company, -1L);
    }

    /**
     * 刷新状态
     */
    public void loadByStation(Long company, Long station) {
        WritableMap map = new WritableNativeMap();
        // The value goes through its decimal string, so a Long outside int range makes
        // Integer.valueOf throw NumberFormatException, and a null Long throws
        // NullPointerException.
        map.putInt("companyId", Integer.valueOf(company.toString()));
        map.putInt("stationId", Integer.valueOf(station.toString()));
        // Before the React context exists, the refresh is dropped without any error or retry.
        if (mReactContext != null)
            ReactNativeUtils.sendToReactNativeMsg(mReactContext, "refresh", map);
    }
}
