/*
 * Activity built on BaseUserActivity whose two hooks are both empty, so it adds no action bar
 * setup and no content view of its own.
 */
package com.jalnolin.application.station.v2.video.dahua.fullvideo;

import android.os.Bundle;

import com.jalnolin.common.user.BaseUserActivity;

public class DaHuaFullVideoPlayBackActivity extends BaseUserActivity {
    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {

    }
}
