/*
 * Shows the bundled privacy policy in a web view and returns RESULT_OK to the caller when either
 * button is pressed. The result code is the same for both buttons, so only the extras differ:
 * cancel sends a new intent with PRIVACY set to true, and accept hands back the intent that
 * started the activity. killAppProcess stops two background services and then ends the surrounding
 * processes and this one.
 */
package com.jalnolin.application.authenticator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.utils.WebViewX5Util;
import com.loveplusplus.update.DownloadService;

public class PrivacyActivity extends BaseActivity{
    public static final String PRIVACY="privacy";
    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("隐私政策");
        }
    }

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_privacy);
        FrameLayout frame_layout= (FrameLayout) findViewById(R.id.frame_layout);
        // The page is loaded from the APK's assets folder, so it displays without a network
        // connection.
        WebViewX5Util.getProgressX5WebView(frame_layout).loadUrl("file:///android_asset/privacy.html");
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent=new Intent();
                intent.putExtra(PRIVACY,true);
               setResult(RESULT_OK,intent);
                finish();
            }
        });
        findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK,getIntent());
                finish();
            }
        });
    }

    public void killAppProcess() {
        try {
            Intent intent = new Intent(this, CoreService.class);
            stopService(intent);
            Intent intentDown = new Intent(this, DownloadService.class);
            stopService(intentDown);
            // Both services are stopped before any process is killed. The NameNotFoundException
            // caught below can only come from these utility calls, since the other statements in
            // the block do not declare it.
            Utils.killProcessesAround(this);
            finish();
            Utils.killMyself();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
