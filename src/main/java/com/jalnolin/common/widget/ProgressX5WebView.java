/*
 * A WebView that draws its own horizontal progress bar. The constructor adds the bar as a child
 * and installs an internal chrome client. setWebChromeClient is overridden to store the caller's
 * client instead of replacing the internal one. The internal client updates the bar, then forwards
 * the progress to the stored client.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jalnolin.common.utils.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class ProgressX5WebView extends WebView {
  private ProgressBar progressbar;
  private WebChromeClient webChromeClient;

  public ProgressX5WebView(final Context context, AttributeSet attrs) {
    super(context, attrs);

    progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    // The bar fills the width and is 10 dp high.
    progressbar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) Utils.convertDpToPixel(10,context)));
    addView(progressbar);

    // Calling super sets the internal client on the platform view, because the override below only
    // stores a reference.
    super.setWebChromeClient(new WebChromeClientInternal());
  }

  @Override
  public void setWebChromeClient(WebChromeClient chrome) {
    this.webChromeClient = chrome;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // Moves the bar's margins or position to the scroll offset so it stays at the top of the
    // visible area; scrolling to y = 300 sets topMargin to 300. Layout params of any other type
    // are left unchanged.
    ViewGroup.LayoutParams lp = progressbar.getLayoutParams();
    if (lp instanceof FrameLayout.LayoutParams) {
      FrameLayout.LayoutParams _lp = (FrameLayout.LayoutParams) progressbar.getLayoutParams();
      _lp.leftMargin = l;
      _lp.topMargin = t;
      progressbar.setLayoutParams(_lp);
    } else if (lp instanceof AbsoluteLayout.LayoutParams) {
      AbsoluteLayout.LayoutParams _lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
      _lp.x = l;
      _lp.y = t;
      progressbar.setLayoutParams(_lp);
    }
    super.onScrollChanged(l, t, oldl, oldt);
  }

  private class WebChromeClientInternal extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // At 100 the bar is hidden, and any lower value shows it again and sets its progress.
      if (newProgress == 100) {
        progressbar.setVisibility(GONE);
      } else {
        if (progressbar.getVisibility() == GONE)
          progressbar.setVisibility(VISIBLE);
        progressbar.setProgress(newProgress);
      }
      super.onProgressChanged(view, newProgress);

      // The caller's client gets progress after the bar is updated; it stays null until
      // setWebChromeClient is called.
      if (webChromeClient != null)
        webChromeClient.onProgressChanged(view, newProgress);
    }

  }
}
