/*
 * Runs the network side of registration, password change and SMS code requests for ForgetPassView.
 * Each call sends its input to SysManRepository or SmsService, hashing the password first. It
 * subscribes on a new thread, receives the result on the main thread and reports back only if a
 * view is still attached. A successful password change also updates the stored password of the
 * matching device account. A successful SMS request starts the view's countdown, which blocks
 * further requests until it ends.
 */
package com.jalnolin.application.authenticator.forgetpass;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.utils.MD5;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPassPresenter extends MvpBasePresenter<ForgetPassView>
        implements MvpPresenter<ForgetPassView> {
    private Logger mLogger = Logger.getLogger(getClass());
    public final SysManRepository mSysManRepository;
    public final SmsService mSmsService;
    /**
     * Stores the data from the last successful SMS response; it is only written in this class.
     */
    private String mCode;
    public final AccountManager mAccountManager;
    @Inject
    public ForgetPassPresenter(SysManRepository sysManRepository, SmsService smsService,
                               AccountManager accountManager) {
        mSysManRepository=sysManRepository;
        mSmsService=smsService;
        mAccountManager=accountManager;

    }

    public void changePassword(final String username, final String plainPassword, String code) {
        // Only the MD5 hash goes to the server and the account. The plain password is kept only to
        // hand back to the view.
        final String encryptedPassword = MD5.getMD5(plainPassword);
        mSysManRepository.changePassword(username, encryptedPassword, code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean b) {
                if (b) {
                    // Only accounts of the app's own type are searched, and the first one whose
                    // name equals the username gets the new hash. If none matches, nothing is
                    // stored locally.
                    Account[] accounts = mAccountManager.getAccountsByType("com.jalnolin");
                    for (Account a : accounts) {
                        if (a.name.equals(username)) {
                            mAccountManager.setPassword(a, encryptedPassword);
                            break;
                        }
                    }
                    // The account is updated before this check, so the new hash is stored even
                    // when the screen has already gone away.
                    if (getView() == null || !isViewAttached()) {
                        return;
                    }
                    getView().onChangePwdSuccess(username, plainPassword);
                }else{
                    if (getView() == null || !isViewAttached()) {
                        return;
                    }
                    getView().onChangePwdFailure("修改密码失败");
                }
            }
        });

    }

    public void register(final String username, final String plainPassword, String code) {
        final String encryptedPassword = MD5.getMD5(plainPassword);
        mSysManRepository
                .register(username, username, encryptedPassword, code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {

                    @Override
                    public void onNext(CommonResponse response) {
                        // A null response counts as failure. The view then gets an empty message,
                        // so its toast shows only its fixed prefix.
                        if (response != null && response.success) {
                            if (getView() == null || !isViewAttached()) {
                                return;
                            }
                            getView().onSignUpSuccess(username, plainPassword);
                        }else{
                            if (getView() == null || !isViewAttached()) {
                                return;
                            }
                            getView().onSignUpFailure(response != null ? response.msg : "");
                        }
                    }
                });
    }

    public void requireSmsCode(String phone) {
        // The method returns early when there is no view or while a countdown runs, so repeated
        // taps within the 60 seconds send no new request.
        if (getView() == null || !isViewAttached() || getView().isCountDown()) {
            return;
        }
        mSmsService.getResetPwdSmsCode(phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse<String>>(mLogger) {
                    @Override
                    public void onNext(CommonResponse<String> response) {
                        final boolean success = response.success;
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        // The view shows a toast for both outcomes. Only a success stores the
                        // returned data and starts the countdown.
                        getView().onRequireSmsCodeResult(response);
                        if (success) {
                            mCode = response.data;
                            if (getView() == null || !isViewAttached()) {
                                return;
                            }
                            getView().startCountDown();
                        }
                    }
                });
    }

}
