/*
 * Hosts the profile screen. It adds or reuses a ProfileFragment, builds a ProfileComponent from
 * the user component to inject the presenter, and passes image picks and crops back to that
 * presenter. The avatar flow runs through this activity's onActivityResult: the image selector
 * that the fragment opens returns a path here, the path becomes a Uri that is handed to UCrop, and
 * a successful crop goes to the presenter's handleCropResult. Pressing back asks the presenter to
 * save before the activity closes.
 */
package com.jalnolin.application.settings.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class ProfileActivity extends BaseUserActivity {

    /**
     * Set by onUserComponentSetup and read in onCreateImpl, so the base class has to call the
     * setup hook before onCreateImpl.
     */
    private UserComponent mUserComponent;

    @Inject
    QiniuService mQiniuService;

    @Inject
    ProfilePresenter mPresenter;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onUserComponentSetup(UserComponent component) {
        mUserComponent = component;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is laid out or injected, and mPresenter stays null.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_profile);
            // After a recreation the fragment manager already holds the fragment, so it is looked
            // up first and added only when missing; this keeps a second copy out of content_frame.
            ProfileFragment profileFragment =
                    (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (profileFragment == null) {
                profileFragment = ProfileFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                        profileFragment, R.id.content_frame);
            }
            // The component is built only after the fragment exists, because the fragment is
            // passed into ProfilePresenterModule; inject then fills mPresenter and mQiniuService.
            ProfileComponent result = mUserComponent
                    .profileComponent(new ProfilePresenterModule(profileFragment),
                            new ActivityModule(this));
            result.inject(this);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (UCrop.REQUEST_CROP == requestCode) {
            if (resultCode == RESULT_OK) {
                try {
                    mPresenter.handleCropResult(data);
                } catch (IOException e) {
                    mLogger.error("", e);
                }
            } else if (UCrop.RESULT_ERROR == resultCode) {
                final Throwable cropError = UCrop.getError(data);
                mLogger.error("", cropError);
                Toast.makeText(this, "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            Uri mUri = Utils.pathToUri(this, paths.get(0));
            if (mUri == null) {
                mUri = Uri.fromFile(new File(paths.get(0)));
            }
            startCropActivity(this, mUri);
        }
    }

    private void startCropActivity(Activity activity, @NonNull Uri uri) {
        // The crop output always goes to the same file in the cache directory, so each crop
        // replaces the one before it.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), ".png")));
        uCrop.start(activity);
    }

    @Override
    public void onBackPressed() {
        // Saving runs before super.onBackPressed, while the activity is still alive.
        mPresenter.save();
        super.onBackPressed();
    }
}
