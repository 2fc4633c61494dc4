/*
 * Handles shared server resources: weather lookups, multipart file uploads, and download addresses
 * built from the injected api base. Retrofit builds a service proxy once at construction. Weather
 * calls unwrap the CommonResponse to its data, while the upload returns the whole envelope. Upload
 * bodies come from the static helper, which turns each path into a digest part followed by a file
 * part. Download addresses are plain string joins and send no request.
 */
package com.jalnolin.common.data.resource;

import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.UploadFile;
import com.jalnolin.common.model.Whether;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.MD5;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

@PerApp
public class ResourceRepository {
    private final ResourceServer mResourceServer;
    private final Logger mLogger;
    private final String api;

    @Inject
    public ResourceRepository(Retrofit retrofit, Logger logger , @ServerUrl("api") String  api ) {
        mResourceServer = retrofit.create(ResourceServer.class);
        mLogger = logger;
        this.api = api;

    }

    /**
     * For each path, adds an x-digest part holding the file's MD5, then a file part whose filename
     * is URL-encoded as UTF-8, so each digest comes just before its file; a name like a b.txt
     * becomes a+b.txt. OkHttp's build throws IllegalStateException when no parts were added, so an
     * empty array fails.
     */
    public static MultipartBody filesToMultipartBody(String[] filePaths) throws UnsupportedEncodingException {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < filePaths.length; i++) {
            File file = new File(filePaths[i]);
            RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
            builder.addFormDataPart("x-digest", MD5.getMD5(file));
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public Observable<Whether> getWhether() {
        return mResourceServer.getWhether().map(new Func1<CommonResponse<Whether>, Whether>() {
            @Override
            public Whether call(CommonResponse<Whether> listCommonResponse) {
                return listCommonResponse.data;
            }
        });
    }

    public Observable<Whether> getWhetherByLocation(double lat, double lng) {
        // The location query is latitude and longitude joined by a colon, e.g. 39.9 and 116.4 give
        // 39.9:116.4.
        return mResourceServer.getWhetherByLocation(lat+":"+lng).map(new Func1<CommonResponse<Whether>, Whether>() {
            @Override
            public Whether call(CommonResponse<Whether> whether) {
                return whether.data;
            }
        });
    }


    public Observable<CommonResponse<UploadFile>> uploadReportFile(
            String source,
            long clinet_id,
            int wks,
            String filePaths
    ) {
        // Any exception thrown while building the body or the call is caught and becomes one
        // emitted CommonResponse with success false and the exception's message, not an onError.
        // Failures during the request itself still arrive as errors.
        try {
            return mResourceServer.uploadReportFile(source, clinet_id, wks, filesToMultipartBody(new String[]{filePaths})).map(new Func1<CommonResponse<UploadFile>, CommonResponse<UploadFile>>() {
                @Override
                public CommonResponse<UploadFile> call(CommonResponse<UploadFile> uploadFileCommonResponse) {
                    return uploadFileCommonResponse;
                }
            });
        } catch (Exception e) {
            CommonResponse<UploadFile> response = new CommonResponse<>();
            response.success = false;
            response.msg = e.getLocalizedMessage();
            return Observable.just(response);
        }

    }

    //获取当前文件的下载uri
    public String getDownloadUri(String source, String uri) {
        // api is used as given with no separator added, so it must end in a slash: an api of base/
        // with source report and uri a.pdf gives base/res/report/a.pdf.
        return api+"res" + "/" + source + "/" + uri;
    }

    interface ResourceServer {
        @GET("res/weather?key=YOUR_WEATHER_API_KEY&language=zh-Hans&unit=c")
        Observable<CommonResponse<Whether>> getWhether();

        @GET("res/weather?key=YOUR_WEATHER_API_KEY&language=zh-Hans&unit=c")
        Observable<CommonResponse<Whether>> getWhetherByLocation(@Query(value = "location") String location);

        /**
         * source and client_id fill the path, wks goes in the query, and the multipart body is
         * sent as built.
         */
        @POST("res/{source}/{client_id}")
        Observable<CommonResponse<UploadFile>> uploadReportFile(
                @Path("source") String source, @Path("client_id") long client_id,
                @Query("wks") int wks,
                @Body MultipartBody image
        );

    }
}
