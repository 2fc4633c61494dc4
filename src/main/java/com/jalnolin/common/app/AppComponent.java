/*
 * Application-wide singleton component built from AppModule. Its eight provision methods are the
 * only bindings a component that depends on it can use.
 */
package com.jalnolin.common.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;

import javax.inject.Singleton;

import dagger.Component;
import me.yokeyword.rxbus.RxBus;
import org.apache.log4j.Logger;
import retrofit2.Retrofit;

/**
 * What the application-wide component hands to MainApplicationComponent, which depends on it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    Context context();

    Retrofit retrofit();

    SharedPreferences sharedPreferences();

    /**
     * The configuration as AppModule built it, with any preference host already applied.
     */
    AppConfig applicationConfig();

    RxBus rxBus();

    Logger logger();

    QiniuService qiniuService();

    SmsService smsService();
}
