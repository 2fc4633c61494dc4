/*
 * Declares asynchronous SMS operations: requesting a verification code for general, login or
 * password-reset use, checking a code, and sending three kinds of notification. The code requests
 * emit the whole server response, while verification and notifications emit only a success flag.
 */
package com.jalnolin.common.thirdparty.sms;

import com.jalnolin.common.service.CommonResponse;

import rx.Observable;

public interface SmsService {
    Observable<CommonResponse<String>> getSmsCode(String mobile);

    Observable<CommonResponse<String>> getLoginSmsCode(String mobile);

    Observable<CommonResponse<String>> getResetPwdSmsCode(String mobile);

    Observable<Boolean> verifySmsCode(String mobile, String smsCode);

    Observable<Boolean> notificationAddress(String mobile, String contract,
                                   String contractMobile, String date, String time, String address);

    Observable<Boolean> notificationAddDefect(String mobile, String contract,
                                            String contractMobile, String date, String content);

    Observable<Boolean> notificationAddTrouble(String mobile, String contract,
                                            String contractMobile, String date, String content);
}
