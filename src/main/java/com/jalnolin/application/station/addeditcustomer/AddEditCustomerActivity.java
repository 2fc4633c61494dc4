/*
 * Hosts the add-customer screen, and only does so once a user session has started. It inflates the
 * layout and reads the station id from the launching intent. It then reuses or attaches the
 * customer fragment, passing it that id, and injects the presenter through the user component
 * stored by onUserComponentSetup. That component must be stored before onCreateImpl runs, or the
 * injection step dereferences null. Later it handles two activity results: a picked image is
 * routed into the crop screen, and the crop result is handed to the presenter. Back presses need
 * confirmation.
 */
package com.jalnolin.application.station.addeditcustomer;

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
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class AddEditCustomerActivity extends BaseUserActivity {

    public static final String STATION_ID = "station_id";

    @Inject AddEditCustomerPresenter mAddEditCustomerPresenter;

    @Nullable @BindView(R.id.toolbar) Toolbar mToolbar;

    private long mStationId;

    private UserComponent mUserComponent;



    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        this.mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_add_edit_customer);
            // When the extra is absent the id defaults to -1, which the check further down logs
            // but does not reject.
            mStationId = getIntent().getLongExtra(STATION_ID, -1);

            // A fragment already in the content frame, for example after the activity is
            // recreated, is reused so that a second copy is not stacked on top.
            AddEditCustomerFragment mAddEditStationFragment =
                    (AddEditCustomerFragment)
                            getSupportFragmentManager().findFragmentById(R.id.content_frame);

            if (mAddEditStationFragment == null) {
                mAddEditStationFragment = AddEditCustomerFragment.newInstance();
                Bundle mBundle = new Bundle();
                // The key "stationId" must match the key the fragment reads in onCreateView.
                mBundle.putLong("stationId", mStationId);
                mAddEditStationFragment.setArguments(mBundle);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                        mAddEditStationFragment, R.id.content_frame);
            }

            // This only logs: a negative id still reaches both the fragment and the presenter
            // module.
            if(mStationId < 0) {
               mLogger.error("invalid station_id");
            }

            // The module receives whichever fragment is on screen, reused or new, so the presenter
            // talks to the visible view.
            mUserComponent
                    .addEditCustomerComponent(new AddEditCustomerPresenterModule(mAddEditStationFragment, mStationId), new ActivityModule(this))
                    .inject(this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop that succeeds is handed to the presenter, and an IOException from that step is
        // logged and swallowed.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                try {
                    mAddEditCustomerPresenter.handleCropResult(data);
                } catch (IOException e) {
                    mLogger.error("", e);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                mLogger.error("", cropError);
                // A failed crop is logged, and the user sees a short toast instead of an updated
                // cover.
                Toast.makeText(this, "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        }
        // result of the image selector
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK
                && data != null) {
            // Only the first selected path is used, which fits the single-select config the
            // fragment builds.
            List<String> path = data.getStringArrayListExtra ( "select_result" );
            // If the path cannot be resolved to a content Uri, a plain file Uri built from the
            // same path is used instead.
            Uri mUri = Utils.pathToUri(this,path.get(0));
            if(mUri == null) {
                mUri = Uri.fromFile ( new File(path.get(0)));
            }
           startCropActivity(this, mUri);
        }
    }


    private void startCropActivity(Activity activity,@NonNull Uri uri) {

        // The crop output always goes to the same fixed file in the cache directory, so each crop
        // overwrites the previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), ".png")));

        uCrop.start(activity);
    }
    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when the dialog emits true; a false answer leaves
        // the user on the screen.
        Rx.confirmationDialog(getSupportFragmentManager(), getString(R.string.confirmation_quit_edit))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            AddEditCustomerActivity.super.onBackPressed();
                        }
                    }
                });
    }
}
