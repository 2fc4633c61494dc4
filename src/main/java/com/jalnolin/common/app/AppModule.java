/*
 * Binds the application-wide singletons. These are the Application as Context, the default shared
 * preferences, and an AppConfig read from an asset with a host override from preferences. They
 * also include a Retrofit whose OkHttp cookie jar keeps cookies on that AppConfig, the default
 * RxBus, a logger named "app", and the upload and SMS services. Retrofit takes the AppConfig, so
 * its base URL uses the overridden host. Both are singletons, so a host saved in preferences later
 * takes effect only in a new component.
 */
package com.jalnolin.common.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.qiniu.QiniuServiceImpl;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.thirdparty.sms.SmsServiceImpl;
import com.jalnolin.common.utils.HttpUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.yokeyword.rxbus.RxBus;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.apache.log4j.Logger;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server settings come from the asset app_config.json (AppConfig's field names); a host set
 * in the preference Pref.KEY.API_IP replaces the asset's host.
 */
@Module
public class AppModule {
    /**
     * Package-private, and reused in the error message when the asset cannot be read.
     */
    static final String CONFIG_ASSET = "app_config.json";

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    AppConfig provideAppConfig(Context context, SharedPreferences preferences) {
        final AppConfig appConfig;
        // try-with-resources closes the asset stream whether parsing succeeds or fails. The JSON
        // is read as UTF-8.
        try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_ASSET), "UTF-8")) {
            appConfig = new Gson().fromJson(reader, AppConfig.class);
        } catch (IOException e) {
            // A missing or unreadable asset fails the first injection of AppConfig with
            // IllegalStateException.
            throw new IllegalStateException("cannot read assets/" + CONFIG_ASSET, e);
        }
        // With no stored value the default "" keeps the asset's host. A stored value is trimmed,
        // and one made only of spaces also keeps the asset's host.
        String apiIp = preferences.getString(Pref.KEY.API_IP, "");
        if (!TextUtils.isEmpty(apiIp.trim())) {
            appConfig.host = apiIp.trim();
        }
        return appConfig;
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(final AppConfig appConfig) {
        // The session cookies of the api server are kept in AppConfig.cookies, where the web
        // pages take them from.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // A response without cookies leaves the stored cookies unchanged.
                        if (cookies != null && !cookies.isEmpty()) {
                            List<Cookie> merged = new ArrayList<Cookie>();
                            if (appConfig.cookies != null) {
                                // A stored cookie survives unless a new one matches its name,
                                // domain and path. Example: stored [a, b] and response [a'], where
                                // a' matches a. Then a is dropped, b is kept, and the merged list
                                // is [b, a'].
                                for (Cookie old : appConfig.cookies) {
                                    boolean replaced = false;
                                    for (Cookie c : cookies) {
                                        if (c.name().equals(old.name()) && c.domain().equals(old.domain())
                                                && c.path().equals(old.path())) {
                                            replaced = true;
                                            break;
                                        }
                                    }
                                    if (!replaced) {
                                        merged.add(old);
                                    }
                                }
                            }
                            // New cookies are appended after the surviving old ones. Duplicates
                            // within one response are all kept.
                            merged.addAll(cookies);
                            // Assigns a new list rather than editing the old one.
                            appConfig.cookies = merged;
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // The url is not consulted, so every stored cookie is offered to every
                        // request. Before any cookie is stored, an empty list is returned.
                        return appConfig.cookies == null ? new ArrayList<Cookie>() : appConfig.cookies;
                    }
                })
                .build();
        // The base URL comes from HttpUtils.getApiUrl applied to the configuration after the host
        // override.
        return new Retrofit.Builder()
                .baseUrl(HttpUtils.getApiUrl(appConfig))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        // The library's default bus instance, shared with any code that calls getDefault directly.
        return RxBus.getDefault();
    }

    @Provides
    @Singleton
    Logger provideLogger() {
        return Logger.getLogger("app");
    }

    @Provides
    @Singleton
    QiniuService provideQiniuService(QiniuServiceImpl qiniuService) {
        return qiniuService;
    }

    @Provides
    @Singleton
    SmsService provideSmsService(Retrofit retrofit) {
        // Built on the singleton Retrofit, so it shares that client's cookie jar and base URL.
        return new SmsServiceImpl(retrofit);
    }
}
