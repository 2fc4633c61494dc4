package com.jalnolin.application.workorder.electestselect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.application.electricaltest.testremind.TestRemindFragment;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Picks the station electrical test of a work order: the stations by test due date, in pick mode,
 * hand the tapped one back in the "electricaltest_data" extra.
 */
public class ElecTestSelectActivity extends BaseUserActivity {

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.elec_test_select_title);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (content == null) {
                content = TestRemindFragment.newInstance(true);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }
}
