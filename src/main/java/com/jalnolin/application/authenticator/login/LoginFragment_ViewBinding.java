/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's field, and for the four clickable views attaches a debouncing listener that
 * calls the matching fragment method. The clicked views are also kept here so that unbind can
 * detach their listeners after nulling the fragment's fields. unbind works once per binding, and a
 * second call throws IllegalStateException.
 */
package com.jalnolin.application.authenticator.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.jalnolin.application.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * One field per clickable view. Each is set only when the layout contains that view and is used
   * by unbind to remove the listener.
   */
  private View view2131296306;

  private View view2131296307;

  private View view2131296496;

  private View view2131298590;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null instead of failing when the id is absent.
    target.et_username = Utils.findOptionalViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findOptionalViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = source.findViewById(R.id.aa_forgot_password);
    target.aa_forgot_password = Utils.castView(view, R.id.aa_forgot_password, "field 'aa_forgot_password'", TextView.class);
    // The listener and the kept reference are set only when the view exists, which matches
    // @Optional on the fragment's click methods.
    if (view != null) {
      view2131296306 = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls the
      // handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.aa_forgot_password();
        }
      });
    }
    view = source.findViewById(R.id.aa_guest);
    target.aa_guest = Utils.castView(view, R.id.aa_guest, "field 'aa_guest'", TextView.class);
    if (view != null) {
      view2131296307 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.aa_guest();
        }
      });
    }
    view = source.findViewById(R.id.bt_go);
    target.bt_go = Utils.castView(view, R.id.bt_go, "field 'bt_go'", ActionProcessButton.class);
    if (view != null) {
      view2131296496 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
    }
    // set_ip is bound as a field only, with no click handler here.
    target.set_ip = Utils.findOptionalViewAsType(source, R.id.set_ip, "field 'set_ip'", ImageView.class);
    view = source.findViewById(R.id.verify_code_login);
    target.verify_code_login = Utils.castView(view, R.id.verify_code_login, "field 'verify_code_login'", TextView.class);
    if (view != null) {
      view2131298590 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.verify_code_login();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target first marks the binding as used, so a repeated call fails instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_password = null;
    target.aa_forgot_password = null;
    target.aa_guest = null;
    target.bt_go = null;
    target.set_ip = null;
    target.verify_code_login = null;

    if (view2131296306 != null) {
      view2131296306.setOnClickListener(null);
      view2131296306 = null;
    }
    if (view2131296307 != null) {
      view2131296307.setOnClickListener(null);
      view2131296307 = null;
    }
    if (view2131296496 != null) {
      view2131296496.setOnClickListener(null);
      view2131296496 = null;
    }
    if (view2131298590 != null) {
      view2131298590.setOnClickListener(null);
      view2131298590 = null;
    }
  }
}
