/*
 * Hosts the add/edit station screen once a user session is started. It inflates the layout, reuses
 * or attaches the single fragment in the content frame, and builds a per-screen component that
 * wires the presenter to that fragment and injects it here. The station id from the intent extra
 * goes into that component. Image picking runs in two rounds through onActivityResult: the
 * selector's pick becomes a Uri that is sent to the cropper, and the cropper's output is passed to
 * the presenter. Pressing back only leaves after the user confirms.
 */
package com.jalnolin.application.station.addeditstation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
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

public class AddEditStationActivity extends BaseUserActivity {

    /**
     * Intent extra key for the station id; when it is absent, mStationId keeps its -1 default.
     */
    public static final String ARGUMENT_EDIT_STATION_ID = "station_id";

    @Inject
    AddEditStationPresenter mPresenter;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;

    /**
     * Holds -1 unless the intent carries the extra; it is passed as-is to the presenter module.
     */
    private long mStationId = -1;
    /**
     * Set by onUserComponentSetup. That callback must run before onCreateImpl, which dereferences
     * this field to build the screen component.
     */
    private UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing here runs: no layout is set, no fragment is added and
        // mPresenter stays null.
        if (this.isUserSessionStarted()) {
            setContentView(R.layout.activity_add_edit_station);
            if (getIntent().hasExtra(ARGUMENT_EDIT_STATION_ID)) {
                mStationId = getIntent().getLongExtra(ARGUMENT_EDIT_STATION_ID, -1);
            }
            // The fragment is looked up first so that one restored after recreation is reused,
            // instead of a second one being stacked into the same frame.
            AddEditStationFragment addEditStationFragment =
                    (AddEditStationFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (addEditStationFragment == null) {
                addEditStationFragment = AddEditStationFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                        addEditStationFragment, R.id.content_frame);
            }
            // The module receives the station id and the fragment as the view. inject then fills
            // mPresenter, so the presenter exists only after this line.
            AddEditStationComponent stationComponent = mUserComponent.addEditStationComponent(new AddEditStationPresenterModule
                    (mStationId, addEditStationFragment), new ActivityModule(this));
            stationComponent.inject(this);
        }
    }

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (null != ab) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // A failure while reading the crop result is only logged; the user gets no
                    // message.
                    mPresenter.handleCropResult(data);
                } catch (IOException e) {
                    mLogger.error("", e);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // The crop error is read from the result intent, logged, and a short toast is
                // shown.
                final Throwable cropError = UCrop.getError(data);
                mLogger.error("", cropError);
                Toast.makeText(this, "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            // result of the image selector
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Only the first path is used, which matches the fragment's single-select
                    // selector setup. A null or empty list is not guarded here.
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    Uri mUri = Utils.pathToUri(this, pathList.get(0));
                    // Utils.pathToUri may yield null; in that case a plain file Uri built from the
                    // same path is used.
                    if (mUri == null) {
                        mUri = Uri.fromFile(new File(pathList.get(0)));
                    }
                    startCropActivity(this, mUri);
                }
            }
        }
    }

    private void startCropActivity(Activity activity, @NonNull Uri uri) {

        // The cropped image is always written to the same file in the app cache directory, so each
        // crop overwrites the previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), ".png")));

        uCrop.start(activity);
    }

    @Override
    public void setTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        // Relies on onSetupActionBar having installed the toolbar. With assertions disabled, a
        // missing bar fails on the next line instead.
        assert actionBar != null;
        actionBar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // The dialog emits the user's choice, and the default back handling runs only on true.
        // Otherwise the activity stays open.
        Rx.confirmationDialog(getSupportFragmentManager(), getString(R.string.confirmation_quit_edit))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            AddEditStationActivity.super.onBackPressed();
                        }
                    }
                });
    }
}
