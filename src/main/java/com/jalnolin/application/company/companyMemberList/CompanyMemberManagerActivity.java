package com.jalnolin.application.company.companyMemberList;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Picks members of the company named by the "company" extra; those whose ids are in "hasList" come
 * pre-selected. The choice goes back under "member_list_bean" with RESULT_OK.
 */
public class CompanyMemberManagerActivity extends BaseUserActivity {
    CompanyMemberManagerComponent component;

    UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("选择成员");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // The fragment's createPresenter reads component, so it is set before the fragment is added.
            component = mUserComponent.companyMemberManagerComponent(new CompanyMemberManagerModule());
            component.inject(this);
            CompanyMemberMemberManagerFragment fragment = (CompanyMemberMemberManagerFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = CompanyMemberMemberManagerFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
        }
    }
}
