/*
 * Keeps the user component handed over by the base activity and derives an edit-chart subcomponent
 * from it when the activity is created. It then adds one EditChartFragment into the container, and
 * the fragment reaches its presenter through getComponent.
 */
package com.jalnolin.application.chart.editdata;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Edits the values a history chart shows; opened from the chart's edit action with the values in
 * "data".
 */
public class EditChartActivity extends BaseUserActivity {

    private UserComponent mUserComponent;
    private EditChartComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.edit_chart_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session no layout or subcomponent is set up, and getComponent returns
        // null.
        if (!isUserSessionStarted()) {
            return;
        }
        // Relies on onUserComponentSetup having run before this point; otherwise mUserComponent is
        // null here.
        mComponent = mUserComponent.editChartComponent(new EditChartModule());
        setContentView(R.layout.fragment_base);
        // After recreation the fragment manager has already restored the fragment, so a second one
        // is added only when none is found.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new EditChartFragment(), R.id.fragment);
        }
    }

    public EditChartComponent getComponent() {
        return mComponent;
    }
}
