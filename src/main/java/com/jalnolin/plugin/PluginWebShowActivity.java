/*
 * Displays a plugin's web page in a PluginProgressWebView under a toolbar with an up arrow. The
 * URL comes from the pluginWebURL intent extra. JavaScript, DOM storage and zoom are enabled, and
 * pages are scaled to fit the screen width.
 */
package com.jalnolin.plugin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;

import com.jalnolin.plugin.widget.PluginProgressWebView;

public class PluginWebShowActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private PluginProgressWebView pluginProgressWebView;
    private String urlStirng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_web_show);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_webview_plugin);
        pluginProgressWebView = (PluginProgressWebView) findViewById(R.id.plugin_webview);
        // The empty title leaves the toolbar showing only the up arrow.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        WebSettings webSettings = pluginProgressWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode loads pages zoomed out to fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        // This is null when the starting intent did not carry the pluginWebURL extra.
        urlStirng = getIntent().getStringExtra("pluginWebURL");
        pluginProgressWebView.loadUrl(urlStirng);

        // Focus on the web view lets page inputs receive keyboard input directly.
        pluginProgressWebView.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // The up arrow finishes the activity instead of navigating to a parent screen.
        if(item.getItemId() == android.R.id.home){
            finish();
            ret = true;
        }else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
