/*
 * Lets the user edit their nickname. On creation it injects the user data store, reads the current
 * user and fills the text input with that name. Pressing back produces the result: an empty entry
 * shows a required-field toast and keeps the screen open, and any other text is returned as the
 * nickname extra with RESULT_OK.
 */
package com.jalnolin.application.settings.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.widget.TextInputView;

import dagger.Subcomponent;

import javax.inject.Inject;

public class ProfileNameActivity extends BaseUserActivity {

    /**
     * ProfileFragment reads the returned name under this same key.
     */
    public static final String KEY_NICKNAME = "nickname";

    private UserComponent mUserComponent;

    @Nullable
    @BindView(R.id.tiv_nickname)
    TextInputView mTivNickName;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    SysUser mMe;

    @Inject
    UserDataStore mUserDataStore;

    @Override
    protected void onUserComponentSetup(UserComponent component) {
        mUserComponent = component;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Injection has to come before getUser because mUserDataStore is null until inject runs.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_profile_name);
            mUserComponent.profileNameComponent().inject(this);
            mMe = mUserDataStore.getUser();
            mTivNickName.setText(mMe.name);
        }
    }

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        String nickName = mTivNickName.getText().toString();
        // On an empty name the screen stays open, because finish is reached only in the else
        // branch.
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(this, R.string.error_field_required, Toast.LENGTH_SHORT).show();
        } else {
            Intent data = new Intent();
            data.putExtra(KEY_NICKNAME, nickName);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * A subcomponent with no modules; its only member injects this activity from the user
     * component.
     */
    @Subcomponent
    public interface ProfileNameComponent {
        void inject(ProfileNameActivity target);
    }
}
