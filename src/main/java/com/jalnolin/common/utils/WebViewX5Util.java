/*
 * Builds a ProgressX5WebView, applies the shared settings and makes it fill a given FrameLayout.
 * webviewSetting can also be used alone on any X5 WebView. It turns on JavaScript, DOM storage,
 * file access and wide-viewport fitting.
 */
package com.jalnolin.common.utils;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnolin.common.widget.ProgressX5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 网页视图的创建和通用设置
 */
public class WebViewX5Util {

    /**
     * 在容器中放一个铺满的带进度条网页视图
     */
    public static ProgressX5WebView getProgressX5WebView(FrameLayout container) {
        // The null attribute set means the view is built with no XML attributes.
        ProgressX5WebView webView = new ProgressX5WebView(container.getContext(), null);
        // Settings are applied before the view is attached, so they are in place before the caller
        // loads any page.
        webviewSetting(webView);
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    public static void webviewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
    }
}
