/*
 * A screen titled with the remote_assistance string, which shows an up arrow in its action bar. It
 * receives a YunXinRemoteDataSource and the user-qualified SysUser through the user component, and
 * it plays slide animations when it closes unless the default transition is chosen.
 */
package com.jalnolin.application.yunxin;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.yunxin.remote.YunXinRemoteDataSource;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * 登录页
 */
public class YunXinLoginActivity extends BaseUserActivity {
    private Logger mLogger = Logger.getLogger(YunXinLoginActivity.class);

    @Inject YunXinRemoteDataSource yunXinResponse;
    @User @Inject SysUser mSysUser;

    /**
     * The yunXinResponse and mSysUser fields are filled here by component.inject. Before this call
     * they are null.
     */
    @Override protected void onUserComponentSetup(UserComponent component) {
        component.inject(this);
    }

    @Override protected void onSetupActionBar() {
        // getSupportActionBar returns null when the activity's theme has no action bar, hence the
        // check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.remote_assistance);

        }
    }

    @Override protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()){
        }
    }

    /**
     * overridePendingTransition is called right after super.finish so the chosen slide animations
     * apply to this closing. It is skipped when useDefaultTransition returns true.
     */
    @Override
    public void finish() {
        super.finish();
        if (!useDefaultTransition()) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        }
    }
}
