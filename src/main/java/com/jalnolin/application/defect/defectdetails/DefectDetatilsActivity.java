/*
 * Once a user session exists, hosts DefectDetailsFragment in the content area. It builds the
 * details injection scope from the user component and passes on the intent's defect id.
 */
package com.jalnolin.application.defect.defectdetails;

import android.os.Bundle;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 缺陷详情：extra "defect_id"；"need_edit" 时可修改、审核。工具栏在 DefectDetailsFragment 里。
 */
public class DefectDetatilsActivity extends BaseUserActivity {
    private UserComponent mUserComponent;
    private DefectDetailsComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // Stays null without a session, so getComponent() then returns null.
            mComponent = mUserComponent.defectDetailsComponent(new DefectDetailsModule());
            // On recreation the fragment manager restores the earlier fragment, so a new one is
            // added only when the slot is empty; a missing extra passes -1 as the id.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                        DefectDetailsFragment.newInstance(getIntent().getLongExtra(DefectDetailsFragment.DEFECT_ID, -1)), android.R.id.content);
            }
        }
    }

    public DefectDetailsComponent getComponent() {
        return mComponent;
    }
}
