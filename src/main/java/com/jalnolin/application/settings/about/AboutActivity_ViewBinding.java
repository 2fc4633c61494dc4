/*
 * Binds AboutActivity's view fields to views found by id under a root view and clears them again
 * on unbind. Construction looks up each id, and unbind nulls the same fields so the activity stops
 * holding those views. A binding can be unbound only once.
 */
package com.jalnolin.application.settings.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or every
    // optional field binds to null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is absent from the layout and check the
    // view's type when it is found.
    target.mVersinon = Utils.findOptionalViewAsType(source, R.id.about_version, "field 'mVersinon'", TextView.class);
    target.mCheckUpadta = Utils.findOptionalViewAsType(source, R.id.about_check_updata, "field 'mCheckUpadta'", LinearLayout.class);
    target.download_browser = Utils.findOptionalViewAsType(source, R.id.download_browser, "field 'download_browser'", LinearLayout.class);
    target.tv_check_version = Utils.findOptionalViewAsType(source, R.id.tv_check_version, "field 'tv_check_version'", TextView.class);
    target.mNewFratures = Utils.findOptionalViewAsType(source, R.id.about_new_features_introduced, "field 'mNewFratures'", TextView.class);
    target.mReleaseNotes = Utils.findOptionalViewAsType(source, R.id.about_new_features_release_notes, "field 'mReleaseNotes'", TextView.class);
    target.mClearApplicationUserData = Utils.findOptionalViewAsType(source, R.id.clear_application_user_data, "field 'mClearApplicationUserData'", TextView.class);
    target.qrCode = Utils.findOptionalViewAsType(source, R.id.qr_code, "field 'qrCode'", TextView.class);
    // The divider is a plain View, so it is looked up without a type check.
    target.divider_relsease_notes = source.findViewById(R.id.divider_relsease_notes);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws; target is nulled first so later calls reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersinon = null;
    target.mCheckUpadta = null;
    target.download_browser = null;
    target.tv_check_version = null;
    target.mNewFratures = null;
    target.mReleaseNotes = null;
    target.mClearApplicationUserData = null;
    target.qrCode = null;
    target.divider_relsease_notes = null;
  }
}
