/*
 * Runs login by phone number and SMS verification code, as the view half of a Mosby MVP pair with
 * VerifyLoginPresenter built from a VerifyLoginComponent that the host AuthenticatorActivityV2
 * provides. get_sms_code asks the presenter to send a code; the presenter answers through
 * onRequireSmsCodeResult and startCountDown. bt_go_code checks the network and the inputs, then
 * calls verifyCodelogin; the result arrives at loginSuccess or loginFailed. showProgress locks the
 * inputs and drives both the ActionProcessButton state and a ProgressDialog built on first use.
 * pwd_login returns to the previous screen on the back stack.
 */
package com.jalnolin.application.authenticator.vefitylogin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.dd.processbutton.iml.ActionProcessButton;
import com.jalnolin.application.R;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.NetWorkUtils;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.net.UnknownHostException;

import org.apache.log4j.Logger;

public class VerifyLoginFragment extends MvpFragment<VerifyLoginView, VerifyLoginPresenter> implements VerifyLoginView {

	public static VerifyLoginFragment newInstance() {
		return new VerifyLoginFragment();
	}

	@Nullable
	@BindView(R.id.et_username)
	EditText et_username;
	@Nullable
	@BindView(R.id.et_sms_code)
	EditText et_sms_code;
	@Nullable
	@BindView(R.id.get_sms_code)
	Button get_sms_code;
	@Nullable
	@BindView(R.id.bt_go_code)
	ActionProcessButton bt_go_code;
	@BindView(R.id.pwd_login)
	@Nullable
	TextView pwd_login;

	/**
	 * Set in onCreateView and read by createPresenter, so it must exist before the presenter is
	 * created.
	 */
	private VerifyLoginComponent mForgetPassComponent;
	private Logger mLogger = Logger.getLogger(getClass());
	/**
	 * Non-null while a countdown runs; the presenter's requireSmsCode sends nothing while
	 * isCountDown is true.
	 */
	private CountDownTimer mTimer;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mForgetPassComponent = ((AuthenticatorActivityV2) getActivity()).authenticatorComponent.verifyLoginComponent();
		return inflater.inflate(R.layout.fragment_verify_login, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
	}

	/**
	 * Created on the first showProgress call and reused after that.
	 */
	ProgressDialog progressDialog;


	@Override
	public VerifyLoginPresenter createPresenter() {
		return mForgetPassComponent.presenter();
	}

	@Optional
	@OnClick(R.id.get_sms_code)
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
	@OnClick(R.id.pwd_login)
	void pwd_login() {
		// Pops the fragment back stack, returning to the screen shown before this one.
		getActivity().getSupportFragmentManager().popBackStack();
	}

	@Optional
	@OnClick(R.id.bt_go_code)
	void login() {
		// With no network, nothing else is validated and no request is made.
		if (!NetWorkUtils.IsNetWorkEnable(getContext())) {
			Toast.makeText(getContext(), R.string.net_is_abnormal, Toast.LENGTH_SHORT).show();
			return;
		}
		String username = et_username.getText().toString();
		String smsCode = et_sms_code.getText().toString();

		// A non-null focusView marks a validation error; the first empty field wins, so an empty
		// phone number hides a missing code.
		View focusView = null;
		if (TextUtils.isEmpty(username)) {
			setErrorLogin(getString(R.string.please_input_phone_number));
			focusView = et_username;
		} else if (TextUtils.isEmpty(smsCode)) {
            // If the resource lookup throws, a literal message is shown instead.
            try {
			    setErrorLogin(getString(R.string.please_input_verify_pwd));
            } catch (Exception e){
                setErrorLogin(
                        "请输入验证码");
            }
			focusView = et_sms_code;
		}

		if (focusView != null) {
			focusView.requestFocus();
		} else {
			presenter.verifyCodelogin(username, smsCode);
		}
	}

	/**
	 * In ProcessButton, progress -1 is the error state, which displays the text set by
	 * setErrorText.
	 */
	public void setErrorLogin(String errorText) {
		bt_go_code.setErrorText(errorText);
		bt_go_code.setProgress(-1);
	}

	@Override
	public void startCountDown() {
		if (mTimer != null)
			mTimer.cancel();

		// 60000 ms with a tick every 1000 ms; onTick passes whole seconds left, truncated.
		mTimer = new CountDownTimer(1000 * 60, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				setCountDown((int) (millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				setCountDown(0);
				// Clearing the timer makes isCountDown false, so the presenter accepts the next
				// code request.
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
		// Both branches end the progress state; on failure the message appends the server's msg,
		// or nothing when msg is null.
		if (response.success) {
			showProgress(false, "验证码已发出，请稍候");
			Toast.makeText(getContext(), "验证码已发出，请稍候", Toast.LENGTH_SHORT).show();
		} else {
			showProgress(false, "请求失败+" + (response.msg == null ? "" : response.msg));
			Toast.makeText(getContext(), "请求失败+" + (response.msg == null ? "" : response.msg), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void setCountDown(int seconds) {
		if (seconds <= 0) {
			get_sms_code.setText(R.string.get);
		} else {
			get_sms_code.setText(getString(R.string.action_get_sms_code_with_count_down1, seconds));
		}
	}

	@Override
	public void showProgress(boolean b, String text) {
		et_username.setEnabled(!b);
		et_sms_code.setEnabled(!b);
		get_sms_code.setEnabled(!b);
		pwd_login.setEnabled(!b);
		bt_go_code.setEnabled(!b);
		if (text != null) {
			bt_go_code.setErrorText(text);
		}
		// 1 shows the button's in-progress state and -1 its error state, so after any request ends
		// the button shows the text just set, including the "sent" message after a successful
		// send.
		bt_go_code.setProgress(b ? 1 : -1);

		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getContext());
			progressDialog.setMessage("请求中");
			// Being cancelable lets back dismiss the dialog, but the pending request keeps running
			// and still calls back later.
			progressDialog.setCancelable(true);
		}
		if (b) {
			progressDialog.show();
		} else {
			progressDialog.dismiss();
		}
	}

	@Override
	public boolean loginSuccess(UserContext user) {
		// Stores the user through the presenter, then opens StartupActivity and finishes the host.
		// It always returns true, so the presenter's failed(null) path is never reached from here.
		presenter.setUserContext(user);
		Intent intent1 = new Intent(getContext(), StartupActivity.class);
		startActivity(intent1);
		getActivity().finish();
		return true;
	}

	@Override
	public void loginFailed(Throwable e) {
		String text;
		// UnknownHostException gives the no-network message. A null error, which the presenter
		// sends when loginSuccess returns false, gives the incorrect-password message. Anything
		// else shows the exception's own message, for example the server msg that the presenter
		// wraps in a Throwable.
		if (e instanceof UnknownHostException) {
			text = getString(R.string.error_no_net);
		} else if (e == null) {
			text = getString(R.string.error_incorrect_password);
		} else {
			text = e.getMessage();
		}
		if (e != null) {
			mLogger.error(e);
		}
		showProgress(false, text);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops pending ticks from touching get_sms_code after the fragment is destroyed.
		if (mTimer != null) {
			mTimer.cancel();
		}
	}
}
