package com.jalnolin.application.statisticsreport.monthreportdetails;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts the month report page. The fragment reads the "url", "station_name" and "ym" extras of the
 * Intent that the report lists build.
 */
public class MonthReportDetailsActivity extends BaseUserActivity {

    private MonthReportDetailsComponent component;

    @Override
    protected void onSetupActionBar() {
        // The fragment brings its own toolbar.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (!isUserSessionStarted()) {
            return;
        }
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    MonthReportDetailsFragment.newInstance(), android.R.id.content);
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.monthReportDetailsComponent(new MonthReportDetailsModule());
    }

    public MonthReportDetailsComponent getComponent() {
        return component;
    }
}
