/*
 * Gets its dependencies from the application component and gives the action bar an up arrow and
 * the settings title. It inflates the settings layout and wires the about row to start
 * AboutActivity.
 */
package com.jalnolin.application.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.application.settings.about.AboutActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.user.UserManager;

import javax.inject.Inject;

/**
 * The settings page of the Me tab: it leads to the about page (update, release notes, intro,
 * QR code, clear cache).
 */
public class SettingsActivity extends BaseActivity {

    @Inject
    UserManager mUserManager;

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, and then the
        // title and up arrow are skipped instead of crashing.
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.mine_setting);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        // findViewById gives null if activity_settings lacks setting_about, and this call would
        // then throw, so the layout must keep that id.
        findViewById(R.id.setting_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
            }
        });
    }
}
