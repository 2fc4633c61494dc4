/*
 * Screen for registering an account or resetting a password with an SMS code, chosen by the "mode"
 * int extra on the host activity's intent. Button clicks validate the phone number, password and
 * code locally and then call the presenter, which comes from the activity's Dagger component. The
 * presenter calls back the view methods here to show toasts and run the 60-second resend
 * countdown. On success these methods return the username and plain password to the caller and
 * close the activity. createPresenter depends on the component field that onCreateView sets.
 */
package com.jalnolin.application.authenticator.forgetpass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.jalnolin.application.R;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.common.service.CommonResponse;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

public class ForgetPassFragment extends MvpFragment<ForgetPassView, ForgetPassPresenter>
        implements ForgetPassView {
    @Nullable
    @BindView(R.id.et_username)
    EditText et_username;
    @Nullable
    @BindView(R.id.et_password)
    EditText et_password;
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
     * Extra keys under which the result intent carries the username and the plain, unhashed
     * password.
     */
    public static final String KEY_USERNAME = "user";
    public static final String KEY_PASSWORD = "pwd";
    /**
     * This field is non-null while a countdown is running. isCountDown reads it, so the presenter
     * refuses new SMS requests while it is set.
     */
    private CountDownTimer mTimer;
    private Unbinder mUnbinder;
    public static final int MODE_REGISTER = 0;
    public static final int MODE_CHANGE_PWD = 1;
    public static final int MODE_FORGET_PWD = 2;
    ForgetPassComponent mForgetPassComponent;
    int mode;
    public static ForgetPassFragment newInstance() {
        return new ForgetPassFragment();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
        // The cast requires the host to be AuthenticatorActivityV2 with its authenticatorComponent
        // already built; any other host throws ClassCastException.
        mForgetPassComponent = ((AuthenticatorActivityV2) getActivity())
                .authenticatorComponent.forgetPassComponent();
        return inflater.inflate(R.layout.fragment_forget_pass, container, false);

    }

    @Override
    public ForgetPassPresenter createPresenter() {
        return mForgetPassComponent.forgetPassPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
       // A missing extra defaults to 0, which is MODE_REGISTER.
       mode=getActivity().getIntent().getIntExtra("mode",0);
        if(mode==MODE_FORGET_PWD){//忘记密码
            et_password.setHint("请输入新密码(不少于6位)");
        }
    }

    @Override
    public void onChangePwdSuccess(String username, String password) {
        Toast.makeText(getContext(), "修改密码成功", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra(KEY_USERNAME, username);
        data.putExtra(KEY_PASSWORD, password);
        // The result carries the password as the user typed it, not the hash the presenter stored
        // in the account.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onChangePwdFailure(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSignUpSuccess(String username, String password) {
        Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra(KEY_USERNAME, username);
        data.putExtra(KEY_PASSWORD, password);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps later ticks from reaching the view after the fragment is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onSignUpFailure(String msg) {
        Toast.makeText(getContext(), "注册失败 " + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInvalidSmsCode() {
        Toast.makeText(getContext(), "验证码有误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startCountDown() {
        // The old timer is cancelled first so that two timers never update the button at once.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The timer runs 60000 ms with 1000 ms ticks. The integer division truncates, so a tick
        // with 42700 ms left shows 42.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountDown((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setCountDown(0);
                // Clearing the field makes isCountDown false, which lets the presenter accept SMS
                // requests again.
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
        if (response.success) {
            Toast.makeText(getContext(), "短信已发出，请稍候", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "请求短信验证码失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setCountDown(int seconds) {
        // The button is optional and becomes null after unbind, so ticks that arrive after the
        // view is gone are ignored.
        if (su_get_sms_code == null) {
            return;
        }
        // Zero or less restores the plain label; any positive count is formatted into the
        // countdown string.
        if (seconds <= 0) {
            su_get_sms_code.setText(R.string.get);
        } else {
            su_get_sms_code.setText(
                    getString(R.string.action_get_sms_code_with_count_down1, seconds));
        }
    }

    @Optional
    @OnClick(R.id.su_get_sms_code)
    public void onGetSmsCodeClick() {
        // The check covers only emptiness and a length of exactly 11 characters, not whether the
        // characters are digits.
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
        String pwd = et_password.getText().toString();
        String code = et_sms_code.getText().toString();
        // The checks run in order and stop at the first failure, so each click shows at most one
        // toast.
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
        }else if (username.length() != 11) {
            Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), "请输入手机验证码", Toast.LENGTH_SHORT).show();
        }else{
            // Any mode other than MODE_REGISTER, including MODE_CHANGE_PWD and MODE_FORGET_PWD,
            // takes the changePassword path.
            if(mode==MODE_REGISTER) {//注册
                presenter.register(username, pwd, code);
            }else{
                presenter.changePassword(username, pwd, code);

            }
        }
    }
}
