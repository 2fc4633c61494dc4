/*
 * Hosts the electrical test record form and picks add or view mode from the int "view_mode" extra.
 * onUserComponentSetup builds the per-activity component. The fragment later reaches that
 * component through getComponent to create its presenter. onCreateImpl adds the fragment once a
 * user session exists.
 */
package com.jalnolin.application.electricaltest.editelectest;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Adds an electrical test record ("view_mode" SUBMIT, for the "station" extra) or shows one ("view_mode" CHECK,
 * the "electest" extra), which the user may then change or delete.
 */
public class EditElecTestActivity extends BaseUserActivity {

    public enum ViewMode {
        SUBMIT(0), CHECK(1);

        private final int value;

        ViewMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only 1 gives CHECK; 0, a missing extra or any other value gives SUBMIT.
         */
        public static ViewMode of(int value) {
            return value == CHECK.value ? CHECK : SUBMIT;
        }
    }

    private EditElecTestComponent component;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.editElecTestComponent(new EditElecTestModule());
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Uses the same default of 0 as the fragment, so the title and the form agree on the
            // mode.
            actionBar.setTitle(ViewMode.of(getIntent().getIntExtra("view_mode", 0)) == ViewMode.CHECK
                    ? R.string.elec_test_record_details : R.string.elec_test_record_add);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (!isUserSessionStarted()) {
            return;
        }
        // Skips adding when a fragment is already restored in the content area, so recreating the
        // activity does not stack a second form.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new EditElecTestFragment(),
                    android.R.id.content);
        }
    }

    public EditElecTestComponent getComponent() {
        return component;
    }
}
