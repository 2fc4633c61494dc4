/*
 * Runs a phone-number and SMS-code login screen inside AuthenticatorActivityV2, as the view half
 * of a Mosby MVP pair with TryOutPresenter. onCreateView takes a TryOutComponent from the host
 * activity's authenticatorComponent, and createPresenter depends on that having happened first.
 * Both button handlers check the phone field before calling the presenter. The presenter answers
 * through the TryOutView callbacks: startCountDown, onRequireSmsCodeResult, loginSuccess and
 * loginFailed. One CountDownTimer in mTimer drives the resend button's label and also tells
 * callers, through isCountDown, whether a countdown is running.
 */
package com.jalnolin.application.authenticator.tryout;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.MD5;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import org.apache.log4j.Logger;

public class TryOutFragment extends MvpFragment<TryOutView, TryOutPresenter> implements TryOutView {

    /**
     * Boolean extra read from the host activity's intent in loginSuccess: when true the presenter
     * creates the account, otherwise it updates the existing account's password.
     */
    public static final String ARG_IS_ADDING_NEW_ACCOUNT = "ARG_IS_ADDING_NEW_ACCOUNT";
    /**
     * Binding is optional, so a view missing from the layout leaves its field null; the methods
     * below use these fields without null checks.
     */
    @Nullable
    @BindView(R.id.et_username)
    EditText et_username;
    @Nullable
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @Nullable
    @BindView(R.id.su_get_sms_code)
    Button su_get_sms_code;
    @Nullable
    @BindView(R.id.bt_go)
    Button bt_go;
    /**
     * Assigned in onCreateView and read by createPresenter, so it must be set before the presenter
     * is created.
     */
    TryOutComponent mTryOutComponent;
    private Logger mLogger = Logger.getLogger(getClass());
    /**
     * Non-null exactly while a countdown runs; onFinish clears it and isCountDown reports it.
     */
    private CountDownTimer mTimer;

    public static TryOutFragment newInstance() {
        return new TryOutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host is AuthenticatorActivityV2; any other host throws
        // ClassCastException here.
        mTryOutComponent = ((AuthenticatorActivityV2) getActivity()).authenticatorComponent.tryOutComponent();
        return inflater.inflate(R.layout.fragment_try_out, container, false);
    }

    @Override
    public TryOutPresenter createPresenter() {
        return mTryOutComponent.tryOutPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this runs, the bound view fields are null and no click handlers are attached.
        ButterKnife.bind(this, view);
    }

    @Override
    public void startCountDown() {
        // Cancelling the previous timer keeps a single timer updating the label, so two timers
        // cannot overwrite each other's countdown.
        if (mTimer != null)
            mTimer.cancel();

        // Runs 60000 ms and ticks every 1000 ms; with 59400 ms left, integer division makes onTick
        // show 59.
        mTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountDown((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setCountDown(0);
                // Clearing the field makes isCountDown return false, so a new code can be
                // requested.
                mTimer = null;
            }
        }.start();
    }

    @Override
    public boolean isCountDown() {
        return mTimer != null;
    }

    @Override
    public void onRequireSmsCodeResult(CommonResponse<String> response) {
        // Shows only a success or failure toast; the countdown is started separately through
        // startCountDown.
        if (response.success) {
            Toast.makeText(getContext(), "短信已发出，请稍候", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "请求短信验证码失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setCountDown(int seconds) {
        // Zero or below restores the plain label; a positive value is formatted into the countdown
        // string resource.
        if (seconds <= 0) {
            su_get_sms_code.setText(R.string.get);
        } else {
            su_get_sms_code.setText(getString(R.string.action_get_sms_code_with_count_down1, seconds));
        }
    }

    @Optional
    @OnClick(R.id.su_get_sms_code)
    public void onGetSmsCodeClick() {
        String username = et_username.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (username.length() != 11) {
            Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            presenter.requireSmsCode(username);
        }
    }

    @Optional
    @OnClick(R.id.bt_go)
    void bt_go() {
        String username = et_username.getText().toString();
        String code = et_sms_code.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (username.length() != 11) {
            Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), "请输入手机验证码", Toast.LENGTH_SHORT).show();
        } else {
            presenter.login(code, "00000000000", "12345");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the button after the fragment is destroyed.
        if(mTimer != null)
            mTimer.cancel();
    }

    @Override
    public void showProgress(boolean b) {
        // true disables all four controls while a request runs; loginFailed passes false to enable
        // them again.
        et_username.setEnabled(!b);
        et_sms_code.setEnabled(!b);
        su_get_sms_code.setEnabled(!b);
        bt_go.setEnabled(!b);
    }

    @Override
    public boolean loginSuccess(UserContext user) {
        // Stays false only when user is null, which lets the caller treat that case as a failure.
        boolean succ = false;
        if (user != null) {
            // The password is replaced by its MD5 digest before it is stored in the user context
            // or set on the account.
            String passwordMD5 = MD5.getMD5(user.pwd);
            user.pwd = passwordMD5;

            // The result intent carries the phone as account name and "com.jalnolin" as account
            // type; it is handed to both setAccountAuthenticatorResult and setResult, and then the
            // activity finishes.
            final Intent intent = new Intent();
            intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, user.phone);
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.jalnolin");

            if (getActivity().getIntent().getBooleanExtra(ARG_IS_ADDING_NEW_ACCOUNT, false)) {
                presenter.createUser(user);
            } else {
                Account account = new Account(user.phone, "com.jalnolin");
                presenter.setPassword(account, passwordMD5);
            }
            // Runs on both branches, after the account has been created or its password updated.
            presenter.setUserContext(user);
            ((AuthenticatorActivityV2) getActivity()).setAccountAuthenticatorResult(
                    intent.getExtras());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();

            succ = true;
        }

        return succ;
    }

    @Override
    public void loginFailed(Throwable e) {
        // Every error maps to the same string resource; the throwable is only logged.
        String text = getString(R.string.error_try_out);
        if(e != null)
            mLogger.error(e);
        showProgress(false);
        // The snackbar is anchored to et_username, so that view must still be bound when this
        // runs.
        Snackbar.make(et_username, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onInvalidSmsCode() {
        Toast.makeText(getContext(), "验证码有误", Toast.LENGTH_SHORT).show();
    }
}
