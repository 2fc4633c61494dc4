/*
 * Hosts the team-member screen for one team. After the user session check it reads company and
 * team details from the launching Intent and shows the team name in a header layout. It attaches
 * an OwnerTeamFragment to the content frame if none is there, then builds the per-screen component
 * and injects both itself and the fragment. The fragment later fetches its presenter from the
 * component field set here.
 */
package com.jalnolin.application.company.ownerTeam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.common.constant.Customization;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class OwnerTeamActivity extends BaseUserActivity {
    UserComponent mUserComponent;

    OwnerTeamComponent component;

    @Nullable
    @BindView(R.id.structure_layout)
    LinearLayout structureLayout;

    String mCompanyName;
    long mCompanyId;

    String mTeamName;
    int mTeamId;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        assert actionBar != null;
        actionBar.setTitle(mCompanyName);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // With no started session nothing is set up, so the layout stays unset and component stays
        // null.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_owner_team);

            Intent intent = getIntent();
            mCompanyName = intent.getStringExtra("company_name");
            // Missing extras fall back to 0 for the ids and null for the names.
            mCompanyId = intent.getLongExtra("company_id", 0l);


            mTeamName = intent.getStringExtra("child_name");
            mTeamId = intent.getIntExtra("child_id", 0);

            TextView textView = new TextView(this);
            textView.setTypeface(Customization.defaultTypeface(this));
            textView.setText(mTeamName);
            structureLayout.addView(textView);


            // A fragment already in content_frame, such as one the fragment manager restored after
            // recreation, is reused so a second copy is not stacked on top.
            OwnerTeamFragment fragment = (OwnerTeamFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.content_frame);
            if (fragment == null) {
                fragment = OwnerTeamFragment.newInstance();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
            }

            // The fragment's presenter lookup reads this field, so it must be assigned before that
            // presenter is created.
            component = mUserComponent.ownerTeamComponent(new OwnerTeamModule(), new ActivityModule(this));

            component.inject(this);
            component.inject(fragment);
        }
    }

}
