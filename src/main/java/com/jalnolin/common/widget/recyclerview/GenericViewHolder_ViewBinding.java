/*
 * Links GenericViewHolder's view fields to a row's views and later releases them. The constructor
 * looks up each id in the source view, and unbind() clears every field once.
 */
package com.jalnolin.common.widget.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class GenericViewHolder_ViewBinding implements Unbinder {
  private GenericViewHolder target;

  @UiThread
  public GenericViewHolder_ViewBinding(GenericViewHolder target, View source) {
    this.target = target;

    // An optional lookup gives null when the id is missing instead of throwing; a view that is
    // present but has the wrong type fails the cast.
    target.mText1 = Utils.findOptionalViewAsType(source, android.R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findOptionalViewAsType(source, android.R.id.text2, "field 'mText2'", TextView.class);
    target.mArrow = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericViewHolder target = this.target;
    // A second unbind() throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText1 = null;
    target.mText2 = null;
    target.mArrow = null;
  }
}
