/*
 * Screen for downloaded files: when a user session is active it adds one FileManagerFragment to
 * the content area. It builds a subcomponent from FileManagerModule plus an ActivityModule bound
 * to this activity, injects itself through it, and exposes the component so the fragment can get
 * its presenter.
 */
package com.jalnolin.application.filemanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts FileManagerFragment as the whole content view. The fragment gets its presenter through
 * getComponent().
 */
public class FileManagerActivity extends BaseUserActivity {

    /**
     * Null until onUserComponentSetup; FileManagerFragment.createPresenter casts the host to this
     * class and calls getComponent on it.
     */
    private FileManagerComponent component;

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.mine_file_manager);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // Adds a fragment only when none was restored, so recreation does not stack two lists.
            if (content == null) {
                content = FileManagerFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    public FileManagerComponent getComponent() {
        return component;
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.fileManagerComponent(new FileManagerModule(), new ActivityModule(this));
        component.inject(this);
    }
}
