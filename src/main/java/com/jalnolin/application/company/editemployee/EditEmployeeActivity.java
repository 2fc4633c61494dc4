/*
 * Opens the employee editor once a user session has started. It copies the launch extras into
 * static fields and reuses or adds the editor fragment in the content frame. It then builds the
 * editor component from the user component, so the presenter is injected with that fragment as its
 * view. Back presses go to the fragment first, and a picked image is sent to the cropper, whose
 * result goes to the presenter.
 */
package com.jalnolin.application.company.editemployee;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the employee editor. The employee, the company and the node the screen was opened from
 * come as extras and are kept in static fields, which the fragment reads.
 */
public class EditEmployeeActivity extends BaseUserActivity {
    /**
     * Static, so one set is shared by every instance and overwritten on each create; with no
     * extras they become 0, 0, 1, 0, false and false.
     */
    public static int ID;
    public static long COMPANY;
    public static int STRUCTURE_TYPE;
    public static long OWNER;
    /**
     * Boxed, but set to false up front, so a read before any create does not unbox null.
     */
    public static Boolean MANAGER = false;
    public static Boolean PERMISSION = false;

    @Inject
    EditEmployeePresenter mPresenter;

    /**
     * Kept from onUserComponentSetup until onCreateImpl builds the editor component from it.
     */
    private UserComponent mUserComponent;
    private EditEmployeeFragment mFragment;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("员工信息");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing below runs: no layout, no fragment, and mPresenter is
        // not injected.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_edit_employee);
            Intent intent = getIntent();
            ID = intent.getIntExtra("userId", 0);
            COMPANY = intent.getLongExtra("company", 0);
            STRUCTURE_TYPE = intent.getIntExtra("structureType", 1);
            OWNER = intent.getLongExtra("owner", 0);
            MANAGER = intent.getBooleanExtra("manager", false);
            PERMISSION = intent.getBooleanExtra("permission", false);
            // Falls back to the company id when no structure is given; for example, company 7 with
            // no "structureId" extra gives 7.
            long structureId = intent.getLongExtra("structureId", COMPANY);
            // After the activity is recreated, the fragment manager has already restored the
            // fragment, so it is reused instead of adding a second one.
            mFragment = (EditEmployeeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (mFragment == null) {
                mFragment = EditEmployeeFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.content_frame);
            }
            // The presenter hands itself to the fragment when it is built, so this runs before
            // the fragment's view is created.
            mUserComponent.editEmployeeComponent(new EditEmployeePresenterModule(mFragment, structureId), new ActivityModule(this))
                    .inject(this);
        }
    }

    @Override
    public void onBackPressed() {
        // A true return from the fragment lets the default back handling (finishing the screen) go
        // on; false means the fragment handled it.
        if (mFragment == null || mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop goes to the presenter, an error is logged and shown as a toast, and a
        // cancelled crop does nothing.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                mPresenter.handleCropResult(data);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                mLogger.error("", UCrop.getError(data));
                Toast.makeText(this, "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Only the first selected path is used.
            List<String> paths = data.getStringArrayListExtra("select_result");
            Uri uri = Utils.pathToUri(this, paths.get(0));
            // Falls back to a plain file URI when the path cannot be turned into a content URI.
            if (uri == null) {
                uri = Uri.fromFile(new File(paths.get(0)));
            }
            // The crop output is always the same file in the cache directory, so each crop
            // overwrites the last one; the cropper reports back with REQUEST_CROP to the branch
            // above.
            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), ".png"))).start(this);
        }
    }
}
