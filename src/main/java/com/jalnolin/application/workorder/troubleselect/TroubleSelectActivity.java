/*
 * Hosts the trouble-picking screen: once a user session is running it places a
 * TroubleSelectFragment in the content frame, and it builds the picker's subcomponent, which
 * getComponent() hands out.
 */
package com.jalnolin.application.workorder.troubleselect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Picks troubles for a work order; the station and the troubles already picked come in the
 * intent, the picked ones go back under TroubleSelectFragment.DATA.
 */
public class TroubleSelectActivity extends BaseUserActivity {

    /**
     * Set in onUserComponentSetup; null until then.
     */
    private TroubleSelectComponent component;

    public TroubleSelectComponent getComponent() {
        return component;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.trouble_select_title);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is added and the content frame stays empty.
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // After recreation the fragment manager already holds the earlier fragment, so a new
            // one is added only when none is found.
            if (content == null) {
                content = TroubleSelectFragment.newInstane();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Each activity builds its own subcomponent from a new TroubleSelectModule.
        component = userComponent.troubleSelectComponent(new TroubleSelectModule());
    }
}
