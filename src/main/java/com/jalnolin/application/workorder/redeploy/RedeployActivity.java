/*
 * Hosts the work-order redeploy screen. Once a user session exists, it inflates a container, adds
 * a RedeployLinearLayout and gives it the WorkOrder passed in the launching intent. The layout
 * reads the RedeployComponent through getComponent when it creates its presenter, so component
 * must already be set by then. Picker results come back here and are joined into comma-separated
 * id and name strings for the layout. Back presses go to the layout once it exists.
 */
package com.jalnolin.application.workorder.redeploy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;

import java.util.List;

public class RedeployActivity extends BaseUserActivity {
    private RedeployComponent component;
    /**
     * Intent extra key under which callers pass the Parcelable WorkOrder to redeploy.
     */
    public static final String WORKORDER = "workorder";

    @Nullable
    @BindView(R.id.contentView)
    FrameLayout contentView;
    private RedeployLinearLayout redeployLinearLayout;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.redeployComponent(new RedeployModule());
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.work_order_redeploy);
        }
    }

    public RedeployComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is inflated, redeployLinearLayout stays null, and
        // onBackPressed falls back to the default behaviour.
        if (isUserSessionStarted()) {
            setContentView(R.layout.layout_activity);
            redeployLinearLayout = new RedeployLinearLayout(this);
            // contentView is bound as optional, so this line depends on layout_activity containing
            // R.id.contentView.
            contentView.addView(redeployLinearLayout);
            WorkOrder workorder = getIntent().getParcelableExtra(WORKORDER);
            redeployLinearLayout.initData(workorder);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            // 10086 is the request code the layout uses when it starts UserPickerActivity.
            if (requestCode == 10086) {
                List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
                // A missing or empty selection leaves the layout's users unchanged.
                if (sysUser != null && sysUser.size() != 0) {
                    // Example: two users with ids 3 and 7 named A and B give users "3,7" and
                    // usernames "A,B"; only the last element gets no trailing comma.
                    String users = "";
                    String usernames = "";
                    for (int i = 0; i < sysUser.size(); i++) {
                        if (i == sysUser.size() - 1) {
                            users += sysUser.get(i).id;
                            usernames += sysUser.get(i).name;
                        } else {
                            users += sysUser.get(i).id + ",";
                            usernames += sysUser.get(i).name + ",";
                        }
                    }
                    redeployLinearLayout.setProUser(users,usernames);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the layout exists, back handling is left to it and super is not called, so the
        // activity finishes only when the layout finishes it.
        if (redeployLinearLayout == null) {
            super.onBackPressed();
            return;
        }
        redeployLinearLayout.onBackPressed();
    }
}
