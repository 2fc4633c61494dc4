/*
 * Gets mResUrl from the application component and loads the address built from the intent into a
 * ProgressWebView with JavaScript turned on. onSetupActionBar only sets the title and up arrow.
 */
package com.jalnolin.application.settings.about;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.widget.ProgressWebView;

import javax.inject.Inject;

/**
 * Shows the page of the "url" extra under the title of the "name" extra. A url without a scheme is
 * a path on the resource server.
 */
public class WebViewActivity extends BaseActivity {

    @Inject
    @ServerUrl("res")
    String mResUrl;

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A missing "name" extra passes null here.
            actionBar.setTitle(getIntent().getStringExtra("name"));
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        String url = getIntent().getStringExtra("url");
        // Only "://" marks an absolute address, and the join adds no separator: "help.html"
        // becomes mResUrl followed directly by "help.html", so mResUrl must end with any slash it
        // needs. A null or empty url is left unchanged and goes to loadUrl as is.
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            url = mResUrl + url;
        }
        ProgressWebView webView = (ProgressWebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
