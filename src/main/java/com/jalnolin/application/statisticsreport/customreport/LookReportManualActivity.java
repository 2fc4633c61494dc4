/*
 * Opens a full-screen progress web view on the URL passed to startLookReportManualActivity, with
 * the name passed alongside as the toolbar title. The web view is torn down when the activity is
 * destroyed.
 */
package com.jalnolin.application.statisticsreport.customreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.utils.WebViewX5Util;
import com.jalnolin.common.widget.ProgressX5WebView;

/**
 * Shows an uploaded report: its name as the title, the document at its download URL in the web view.
 */
public class LookReportManualActivity extends BaseUserActivity {
    private static final String NAME = "name";
    private static final String URL = "url";

    private ProgressX5WebView mWebView;

    /**
     * Packs the two extras under the private keys that onSetupActionBar and onCreateImpl read
     * back.
     */
    public static void startLookReportManualActivity(Context context, String name, String url) {
        Intent intent = new Intent(context, LookReportManualActivity.class);
        intent.putExtra(NAME, name);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(getIntent().getStringExtra(NAME));
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Built in code and used as the whole content view, so no layout file is involved; the
        // settings are applied before loading.
        mWebView = new ProgressX5WebView(this, null);
        setContentView(mWebView);
        WebViewX5Util.webviewSetting(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy, through the shared Utils helper.
        Utils.destroyWebView(mWebView);
    }
}
