/*
 * Binds the four view fields of McuRealDataFragment.VHolder to views inside a row's root view, and
 * clears them again on unbind. The constructor does the lookups once per holder; unbind drops both
 * the holder reference and its fields, and a second unbind throws IllegalStateException.
 */
package com.jalnolin.application.mcu.v2.realdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class McuRealDataFragment$VHolder_ViewBinding implements Unbinder {
  private McuRealDataFragment.VHolder target;

  @UiThread
  public McuRealDataFragment$VHolder_ViewBinding(McuRealDataFragment.VHolder target, View source) {
    this.target = target;

    // These are optional lookups, so a row layout that lacks one of these IDs leaves that field
    // null instead of throwing.
    target.mTextView1 = Utils.findOptionalViewAsType(source, android.R.id.text1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findOptionalViewAsType(source, android.R.id.text2, "field 'mTextView2'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'mImageView'", ImageView.class);
    target.mTvDeviceId = Utils.findOptionalViewAsType(source, R.id.tv_device_id, "field 'mTvDeviceId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    McuRealDataFragment.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mImageView = null;
    target.mTvDeviceId = null;
  }
}
