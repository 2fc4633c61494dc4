/*
 * Sets up the company screen once a user session exists: it builds the add-company subcomponent,
 * injects the activity, and reuses the fragment already in the content container or adds a new one
 * carrying the intent's extras. The fragment is injected on every create, including after
 * recreation, since a restored fragment is a new instance.
 */
package com.jalnolin.application.company.addcompany;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts AddCompanyFragment and hands it the intent's extras (SET_UP_FLAG 1 adds a child company under
 * pid, 2 edits currCompany) as its arguments. Back goes through the fragment's check.
 */
public class AddCompanyActivity extends BaseUserActivity {

    AddCompanyComponent component;

    private UserComponent mUserComponent;

    private AddCompanyFragment mFragment;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A missing SET_UP_FLAG defaults to 1, so the create title shows unless the flag is
            // exactly 2.
            actionBar.setTitle(getIntent().getIntExtra("SET_UP_FLAG", 1) == 2 ? R.string.company_edit : R.string.mine_create_company);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // With no session nothing is built and mFragment stays null, so back goes straight to the
        // default handling.
        if (isUserSessionStarted()) {
            component = mUserComponent.companyAddComponent(new AddCompanyModule(), new ActivityModule(this));
            component.inject(this);
            mFragment = (AddCompanyFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (mFragment == null) {
                mFragment = AddCompanyFragment.newInstance();
                // The extras are passed as they are and may be null when the intent has none.
                mFragment.setArguments(getIntent().getExtras());
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, android.R.id.content);
            }
            component.inject(mFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // A false answer from the fragment keeps the activity open.
        if (mFragment == null || mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
