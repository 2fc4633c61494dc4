/*
 * Screen for one feedback record: once a user session exists it places a single
 * FeedBackDetailsFragment in the content area, and it builds a per-screen Dagger subcomponent from
 * the user component that the fragment reads through getComponent().
 */
package com.jalnolin.application.feedback.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts FeedBackDetailsFragment as the whole content view. The fragment gets its presenter through
 * getComponent().
 */
public class FeedBackDetailsActivity extends BaseUserActivity {

    /**
     * Null until onUserComponentSetup runs; getComponent hands back this same instance.
     */
    private FeedBackDetailsComponent component;

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.feedback_details);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // A fragment restored after recreation is already in android.R.id.content, so a new
            // one is added only when none is found, which avoids two stacked copies.
            if (content == null) {
                content = FeedBackDetailsFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    public FeedBackDetailsComponent getComponent() {
        return component;
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.feedBackDetailsComponent(new FeedBackDetailsModule());
    }
}
