/*
 * Binds a McuPropertiesFragment.VHolder to its row views. The constructor looks up two text views
 * and an image view inside the source view and stores them on the holder, and unbind later clears
 * those fields again.
 */
package com.jalnolin.application.mcu.v2.properties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class McuPropertiesFragment$VHolder_ViewBinding implements Unbinder {
  private McuPropertiesFragment.VHolder target;

  @UiThread
  public McuPropertiesFragment$VHolder_ViewBinding(McuPropertiesFragment.VHolder target,
      View source) {
    this.target = target;

    // An optional lookup leaves the field null instead of failing when the id is absent from the
    // inflated row.
    target.mTextView1 = Utils.findOptionalViewAsType(source, android.R.id.text1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findOptionalViewAsType(source, android.R.id.text2, "field 'mTextView2'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    McuPropertiesFragment.VHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mImageView = null;
  }
}
