/*
 * Wires a RegistrationFragment to its layout. Every field is looked up optionally, so a missing
 * view just leaves null. When the SMS-code and submit views exist, they get debouncing click
 * listeners that call onGetSmsCodeClick and onSubmitClick. Those two views are remembered so
 * unbind() can detach their listeners; unbind also nulls every bound field and the target, and
 * throws if called twice.
 */
package com.jalnolin.application.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  private View mGetSmsCodeView;
  private View mSubmitView;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    target.mUserNameView = Utils.findOptionalViewAsType(source, R.id.su_username, "field 'mUserNameView'", EditText.class);
    target.mPasswordView = Utils.findOptionalViewAsType(source, R.id.su_password, "field 'mPasswordView'", EditText.class);
    target.mPasswordView2 = Utils.findOptionalViewAsType(source, R.id.su_password_again, "field 'mPasswordView2'", EditText.class);
    target.mSmsCodeView = Utils.findOptionalViewAsType(source, R.id.su_sms_code, "field 'mSmsCodeView'", EditText.class);
    // A plain findViewById is used because this one view serves both as the mSmsCodeButton field
    // and as the click source.
    view = source.findViewById(R.id.su_get_sms_code);
    target.mSmsCodeButton = Utils.castView(view, R.id.su_get_sms_code, "field 'mSmsCodeButton'", TextView.class);
    // The listener is attached only when the view exists, matching the @Optional click handlers in
    // the fragment.
    if (view != null) {
      mGetSmsCodeView = view;
      // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread
      // has run, so a rapid double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGetSmsCodeClick();
        }
      });
    }
    view = source.findViewById(R.id.su_submit);
    target.mButton = Utils.castView(view, R.id.su_submit, "field 'mButton'", Button.class);
    if (view != null) {
      mSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubmitClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameView = null;
    target.mPasswordView = null;
    target.mPasswordView2 = null;
    target.mSmsCodeView = null;
    target.mSmsCodeButton = null;
    target.mButton = null;

    // Detaching the listeners releases the anonymous listeners, which capture the fragment.
    if (mGetSmsCodeView != null) {
      mGetSmsCodeView.setOnClickListener(null);
      mGetSmsCodeView = null;
    }
    if (mSubmitView != null) {
      mSubmitView.setOnClickListener(null);
      mSubmitView = null;
    }
  }
}
