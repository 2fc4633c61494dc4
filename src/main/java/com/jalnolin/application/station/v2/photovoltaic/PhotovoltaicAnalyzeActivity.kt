/*
 * Shows a local HTML analysis page in a progress web view that is built in code. The web view is
 * created with the application context, sized to fill its parent, set up by WebViewUtil and put
 * first in the layout's FrameLayout. The intent's data uri supplies the page: its "name" parameter
 * becomes the title and its "id" is passed on to the asset page as a query parameter.
 */
package com.jalnolin.application.station.v2.photovoltaic

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.widget.FrameLayout
import com.jalnolin.application.R
import com.jalnolin.common.utils.WebViewUtil
import com.jalnolin.common.widget.ProgressWebView

class PhotovoltaicAnalyzeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(R.layout.activity_photovoltaic_analyze)
        val container = findViewById(R.id.web_view) as FrameLayout
        val webView = ProgressWebView(application, null)
        // -1 is MATCH_PARENT for both width and height.
        webView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        WebViewUtil.initSetting(webView)
        // Index 0 places the web view beneath any other children of the container.
        container.addView(webView, 0)

        val intent = intent
        val uri = intent.data
        // Without a data uri the page stays blank and the title is left unchanged.
        if (uri != null) {
            val name = uri!!.getQueryParameter("name")
            setTitle(name)
            val url = uri!!.getQueryParameter("id")
            // The id is appended as it is; an id of 42 loads index.html?id=42.
            webView.loadUrl("file:///android_asset/photovoltaic/analyze/index.html?id=$url")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar up button behaves the same as the back button.
        if (android.R.id.home == item.itemId) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
