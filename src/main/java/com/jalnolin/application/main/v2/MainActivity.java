/*
 * Hosts the main screen. When a user session is active, it builds the main component, adds
 * MainFragment as the content fragment if none is present, and starts the presenter's bus
 * subscriptions, which onDestroy releases. Recreating from saved state restarts the launch
 * activity in a fresh process instead of restoring. Back presses go to the presenter's listeners
 * first.
 */
package com.jalnolin.application.main.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class MainActivity extends BaseUserActivity {

    private UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        this.mUserComponent = userComponent;
    }

    public MainComponent mMainComponent;

    public static final String KEY_SUBSTATION_NAME  = "name";

    public static final String KEY_SUBSTATION_INFO_ID = "substation_info_id";
    private  Fragment fragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls see the newest one.
        this.setIntent(intent);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            mMainComponent = mUserComponent.mainComponentV2(new ActivityModule(this));
             // Looking up the existing fragment first avoids adding a second MainFragment when the
             // fragment manager already holds one.
             fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if(fragment ==null){
                fragment= MainFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,
                        android.R.id.content);
            }
            // Starts the presenter's bus listeners. onDestroy releases them.
            getComponent().presenter().subscribe();
        }
    }

    @Override
    protected void onSetupActionBar() {

    }

    @Override
    public void superOnCreateIml(Bundle savedInstanceState) {
        super.superOnCreateIml(savedInstanceState);
        // A restored instance means the process was recreated; restart the app from scratch
        if(savedInstanceState!=null){
                   restartMainActivity();
        }

    }

    /**
     * Builds the app's launch intent, clears the task, starts it, and then kills the current
     * process, so no in-memory state carries over.
     */
    public void restartMainActivity() {
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getBaseContext().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        restartMainActivity();
    }

    @Override
    protected boolean useDefaultTransition() {
        return true;
    }

    public MainComponent getComponent() {
        return mMainComponent;
    }

    public UserComponent getUserComponent() {
        return mUserComponent;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The component is null when no user session was started in onCreateImpl, hence the check.
        if (getComponent() != null && getComponent().presenter() != null) {
            getComponent().presenter().unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when no registered listener consumed the press.
        if (!getComponent().presenter().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
