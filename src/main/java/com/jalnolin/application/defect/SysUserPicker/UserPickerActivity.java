/*
 * Hosts the user picker. Once the user session has started, it reads the picker mode from the
 * intent. It puts either the multiple-choice or the single-choice fragment into the content area.
 * It then builds the UserPickerComponent from the session's UserComponent. The fragments take
 * their presenter from this activity's component field. The constants are the intent keys and
 * values shared by callers and the fragments.
 */
package com.jalnolin.application.defect.SysUserPicker;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class UserPickerActivity extends BaseUserActivity {

    /**
     * Mode values for USER_PICKER_MODE; any value other than USER_MULTIPLE_PICKER, including a
     * missing extra, selects the single picker.
     */
    public static final int USER_SINGLE_PICKER = 1000001;
    public static final int USER_MULTIPLE_PICKER = 1000002;
    public static final String USER_PICKER_MODE = "USER_PICKER_MODEL";
    public static final String USERS="USERS";
    public static final String TEAM="team";
    public static final String HAS_LIST="HAS_LIST";
    /**
     * Value of the TYPE extra that makes the multiple fragment load child objects instead of
     * users.
     */
    public static final int TYPE_CHILD_OBJ=1;
    public static final String TYPE="type";
    /**
     * Built in onCreateImpl and read by the fragments' createPresenter; it stays null when the
     * session has not started.
     */
    UserPickerComponent component;

    public UserComponent mUserComponent;



    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Keeps the session component so onCreateImpl can build the picker component from it.
        this.mUserComponent=userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("选择");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Nothing is added or injected without a started session, so the screen stays empty in
        // that case.
        if (isUserSessionStarted()) {
//选择单个，多个
            int mode = getIntent().getIntExtra(USER_PICKER_MODE, USER_SINGLE_PICKER);
            if (mode == USER_MULTIPLE_PICKER) {
                // Looking up the existing fragment first avoids adding a second copy after
                // recreation, when the fragment manager has already restored the old one.
                UserPickerMultipleFragment userPickerFragment = (UserPickerMultipleFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
                if (userPickerFragment == null) {
                    userPickerFragment = UserPickerMultipleFragment.newInstance();
                    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), userPickerFragment, android.R.id.content);
                }
            } else {
                UserPickerSingleFragment userPickerFragment = (UserPickerSingleFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
                if (userPickerFragment == null) {
                    userPickerFragment = UserPickerSingleFragment.newInstance();
                    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), userPickerFragment, android.R.id.content);
                }
            }
            // Built after the fragment is added, in the same call, so the component exists before
            // the fragment asks for its presenter.
            component = mUserComponent.UserPickerComponent(new UserPickerModule());
            component.  inject(this);
        }
    }
}
