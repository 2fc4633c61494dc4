/*
 * Wires a DevicePropertiesFragment.VHolder to the views of one inflated row and releases them
 * afterwards. The constructor looks up six views by id in the given row and stores them in the
 * holder's fields, and unbind sets those fields back to null. Each lookup is optional, so a layout
 * that lacks an id leaves that field null instead of failing.
 */
package com.jalnolin.application.device.v2.properties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class DevicePropertiesFragment$VHolder_ViewBinding implements Unbinder {
  private DevicePropertiesFragment.VHolder target;

  @UiThread
  public DevicePropertiesFragment$VHolder_ViewBinding(DevicePropertiesFragment.VHolder target,
      View source) {
    this.target = target;

    // text1 and text2 are the platform's built-in ids; the other four come from the app's
    // resources.
    target.mTextView1 = Utils.findOptionalViewAsType(source, android.R.id.text1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findOptionalViewAsType(source, android.R.id.text2, "field 'mTextView2'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'mImageView'", ImageView.class);
    target.avatarImg = Utils.findOptionalViewAsType(source, R.id.avatar, "field 'avatarImg'", ImageView.class);
    target.tv_group = Utils.findOptionalViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.linear_layout = Utils.findOptionalViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePropertiesFragment.VHolder target = this.target;
    // Each binding may be unbound once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mImageView = null;
    target.avatarImg = null;
    target.tv_group = null;
    target.linear_layout = null;
  }
}
