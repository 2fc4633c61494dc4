/*
 * Shows the order-dispose screen once a user session has started. It reuses or adds an
 * OrderDisposeFragment in the content area, then derives a screen component from the stored user
 * component and injects both the activity and the fragment with it.
 */
package com.jalnolin.application.workorder.orderdispose;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class OrderDisposeActivity extends BaseUserActivity {

    /**
     * Both this field and component stay null when no session has started, since onCreateImpl
     * assigns them only inside that check.
     */
    OrderDisposeFragment fragment;
    OrderDisposeCommponent component;

    /**
     * These are keys, and none of them is read inside this class.
     */
    public static final String WORKORDER_DATA = "workorder_data";

    public static final String WORKORDER_LIST_FINISH = "workorder_list_finish";
    public static final String WORKORDER_LIST_NOT_FINISH = "workorder_list_not_finish";
    public static final String WORKORDER_LIST_INSPECTION = "workorder_list_inspection";//区域巡检


    public static final String WORKORDER_LIST_NOT_FINISH_OBJ = "workorder_list_not_finish_obj";
    public static final String WORKORDER_LIST_FINISH_OBJ = "workorder_list_finish_obj";

    UserComponent mUserComponent;

    /**
     * Keeps the user component for onCreateImpl, which dereferences it. If this callback has not
     * run first, building the screen component throws.
     */
    @Override
    protected void onUserComponentSetup(UserComponent component) {
        mUserComponent = component;
    }


    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.word_order_dispose));
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // Looking the fragment up before creating one stops a second copy being added when a
            // fragment is already attached to the content container.
            fragment = (OrderDisposeFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = new OrderDisposeFragment();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }

            component = mUserComponent.orderDisposeCommponent(new OrderDisposeModule());
            component.inject(this);
            component.inject(fragment);
        }
    }

}
