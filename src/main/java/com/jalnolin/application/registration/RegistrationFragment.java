/*
 * Screen for either signing up or changing a password, depending on the mode the presenter passes
 * to setMode. The fragment inflates its layout, binds its optional views with ButterKnife, and
 * calls the presenter's start() on every resume, which can prefill fields and set the submit
 * label. Clicks are validated locally, with a toast for each problem, before being forwarded to
 * the presenter, which reports back through the callback methods. On success the host activity
 * finishes with the username and plain password as result extras. A 60-second CountDownTimer held
 * here relabels the SMS button and is what isCountDown() reports.
 */
package com.jalnolin.application.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.service.CommonResponse;

public class RegistrationFragment extends Fragment implements RegistrationContract.View {
    @Nullable @BindView(R.id.su_username) EditText mUserNameView;
    @Nullable @BindView(R.id.su_password) EditText mPasswordView;
    @Nullable @BindView(R.id.su_password_again) EditText mPasswordView2;

    @Nullable @BindView(R.id.su_sms_code) EditText mSmsCodeView;
    @Nullable @BindView(R.id.su_get_sms_code) TextView mSmsCodeButton;

    @Nullable @BindView(R.id.su_submit) Button mButton;

    /**
     * Set by startCountDown and reset to null by onFinish; isCountDown() treats any non-null value
     * as a running countdown.
     */
    private CountDownTimer mTimer;
    private RegistrationContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setPresenter(RegistrationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter must be set through setPresenter before the first resume, or this call throws
        // NullPointerException.
        mPresenter.start();
    }

    @Override
    public void onSignUpSuccess(String username, String password) {
        Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("user", username);
        data.putExtra("pwd", password);
        // The caller receives the credentials under the keys "user" and "pwd" in the result
        // Intent.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onSignUpFailure(String msg) {
        Toast.makeText(getContext(), "注册失败 " + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangePwdSuccess(String username, String password) {
        Toast.makeText(getContext(), "修改密码成功", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("user", username);
        data.putExtra("pwd", password);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onChangePwdFailure(String msg) {
        Toast.makeText(getContext(), "修改密码失败 " + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequireSmsCodeResult(CommonResponse<String> response) {
        if(response.success){
            Toast.makeText(getContext(), "短信已发出，请稍候", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getContext(), "请求短信验证码失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setCountDown(int seconds) {
        // Zero or a negative value restores the plain label; otherwise the seconds are formatted
        // into the countdown label, so 42 shows that string with 42 inserted.
        if (seconds <= 0) {
            mSmsCodeButton.setText(R.string.action_get_sms_code);
        } else {
            mSmsCodeButton.setText(getString(R.string.action_get_sms_code_with_count_down, seconds));
        }
    }

    @Override
    public void onInvalidSmsCode() {
        Toast.makeText(getContext(), "验证码有误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Mode values other than 0 or 1 match neither branch and leave the button label unchanged.
     */
    @Override
    public void setMode(int mode){
        // 0: sign up, 1: change password
        if(mode == 0){
            mButton.setText(R.string.action_sign_up);
        }else if(1 == mode){
            mButton.setText(R.string.action_change_pwd);
        }
    }

    @Override
    public void setUserName(String username){
        mUserNameView.setText(username);
    }

    @Override
    public void setPassword(String password) {
        mPasswordView.setText(password);
    }

    @Override
    public void startCountDown() {
        // Cancelling the running timer first keeps two timers from updating the same button.
        if(mTimer != null){
            mTimer.cancel();
        }

        // 60000 ms in total with 1000 ms ticks; the integer division truncates, so 59400 ms
        // remaining displays 59.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountDown((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setCountDown(0);
                mTimer = null;
            }
        }.start();
    }

    @Override
    public boolean isCountDown() {
        return mTimer != null;
    }

    @Override
    public String getUserName(){
        return mUserNameView.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPasswordView.getText().toString();
    }

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    @OnClick(R.id.su_submit)
    @Optional
    public void onSubmitClick(){
        // The checks run in order and stop at the first failure: empty phone, either password
        // empty, passwords different, then empty code. Only when all pass is the presenter called,
        // with the first password.
        String username = mUserNameView.getText().toString();
        String pwd = mPasswordView.getText().toString();
        String pwd2 = mPasswordView2.getText().toString();
        String code = mSmsCodeView.getText().toString();
        if(TextUtils.isEmpty(username)){
            Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)){
            Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
        }else if(!pwd.equals(pwd2)){
            Toast.makeText(getContext(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(code)){
            Toast.makeText(getContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
        }else{
            mPresenter.submit(username, pwd, code);
        }
    }

    @OnClick(R.id.su_get_sms_code)
    @Optional
    public void onGetSmsCodeClick(){
        String mobile = mUserNameView.getText().toString();
        if(TextUtils.isEmpty(mobile)) {
            Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
        }else if(mobile.length() != 11){
            Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
        }else{
            mPresenter.requireSmsCode(mobile);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further setCountDown calls after the fragment is destroyed; mTimer
        // itself keeps its reference.
        if(mTimer != null){
            mTimer.cancel();
        }
    }
}
