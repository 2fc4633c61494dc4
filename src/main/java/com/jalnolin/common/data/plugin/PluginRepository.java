/*
 * Talks to the plugin endpoints through a Retrofit service and adapts the responses for the plugin
 * loader. List calls unwrap the response and stamp each plugin with a full icon URL and the
 * requesting company and user. Add, delete and rank calls reduce the response to a success flag.
 * The download call streams an APK to a file path while emitting percentage progress. The app type
 * injected at construction is added to requests, and the server URL is prefixed to icon paths.
 */
package com.jalnolin.common.data.plugin;

import android.os.SystemClock;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.plugin.model.MarketPlugin;
import com.jalnolin.plugin.model.Plugin;
import com.jalnolin.plugin.model.PluginOfUser;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@PerApp
public class PluginRepository {

    private final AppPluginService appPluginService;

    private final int mAppType;
    /**
     * Base URL qualified as api and prefixed to each icon, so an icon value "x.png" becomes this
     * URL followed by "x.png".
     */
    private String mServerUrl;
    @Inject
    public PluginRepository(Retrofit retrofit, @AppType int appType, @ServerUrl("api") String serverUrl) {
        appPluginService = retrofit.create(AppPluginService.class);
        mAppType = appType;
        mServerUrl = serverUrl;
    }

    /**
     * company and user are final so the mapper can capture them. The loop edits the plugins in the
     * received list in place and returns that same list. An empty list passes through untouched,
     * and a null data field throws inside map, which RxJava reports through onError.
     */
    public Observable<List<Plugin>> getPluginsOfUser(final long company, final long user) {
        return appPluginService.getPluginsOfUser(mAppType, company, user).map(new Func1<CommonResponse<List<Plugin>>, List<Plugin>>() {
            @Override
            public List<Plugin> call(CommonResponse<List<Plugin>> listCommonResponse) {
                for (int position = 0; position < listCommonResponse.data.size(); position++) {
                    Plugin plugin = listCommonResponse.data.get(position);
                    plugin.icon = mServerUrl + plugin.icon;
                    plugin.company = company;
                    plugin.userID = user;
                    // Only the user's own plugins get this fixed appId; market plugins below keep
                    // whatever appId the server sent.
                    plugin.appId = "com.jalnolin.application";
                }
                return listCommonResponse.data;
            }
        });
    }

    public Observable<List<MarketPlugin>> getPluginsOfMarket(final long company, final long user) {
        return appPluginService.getPluginsOfMarket(mAppType, company, user).map(new Func1<CommonResponse<List<MarketPlugin>>, List<MarketPlugin>>() {
            @Override
            public List<MarketPlugin> call(CommonResponse<List<MarketPlugin>> listCommonResponse) {
                for (int position = 0; position < listCommonResponse.data.size(); position++) {
                    // The assignment shows MarketPlugin is a subtype of Plugin, so only the shared
                    // fields are set here.
                    Plugin plugin = listCommonResponse.data.get(position);
                    plugin.icon = mServerUrl + plugin.icon;
                    plugin.company = company;
                    plugin.userID = user;
                }
                return listCommonResponse.data;
            }
        });
    }

    /**
     * Plugin id, app type, company and user travel together as one PluginOfUser body. Any response
     * code other than 0 maps to false rather than an error, while HTTP or network failures still
     * reach onError.
     */
    public Observable<Boolean> addPlugin(long company, long user, int plugin){
        return appPluginService.addPluginsByUser(new PluginOfUser(mAppType, company, user, plugin)).map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse commonResponse) {
                return commonResponse.code == 0;
            }
        });
    }

    public Observable<Boolean> delPlugin(long company, long user, int plugin){
        return appPluginService.deletePluginByUser(new PluginOfUser(mAppType, company, user, plugin)).map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse commonResponse) {
                return commonResponse.code == 0;
            }
        });
    }

    public Observable<Boolean> rankPluginsOfUser(Long company, long userId, String rankPluginIDs){
        return appPluginService.rankPluginsOfUser(mAppType, company, userId, rankPluginIDs).map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse commonResponse) {
                return commonResponse.code == 0;
            }
        });
    }

    public Observable<Integer> downloadPlugin(int type, String packageName, String version, final String path) {
        Observable<Integer> integerObservable = appPluginService.downloadPlugin(type, packageName, version).observeOn(Schedulers.io())
                .flatMap(new Func1<ResponseBody, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(final ResponseBody responseBody) {


                        return Observable.create(new Observable.OnSubscribe<Integer>() {
                            @Override
                            public void call(Subscriber<? super Integer> subscriber) {
                                subscriber.onStart();

                                // Total size in bytes; it is the denominator of the progress
                                // percentage below.
                                long totalLength = responseBody.contentLength();

                                File saveFile = new File(path);
                                // Runs only when the target file is absent. Parent directories are
                                // created, then every entry already in that directory is deleted
                                // before the empty target is made. An existing target skips all of
                                // this and is overwritten by the sink below.
                                if (!saveFile.exists()) {
                                    if (!saveFile.getParentFile().exists()) {
                                        saveFile.getParentFile().mkdirs();
                                    }
                                    try {
                                        File[] files = saveFile.getParentFile().listFiles();
                                        for (int i = 0; i < files.length; i++) {
                                            File tempFile = files[i];
                                            String fileName = tempFile.getName();
                                            String suffixName = fileName.substring(fileName.lastIndexOf(".") + 1);
                                            if (suffixName.equals("tmp")) {

                                            }
                                            tempFile.delete();
                                        }
                                        saveFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                        responseBody.close();
                                        return;
                                    }
                                }
                                // Sink and source both close when the block ends, on success or
                                // failure.
                                try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(saveFile));
                                     BufferedSource source = responseBody.source()) {
                                    // Reading directly into the sink's own buffer avoids an extra
                                    // copy; emit() then pushes those bytes to the file.
                                    Buffer buffer = bufferedSink.buffer();

                                    long currentLength = 0;
                                    long readLength = 0;
                                    int bufferSize = 20 * 1024;
                                    // read returns up to bufferSize bytes, or -1 at end of stream,
                                    // so each pass handles one chunk of at most 20 KiB.
                                    while ((readLength = source.read(buffer, bufferSize)) != -1) {
                                        bufferedSink.emit();

                                        currentLength += readLength;
                                        // Cumulative percentage. With totalLength 102400 and a
                                        // first chunk of 20480 bytes, progress is 20480*100/102400
                                        // = 20. Multiplying before dividing keeps the long
                                        // arithmetic from truncating to 0.
                                        int progress = (int) (currentLength * 100 / totalLength);

                                        // Blocks the io thread for 300 ms after each chunk, so a
                                        // download takes at least 300 ms per chunk and progress
                                        // values arrive spaced out.
                                        SystemClock.sleep(300);

                                        subscriber.onNext(progress);
                                    }
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    subscriber.onError(e);
                                }
                            }
                        });

                    }
                });
        return integerObservable;
    }

    interface AppPluginService {

        @GET("v2/plugins/mine")
        Observable<CommonResponse<List<Plugin>>> getPluginsOfUser(@Query("appType") int appType, @Query("company") long company, @Query("user") long user);

        @GET("v2/plugins/market")
        Observable<CommonResponse<List<MarketPlugin>>> getPluginsOfMarket(@Query("appType") int appType, @Query("company") long company, @Query("user")  long user);

        @POST("v2/plugins/mine")
        Observable<CommonResponse> addPluginsByUser(@Body PluginOfUser plugin);

        @HTTP(method = "DELETE", path = "v2/plugins/mine", hasBody = true)
        Observable<CommonResponse> deletePluginByUser(@Body PluginOfUser plugin);

        @PUT("v2/plugins/mine")
        Observable<CommonResponse> rankPluginsOfUser(@Query("appType") int appType, @Query("company") long company, @Query("user") long user, @Query("plugins") String plugins);

        @Streaming
        @GET("plugins/{type}/{packageName}/{version}.apk")
        Observable<ResponseBody> downloadPlugin(@Path("type") int type, @Path("packageName") String packageName, @Path("version") String version)  ;
    }
}
