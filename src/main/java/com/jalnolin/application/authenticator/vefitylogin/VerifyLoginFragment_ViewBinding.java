/*
 * Connects VerifyLoginFragment's fields and click handlers to the inflated layout and detaches
 * them in unbind. The constructor casts each found view into its field. Each of the three
 * clickable views gets a debouncing listener: get_sms_code calls onGetSmsCodeClick, bt_go_code
 * calls login and pwd_login calls pwd_login. Views missing from the layout leave their fields null
 * and get no listener.
 */
package com.jalnolin.application.authenticator.vefitylogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.jalnolin.application.R;

public class VerifyLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as cleared.
   */
  private VerifyLoginFragment target;

  /**
   * These three fields keep the views that received listeners, so unbind can detach exactly those.
   */
  private View viewGetSmsCode;

  private View viewBtGoCode;

  private View viewPwdLogin;

  @UiThread
  public VerifyLoginFragment_ViewBinding(final VerifyLoginFragment target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findOptionalViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_sms_code = Utils.findOptionalViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    view = source.findViewById(R.id.get_sms_code);
    target.get_sms_code = Utils.castView(view, R.id.get_sms_code, "field 'get_sms_code'", Button.class);
    if (view != null) {
      viewGetSmsCode = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGetSmsCodeClick();
        }
      });
    }
    view = source.findViewById(R.id.bt_go_code);
    // The cast fails if the view with this id is not an ActionProcessButton.
    target.bt_go_code = Utils.castView(view, R.id.bt_go_code, "field 'bt_go_code'", ActionProcessButton.class);
    if (view != null) {
      viewBtGoCode = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
    }
    // Looked up like the buttons; a missing view leaves pwd_login null, which showProgress does
    // not guard against.
    view = source.findViewById(R.id.pwd_login);
    target.pwd_login = Utils.castView(view, R.id.pwd_login, "field 'pwd_login'", TextView.class);
    if (view != null) {
      viewPwdLogin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.pwd_login();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyLoginFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_sms_code = null;
    target.get_sms_code = null;
    target.bt_go_code = null;
    target.pwd_login = null;

    // Removing each listener drops the anonymous listener's reference back to the fragment.
    if (viewGetSmsCode != null) {
      viewGetSmsCode.setOnClickListener(null);
      viewGetSmsCode = null;
    }
    if (viewBtGoCode != null) {
      viewBtGoCode.setOnClickListener(null);
      viewBtGoCode = null;
    }
    if (viewPwdLogin != null) {
      viewPwdLogin.setOnClickListener(null);
      viewPwdLogin = null;
    }
  }
}
