package com.jalnolin.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jalnolin.common.widget.ProgressWebView;

/**
 * The plugin module's web view: the app's ProgressWebView (a thin progress bar along the top).
 */
public class PluginProgressWebView extends ProgressWebView {

    public PluginProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
