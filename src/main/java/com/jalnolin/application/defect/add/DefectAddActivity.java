/*
 * Hosts DefectAddFragment for entering a defect: with a started user session it builds
 * DefectAddComponent from the user component, injects itself, adds the fragment once, and exposes
 * the component through getComponent.
 */
package com.jalnolin.application.defect.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 缺陷登记或修改（extra "MODEL_DEFECT"）；页面和它的工具栏都在 DefectAddFragment 里。
 */
public class DefectAddActivity extends BaseUserActivity {
    DefectAddComponent component;
    private UserComponent mUserComponent;

    /**
     * Registers a defect of the given station, which the form keeps fixed; the result comes back
     * to the fragment under requestCode.
     */
    public static void addDefectWithStation(Fragment fragment, int requestCode, String stationName, long station) {
        Intent intent = new Intent(fragment.getContext(), DefectAddActivity.class);
        intent.putExtra(DefectAddFragment.MODEL_ADD_WITH_STATION, true);
        // station is stored as a long extra, so it has to be read back with getLongExtra.
        intent.putExtra(DefectAddFragment.STATION_ID, station);
        intent.putExtra(DefectAddFragment.STATION_NAME, stationName);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Kept for onCreateImpl, which builds the component from it.
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started user session nothing is built: component stays null and no fragment is
        // added.
        if (isUserSessionStarted()) {
            component = mUserComponent.defectAddComponent(new DefectAddModule());
            component.inject(this);
            // After a recreation the fragment manager restores the earlier fragment, so a new one
            // is added only while android.R.id.content is empty.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), DefectAddFragment.newInstance(), android.R.id.content);
            }
        }
    }

    /**
     * Returns null until onCreateImpl has run with a started session.
     */
    public DefectAddComponent getComponent() {
        return component;
    }
}
