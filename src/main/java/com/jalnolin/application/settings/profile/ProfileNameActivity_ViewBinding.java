/*
 * Fills ProfileNameActivity's nickname input and toolbar from a view tree and clears both on
 * unbind. Each lookup is optional, so an id missing from the layout leaves that field null instead
 * of throwing.
 */
package com.jalnolin.application.settings.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView;

public class ProfileNameActivity_ViewBinding implements Unbinder {
  private ProfileNameActivity target;

  @UiThread
  public ProfileNameActivity_ViewBinding(ProfileNameActivity target) {
    // Searches the window's decor view, so it must run after the content view is set; otherwise
    // both optional lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileNameActivity_ViewBinding(ProfileNameActivity target, View source) {
    this.target = target;

    target.mTivNickName = Utils.findOptionalViewAsType(source, R.id.tiv_nickname, "field 'mTivNickName'", TextInputView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProfileNameActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTivNickName = null;
    target.mToolbar = null;
  }
}
