/*
 * Drives the registration screen in one of two modes fixed at construction: 0 signs a user up and
 * 1 changes a password. start() fills empty username and password fields from injected arguments
 * and tells the view the mode. requireSmsCode fetches a code from the SMS service, stores it in
 * mCode and starts the view's countdown. submit later compares the typed code with mCode before
 * calling the repository with an MD5 hash of the password. Network calls run on a new thread, and
 * their results are delivered on the Android main thread.
 */
package com.jalnolin.application.registration;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.utils.Argument;
import com.jalnolin.common.utils.MD5;
import com.jalnolin.common.utils.SimpleSubscriber;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationPresenter implements RegistrationContract.Presenter {
    /**
     * These are set by field injection after the constructor returns, and start() uses them as
     * defaults.
     */
    @Inject @Argument("username") protected String mUsername;
    @Inject @Argument("password") protected String mPassword;

    private Logger mLogger = Logger.getLogger(getClass());
    private final RegistrationContract.View mView;
    private final int mMode;

    /**
     * Holds the last code returned by a successful SMS request. It is null until then, so any
     * submit reports an invalid code, because code.equals(null) is false.
     */
    private String mCode;

    protected final AccountManager mAccountManager;
    protected final SmsService mSmsService;
    private final SysManRepository mSysManRepository;

    @Inject
    public RegistrationPresenter(RegistrationContract.View view, int mode,
                                 AccountManager accountManager, SmsService smsService,
                                 SysManRepository sysManRepository) {
        mView = view;
        mMode = mode;
        mAccountManager = accountManager;
        mSmsService = smsService;
        mSysManRepository = sysManRepository;
    }

    /**
     * Method injection runs after construction and field injection; it registers this presenter
     * with the view so the view's onResume can call start().
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        if(TextUtils.isEmpty(mView.getUserName())){
            mView.setUserName(mUsername);
        }
        if(TextUtils.isEmpty(mView.getPassword())){
            mView.setPassword(mPassword);
        }

        mView.setMode(mMode);
    }

    @Override
    public void requireSmsCode(String phone) {
        // A request made while the countdown from an earlier successful request is running is
        // dropped without feedback.
        if(mView.isCountDown()){
            return;
        }
        mSmsService.getSmsCode(phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse<String>>(mLogger) {
                    @Override
                    public void onNext(CommonResponse<String> response) {
                        // The view is told the result first; only a successful response updates
                        // mCode and starts the countdown.
                        boolean success = response.success;
                        mView.onRequireSmsCodeResult(response);
                        if(success){
                            mCode = response.data;
                            mView.startCountDown();
                        }
                    }
                });
    }

    @Override
    public void submit(String username, String password, String code) {
        // 0: sign up, 1: change password
        if (mMode == 0) {
            register(username, password, code);
        } else if (1 == mMode) {
            changePassword(username, password, code);
        }
    }

    private void register(final String username, final String plainPassword, String code) {
        if(!code.equals(mCode)){
            mView.onInvalidSmsCode();
            return;
        }

        // The username is passed as both of the first two arguments, and the password goes out as
        // its MD5 hash, while the plain text is returned to the view.
        mSysManRepository.register(username, username, MD5.getMD5(plainPassword), code)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                    @Override
                    public void onNext(CommonResponse response) {
                        if (response != null && response.success) {
                            mView.onSignUpSuccess(username, plainPassword);
                        } else {
                            // A null response counts as a failure with an empty message.
                            mView.onSignUpFailure(response != null ? response.msg : "");
                        }
                    }
                });
    }

    public void changePassword(final String username, final String plainPassword, String code){
        // The hash is computed before the code check and is reused for both the server call and
        // the stored account password.
        final String encryptedPassword = MD5.getMD5(plainPassword);
        if(!code.equals(mCode)){
            mView.onInvalidSmsCode();
            return;
        }
        mSysManRepository.changePassword(username, encryptedPassword, code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            mView.onChangePwdSuccess(username, plainPassword);
                            // Only the first account of type com.jalnolin whose name equals the
                            // username gets the new hashed password; if none matches, no account
                            // changes.
                            Account accounts[] = mAccountManager.getAccountsByType("com.jalnolin");
                            for(Account act : accounts){
                                if(act.name.equals(username)){
                                    mAccountManager.setPassword(act, encryptedPassword);
                                    break;
                                }
                            }
                        }else{
                            mView.onChangePwdFailure("修改密码失败");
                        }
                    }
                });

    }
}
