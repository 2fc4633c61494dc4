/*
 * Gives the action bar an up arrow and a title. Once the user session has started, it adds
 * StatisticsFragment as the whole content. It also builds the statistics subcomponent from the
 * user component, so the fragment can obtain its presenter through getComponent.
 */
package com.jalnolin.application.statisticsreport.operationstatistic;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Operation statistics opened from the operation grid: StatisticsFragment as the whole content.
 */
public class StatisticsActivity extends BaseUserActivity {

    private StatisticsComponent component;

    @Override
    protected void onSetupActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(R.string.operation_statistics);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Nothing is added before the session starts. The container check keeps a restored
        // fragment from being doubled.
        if (isUserSessionStarted() && getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), StatisticsFragment.newInstance(),
                    android.R.id.content);
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.StatisticsComponent(new StatisticsModuel());
    }

    /**
     * Null until onUserComponentSetup has run.
     */
    public StatisticsComponent getComponent() {
        return component;
    }
}
