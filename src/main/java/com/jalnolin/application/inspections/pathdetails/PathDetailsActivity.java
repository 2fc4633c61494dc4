/*
 * Hosts PathDetailsFragment for one route. It builds its PathDetailsComponent when the user
 * component is ready and hands it out through getComponent. The fragment is added only after a
 * user session has started, and only while the content area is empty, so a restored fragment is
 * kept.
 */
package com.jalnolin.application.inspections.pathdetails;

import android.os.Bundle;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * One route (INSPECTION_ROUTE): its stations in a list and on the map, shown by PathDetailsFragment with its own tool
 * bar.
 */
public class PathDetailsActivity extends BaseUserActivity {
    private PathDetailsComponent component;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.pathDetailsComponent(new PathDetailsModule());
    }

    /**
     * Sets nothing, so the action bar gets no title or up button from this screen.
     */
    @Override
    protected void onSetupActionBar() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (!isUserSessionStarted()) {
            return;
        }
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), PathDetailsFragment.newInstance(),
                    android.R.id.content);
        }
    }

    public PathDetailsComponent getComponent() {
        return component;
    }
}
