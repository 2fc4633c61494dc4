/*
 * Connects a CommToolbar to its views. The constructor looks up the toolbar and the title button,
 * both optional, and wires a debounced click on the title to onTitleClick. unbind clears all of
 * it, and only once.
 */
package com.jalnolin.common.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class CommToolbar_ViewBinding implements Unbinder {
  private CommToolbar target;

  private View toolbarTitleView;

  @UiThread
  public CommToolbar_ViewBinding(CommToolbar target) {
    // With only the target given, the toolbar itself is the view that is searched.
    this(target, target);
  }

  @UiThread
  public CommToolbar_ViewBinding(final CommToolbar target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = source.findViewById(R.id.toolbar_title);
    target.mToolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'", Button.class);
    // Without a title view no listener is set, and nothing is kept for unbind to clear.
    if (view != null) {
      toolbarTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTitleClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CommToolbar target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;

    if (toolbarTitleView != null) {
      toolbarTitleView.setOnClickListener(null);
      toolbarTitleView = null;
    }
  }
}
