/*
 * Binds the fragment's optional recycler view field from the inflated layout and clears it again
 * on unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.jalnolin.application.feedback.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FeedBackListFragment_ViewBinding implements Unbinder {
  private FeedBackListFragment target;

  @UiThread
  public FeedBackListFragment_ViewBinding(FeedBackListFragment target, View source) {
    this.target = target;

    // The optional lookup assigns null instead of failing when the id is missing.
    target.recyleview = Utils.findOptionalViewAsType(source, R.id.recycleview, "field 'recyleview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListFragment target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyleview = null;
  }
}
