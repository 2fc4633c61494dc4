/*
 * Hosts the tour check-in screen for a signed-in user. It shows a TourCheckInFragment in the
 * content frame, builds a TourCheckInComponent from the user component, and injects both itself
 * and the fragment. onUserComponentSetup must have stored the user component before onCreateImpl
 * runs, or building the component fails. A changed flag is kept for other code to set and read.
 */
package com.jalnolin.application.tourchekin.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class TourCheckInActivity extends BaseUserActivity {

    /**
     * These view fields are nullable because they are bound with optional lookups, which leave a
     * field null when the layout lacks its id.
     */
    @Nullable
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @Nullable
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @Nullable
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    private TourCheckInFragment fragment;
    public TourCheckInComponent component;
    private UserComponent mUserComponent;
    private boolean changed = false;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        this.mUserComponent = userComponent;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started user session, no layout, fragment or component is created, so
        // component stays null.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_check_in);

            fragment = (TourCheckInFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // Reusing a fragment already in the frame avoids adding a second copy when the
            // fragment manager restores the old one after the activity is recreated.
            if (fragment == null) {
                fragment = TourCheckInFragment.newInstance();
                ActivityUtils.addFragmentToActivity(
                        getSupportFragmentManager(), fragment, R.id.content_frame);
            }

            // The same component instance injects both the activity and the fragment.
            component = mUserComponent.tourCheckInComponentV2(new TourCheckInPresenterModule(),new ActivityModule(this));
            component.inject(this);
            component.inject(fragment);
        }
    }

    @Override
    protected void onSetupActionBar() {
        // Without a toolbar in the layout, no title or up button is set.
        if(toolbar!=null){
            toolbar.setTitle(R.string.tourcheckinactivity_title);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if(actionBar!=null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean getChanged() {
        return changed;
    }
}
