package com.jalnolin.application.company.addTeam;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts AddTeamFragment and hands it the intent's extras (SET_UP_FLAG 2 adds a team to currCompany,
 * 1 edits team_id) as its arguments. Back goes through the fragment's check.
 */
public class AddTeamActivity extends BaseUserActivity {

    AddTeamComponent component;

    private UserComponent mUserComponent;

    private AddTeamFragment mFragment;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getIntExtra("SET_UP_FLAG", 2) == 1 ? "编辑团队" : "新建团队");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            component = mUserComponent.teamAddComponent(new AddTeamModule(), new ActivityModule(this));
            component.inject(this);
            mFragment = (AddTeamFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (mFragment == null) {
                mFragment = AddTeamFragment.newInstance();
                Bundle arguments = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
                // The fragment reads the team id as an int; the structure screen sends it as a long.
                arguments.putInt("team_id", (int) getIntent().getLongExtra("team_id", 0));
                mFragment.setArguments(arguments);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, android.R.id.content);
            }
            component.inject(mFragment);
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment == null || mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
