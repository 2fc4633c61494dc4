/*
 * Runs the login screen as a LoginView. It binds the phone and password fields and the buttons,
 * checks the input, and passes the credentials to a LoginPresenter taken from the hosting
 * AuthenticatorActivityV2's component. The presenter answers through loginSuccess, loginFailed or
 * setAccount. On success the fragment records the user through the presenter, sets the
 * account-authenticator result and finishes the activity. It can also swap itself for the
 * verification-code or forgot-password fragment, open a privacy screen when the activity reports
 * the agreement as not accepted, and store a developer API address and then restart the app.
 */
package com.jalnolin.application.authenticator.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dd.processbutton.iml.ActionProcessButton;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.application.authenticator.PrivacyActivity;
import com.jalnolin.application.authenticator.forgetpass.ForgetPassFragment;
import com.jalnolin.application.authenticator.vefitylogin.VerifyLoginFragment;
import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.utils.MD5;
import com.jalnolin.common.utils.NetWorkUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.net.UnknownHostException;

import org.apache.log4j.Logger;

/**
 * 登录
 */
public class LoginFragment extends MvpFragment<LoginView, LoginPresenter>
        implements LoginView, TextWatcher {
    private Logger mLogger = Logger.getLogger(getClass());

    /**
     * Every view is bound optionally, so a field stays null when the inflated layout has no view
     * with that id.
     */
    @Nullable @BindView(R.id.et_username) EditText et_username;
    @Nullable @BindView(R.id.et_password) EditText et_password;
    @Nullable @BindView(R.id.aa_forgot_password) TextView aa_forgot_password;
    @Nullable @BindView(R.id.aa_guest) TextView aa_guest;
    @Nullable @BindView(R.id.bt_go) ActionProcessButton bt_go;
    @Nullable @BindView(R.id.set_ip) ImageView set_ip;
    @Nullable @BindView(R.id.verify_code_login) TextView verify_code_login;

    /**
     * Boolean extra on the activity intent that loginSuccess reads: when true a new user is
     * created in the store, otherwise only the password of the existing account is updated.
     */
    public static final String ARG_IS_ADDING_NEW_ACCOUNT = "ARG_IS_ADDING_NEW_ACCOUNT";

    /**
     * Username that the guest button sends together with a fixed password.
     */
    public static final String VISITOR_PHONE = "00000000000";

    /**
     * Must be set before createPresenter reads it, which is why onCreateView assigns it before
     * anything else.
     */
    LoginComponent mLoginComponent;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Holds the activity intent's "reLogin" extra. Any non-empty value prefills the saved account,
     * and the exact text "reLogin" makes a successful login start StartupActivity instead of
     * returning a result.
     */
    String flag;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the fragment is hosted by
        // AuthenticatorActivityV2.
        mLoginComponent = ((AuthenticatorActivityV2) getActivity()).authenticatorComponent.loginComponent();
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public LoginPresenter createPresenter() {
        return mLoginComponent.loginPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the listeners below are added and before any presenter
        // callback touches them.
        ButterKnife.bind(this, view);

        flag = getActivity().getIntent().getStringExtra("reLogin");
        final String keyMsg = getActivity().getIntent().getStringExtra("msg");
        if (!TextUtils.isEmpty(flag)) {
            // Fills both fields from the stored user through setAccount, so a re-login starts with
            // the last credentials.
            presenter.getAccountInfo();
        }
        // The button's progress values in this class are 0 for normal, 1 for busy and -1 for error
        // with text.
        bt_go.setMode(ActionProcessButton.Mode.ENDLESS);
        if (!TextUtils.isEmpty(keyMsg)) {
            // An optional "msg" extra replaces the button's label.
            bt_go.setText(keyMsg);
        }

        // Any edit in either field goes to onTextChanged, which returns the button from its error
        // or busy state.
        et_username.addTextChangedListener(this);
        et_password.addTextChangedListener(this);

        if (getActivity() != null){

        }
        //隐私协议
        if (getActivity() != null && ((AuthenticatorActivityV2)getActivity()).getNotAgreeLogin()) {
            // The privacy screen's answer comes back in onActivityResult under
            // REQUEST_CODE_APP_PRIVACY.
            Intent intent = new Intent(getContext(), PrivacyActivity.class);
            startActivityForResult(intent,RequestCodes.REQUEST_CODE_APP_PRIVACY);

        }
    }

    static boolean NotAgreeLogin = true; // 是否同意隐私协议

    /**
     * Shows an input dialog prefilled with the saved "api_ip" preference, or a single space when
     * none is saved. commit writes the value before returning, which matters because restartApp
     * kills the process right after.
     */
    void setIp() {
        final SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        String api_ip = mPref.getString("api_ip", "");
        Rx.inputDialog(getFragmentManager(), "开发者功能", TextUtils.isEmpty(api_ip)?" ":api_ip, getString(R.string.confirm)).subscribe(new SimpleSubscriber<String>(getClass()) {
            @Override
            public void onNext(String text) {
                mPref.edit().putString("api_ip", text).commit();
                restartApp(getActivity());
            }
        });
    }
    /**
     * Stops CoreService, kills the app's other processes, finishes the activity, then kills the
     * current process. A NameNotFoundException thrown along the way is only logged and skips the
     * steps after it.
     */
    void restartApp(Activity context) {
        try {
            Intent service = new Intent(context, CoreService.class);
            context.stopService(service);
            Utils.killProcessesAround(context);
            context.finish();
            Utils.killMyself();
        } catch (PackageManager.NameNotFoundException e) {
            mLogger.debug(e);
        }
    }



    /**
     * With no network only a toast appears. Otherwise the password check and then the phone check
     * each set the button's error, and the last failing check wins. Example: with both fields
     * empty, the phone-number error replaces the password error and the username field gets focus.
     */
    @Optional
    @OnClick(R.id.bt_go)
    void login() {
        if(!NetWorkUtils.IsNetWorkEnable(getContext())){
            Toast.makeText(getContext(), R.string.net_is_abnormal, Toast.LENGTH_SHORT).show();
            return;
        }
        String password = et_password.getText().toString();
        String username = et_username.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(password)) {
            // If the resource lookup throws, for example while the fragment is detached, a literal
            // string is used instead.
            try{
                setErrorLogin(getString(R.string.please_input_password));
            }catch (Exception e){
                setErrorLogin("请输入密码");
            }
            focusView = et_password;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            setErrorLogin(getString(R.string.password_illegality));
            focusView = et_password;
            cancel = true;
        }

        // 检查手机号.
        if (TextUtils.isEmpty(username)) {
            setErrorLogin(getString(R.string.please_input_phone_number));
            focusView = et_username;
            cancel = true;
        }

        // focusView is never null here, because each branch that sets cancel also sets focusView.
        if (cancel) {
            // There was an error; don't attempt login and focus the first form field with an error.
            focusView.requestFocus();
        } else {
            // The presenter hashes the password and calls back loginSuccess or loginFailed.
            presenter.login(username, password);
        }
    }

    //Optional用于为空时，避免bitkit框架执行报错
    @Optional @OnClick(R.id.verify_code_login)
    void verify_code_login() {
        // Replaces this fragment in content_frame and adds the swap to the back stack, so Back
        // returns to login. commitAllowingStateLoss lets the commit run even after the activity
        // state is saved.
        Fragment fragment = VerifyLoginFragment.newInstance();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }


    public void setErrorLogin(String errorText) {
        bt_go.setErrorText(errorText);
        // Progress -1 puts the button in its error state, showing errorText.
        bt_go.setProgress(-1);
    }

    /**
     * 如果网络断掉则弹出对话框提示
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume without network shows a confirmation dialog, and its answer is ignored.
        if(!NetWorkUtils.IsNetWorkEnable(getContext())){
            Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.net_is_abnormal))
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                        }
                    });
        }
    }

    @Optional
    @OnClick(R.id.aa_forgot_password)
    void aa_forgot_password(){
        // Writes mode 2 into the activity's intent, where other code can read it. The transaction
        // then works the same way as in verify_code_login.
        getActivity().getIntent().putExtra("mode",2);
        Fragment fragment = ForgetPassFragment.newInstance();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

    }

    @Optional
    @OnClick(R.id.aa_guest)
    void aa_guest(){
        // The guest goes through the same presenter path as a normal login, so success and failure
        // are handled identically.
        presenter.login(VISITOR_PHONE, "12345");
    }

    private boolean isUsernameValid(String username) {
        // Accepts only an 11-character string that Utils.parsePhoneNumber returns unchanged.
        if (username != null && username.length() == 11) {
            String parsed = Utils.parsePhoneNumber(username);
            return parsed.equals(username);
        }
        return false;
    }

    private boolean isPasswordValid(String password) {
        if (password.length() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void showProgress(boolean show, String errorText) {
        // Locks every input while busy. errorText is applied only when it is non-null, so passing
        // null keeps the previous error text.
        et_username.setEnabled(!show);
        et_password.setEnabled(!show);
        aa_forgot_password.setEnabled(!show);
        aa_guest.setEnabled(!show);
        bt_go.setEnabled(!show);
        if (errorText != null) {
            bt_go.setErrorText(errorText);
        }
        bt_go.setProgress(show ? 1 : -1);
    }

    @Override
    public boolean loginSuccess(UserContext user) {
        // Returns false for a null user, and the presenter then reports that as a failure.
        if (user != null) {
            // user.pwd holds the plain password the presenter put there. It is replaced by its MD5
            // hash before the account is created or updated and the user context is saved.
            String encryptedPassword = MD5.getMD5(user.pwd);
            user.pwd = encryptedPassword;

            final Intent intent = new Intent();
            intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, user.phone);
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.jalnolin");
            // Adding an account creates the user in the store. Otherwise the account named by this
            // phone and type gets the hashed password.
            if (getActivity().getIntent().getBooleanExtra(ARG_IS_ADDING_NEW_ACCOUNT, false)) {
                presenter.createUser(user);
            } else {
                final Account account = new Account(user.phone, "com.jalnolin");
                presenter.setPassword(account, encryptedPassword);
            }
            // The account name and type extras become the authenticator result returned to the
            // caller that requested the account.
            presenter.setUserContext(user);
            ((AuthenticatorActivityV2)getActivity()).setAccountAuthenticatorResult(intent.getExtras());

            // A re-login launches StartupActivity instead of setting RESULT_OK. Either way the
            // activity finishes afterwards.
            if (flag != null && "reLogin".equals(flag)){
                Intent startIntent = new Intent(getContext(), StartupActivity.class);
                startActivity(startIntent);
            }else{
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            getActivity().finish();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void loginFailed(Throwable error) {
        String message;
        // UnknownHostException maps to the no-network text. null, which the presenter sends when
        // loginSuccess returns false, maps to the incorrect-password text. Any other error shows
        // its own message.
        if (error instanceof UnknownHostException) {
            message = getString(R.string.error_no_net);
        } else {
            if (error == null) {
                message = getString(R.string.error_incorrect_password);
            } else {
                message = error.getMessage();
            }
        }
        if (error != null) {
            mLogger.error(error);
        }
        // The password is cleared before the form is unlocked with the message.
        et_password.setText(null);
        showProgress(false, message);
    }

    @Override
    public void setAccount(String userName, String userPwd) {
        // Setting the text fires onTextChanged, which resets the button to progress 0.
        et_username.setText(userName);
        et_password.setText(userPwd);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        bt_go.setProgress(0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data from the privacy screen counts. The "privacy" flag is copied
        // to the intent and to the activity, and an acceptance finishes the activity with
        // RESULT_OK carrying that intent.
        if (resultCode == Activity.RESULT_OK && null != data && getActivity() != null && requestCode == RequestCodes.REQUEST_CODE_APP_PRIVACY) {
            boolean aBoolean = data.getBooleanExtra("privacy",false);
            Intent intent = getActivity().getIntent();
            intent.putExtra("privacy",aBoolean);
            ((AuthenticatorActivityV2)getActivity()).setNotAgreeLogin(aBoolean);
            if (aBoolean) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

}
