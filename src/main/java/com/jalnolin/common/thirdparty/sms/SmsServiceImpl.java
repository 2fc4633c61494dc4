/*
 * Implements the SMS operations over a Retrofit-generated Service. Each code request makes two
 * calls in sequence. First, safe_code is called with the phone number, and its data is used as a
 * token. Then the MD5 of that token joined with the phone number goes to the matching get_code
 * endpoint. Verification and notification calls reduce the response to its success field. Network
 * errors pass through each Observable's error channel.
 */
package com.jalnolin.common.thirdparty.sms;

import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.Md5;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class SmsServiceImpl implements SmsService {

    /**
     * Created once in the constructor; the base URL and converters come from the injected Retrofit
     * instance.
     */
    Service mService;

    @Inject
    public SmsServiceImpl(Retrofit retrofit) {
        // Retrofit.create returns a proxy for the Service interface declared at the end of this
        // class.
        mService = retrofit.create(Service.class);
    }

    @Override
    public Observable<CommonResponse<String>> getLoginSmsCode(final String mobile) {
        // For example, if safe_code returns data "abc" and the mobile is "123", the MD5 of
        // "abc123" is sent as the code query.
        return mService.safe_code(mobile)
                .flatMap(
                        new Func1<CommonResponse<String>, Observable<CommonResponse<String>>>() {
                            @Override
                            public Observable<CommonResponse<String>> call(
                                    CommonResponse<String> safeResponse) {
                                // A failed safe_code response is re-emitted as is, so the caller
                                // sees that failure and the second request is never made.
                                if (safeResponse.isSuccess()) {
                                    return mService.get_code_login(Md5.getMD5(safeResponse.data + mobile));
                                } else {
                                    return Observable.just(safeResponse);
                                }
                            }
                        });
    }

    @Override
    public Observable<CommonResponse<String>> getResetPwdSmsCode(final String mobile) {
        // Same two-step flow as getLoginSmsCode, ending at the reset_pwd endpoint.
        return mService.safe_code(mobile)
                .flatMap(
                        new Func1<CommonResponse<String>, Observable<CommonResponse<String>>>() {
                            @Override
                            public Observable<CommonResponse<String>> call(
                                    CommonResponse<String> safeResponse) {
                                if (safeResponse.isSuccess()) {
                                    return mService.get_code_reset_pwd(Md5.getMD5(safeResponse.data + mobile));
                                } else {
                                    return Observable.just(safeResponse);
                                }
                            }
                        });
    }

    @Override
    public Observable<CommonResponse<String>> getSmsCode(final String mobile) {
        // Same two-step flow, ending at the plain get_code endpoint.
        return mService.safe_code(mobile)
                .flatMap(
                        new Func1<CommonResponse<String>, Observable<CommonResponse<String>>>() {
                            @Override
                            public Observable<CommonResponse<String>> call(
                                    CommonResponse<String> safeResponse) {
                                if (safeResponse.isSuccess()) {
                                    return mService.get_code(Md5.getMD5(safeResponse.data + mobile));
                                } else {
                                    return Observable.just(safeResponse);
                                }
                            }
                        });
    }

    @Override
    public Observable<Boolean> verifySmsCode(String mobile, String smsCode) {
        // Only the success field is kept; the response data is discarded.
        return mService.verify(mobile, smsCode).map(new Func1<CommonResponse<Boolean>, Boolean>() {
            @Override
            public Boolean call(CommonResponse<Boolean> r) {
                return r.success;
            }
        });
    }

    @Override
    public Observable<Boolean> notificationAddress(String mobile, String contract, String contractMobile, String date, String time, String address) {
        // Forwards date and time as the ymd and hms queries and maps the reply to its success
        // flag.
        return mService.notification(mobile, contract, contractMobile, date, time, address)
                .map(new Func1<CommonResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Boolean> booleanCommonResponse) {
                        return booleanCommonResponse.success;
                    }
                });
    }

    @Override
    public Observable<Boolean> notificationAddDefect(String mobile, String contract, String contractMobile, String date, String content) {
        return mService.notification_add_defect(mobile, contract, contractMobile, date, content)
                .map(new Func1<CommonResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Boolean> response) {
                        return response.success;
                    }
                });
    }

    @Override
    public Observable<Boolean> notificationAddTrouble(String mobile, String contract, String contractMobile, String date, String content) {
        return mService.notification_add_trouble(mobile, contract, contractMobile, date, content)
                .map(new Func1<CommonResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Boolean> response) {
                        return response.success;
                    }
                });
    }

    interface Service {
        @GET("sms/get_code/login")
        Observable<CommonResponse<String>> get_code_login(@Query("code") String code);

        @GET("sms/get_code/reset_pwd")
        Observable<CommonResponse<String>> get_code_reset_pwd(@Query("code") String code);

        /**
         * The argument goes out as the code query; getSmsCode passes the hashed value here, not
         * the phone number.
         */
        @GET("sms/get_code")
        Observable<CommonResponse<String>> get_code(@Query("code") String mobile);

        @GET("sms/safe_code")
        Observable<CommonResponse<String>> safe_code(@Query("phone") String mobile);

        @GET("sms/verify")
        Observable<CommonResponse<Boolean>> verify(@Query("phone") String mobile,
                                                   @Query("code")
                                                           String code);

        @GET("sms/notification_address")
        Observable<CommonResponse<Boolean>> notification(@Query("phone") String mobile, @Query("user_name") String contract, @Query("user_phone") String contractMobile,
                                                         @Query("ymd") String ymd, @Query("hms") String hms, @Query("address") String address);

        @GET("sms/notification_add_defct")
        Observable<CommonResponse<Boolean>> notification_add_defect(@Query("phone") String mobile, @Query("user_name") String contract, @Query("user_phone") String contractMobile, @Query("date") String date, @Query("content") String
                content);

        @GET("sms/notification_add_trouble")
        Observable<CommonResponse<Boolean>> notification_add_trouble(@Query("phone") String mobile, @Query("user_name") String contract, @Query("user_phone") String contractMobile, @Query("date") String date, @Query("content") String content);
    }
}
