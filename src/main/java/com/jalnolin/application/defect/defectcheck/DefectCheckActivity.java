/*
 * Hosts the defect check screen: once the user session is known it builds a DefectCheckComponent
 * from the intent's defect and adds DefectCheckFragment, which reaches that component through
 * getComponent() to get its presenter.
 */
package com.jalnolin.application.defect.defectcheck;

import android.os.Bundle;

import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 缺陷审核：extra "defectbean" 是要审核的缺陷。工具栏在 DefectCheckFragment 里。
 */
public class DefectCheckActivity extends BaseUserActivity {
    private UserComponent mUserComponent;
    private DefectCheckComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // The component and fragment are created only after a user session has started; before
        // that, getComponent() returns null.
        if (isUserSessionStarted()) {
            mComponent = mUserComponent.defectCheckComponent(
                    new DefectCheckModule((DefectBean) getIntent().getSerializableExtra("defectbean")));
            // Skips adding a second fragment when the fragment manager has already restored one
            // after the activity was recreated.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new DefectCheckFragment(), android.R.id.content);
            }
        }
    }

    public DefectCheckComponent getComponent() {
        return mComponent;
    }
}
