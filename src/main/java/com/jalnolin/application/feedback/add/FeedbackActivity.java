/*
 * Gives the action bar an up button and a title, and builds the FeedbackComponent once the user
 * component exists. When the user session has started, it adds a FeedbackFragment as the whole
 * content if none is there yet.
 */
package com.jalnolin.application.feedback.add;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts FeedbackFragment as the whole content view; the fragment takes its presenter from
 * component.
 */
public class FeedbackActivity extends BaseUserActivity {

    /**
     * Null until onUserComponentSetup runs.
     */
    FeedbackComponent component;

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.mine_feedback);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session, no fragment is added.
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // After a recreation the fragment manager restores the existing fragment, so a new one
            // is added only when none is found.
            if (content == null) {
                content = new FeedbackFragment();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // A new FeedbackModule is created for each setup.
        component = userComponent.feedbackComponent(new FeedbackModule());
        component.inject(this);
    }
}
