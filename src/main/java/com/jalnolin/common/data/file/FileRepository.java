/*
 * Uploads a single file as a multipart POST to res/graph-private/{clientId} through a
 * Retrofit-built FileService, then emits the FileResource carried in the response envelope's data
 * field. Each request carries a digest part alongside the file part.
 */
package com.jalnolin.common.data.file;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.FileResource;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.MD5;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;
import rx.functions.Func1;

@PerApp
public class FileRepository {
    private final FileService mService;

    @Inject
    public FileRepository(Retrofit retrofit) {
        mService = retrofit.create(FileService.class);
    }

    public Observable<FileResource> singleFileUpload(File file, long clientId) {

        // Parts go out in this order: the x-digest form field first, holding whatever MD5.getMD5
        // returns for the file, then the file itself.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("x-digest", MD5.getMD5(file)));
        // The form field name and the file name are both the file's own name, e.g. photo.png gives
        // name=photo.png and filename=photo.png, and the body is always labelled image/jpg
        // whatever the extension.
        parts.add(MultipartBody.Part.createFormData(file.getName(), file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file)));

        // clientId fills the {clientId} path segment, and map keeps only the envelope's data, so a
        // missing data field emits null.
        return mService.singleUpload(clientId, parts).map(new Func1<CommonResponse<FileResource>, FileResource>() {
            @Override
            public FileResource call(CommonResponse<FileResource> o) {
                return o.data;
            }
        });
    }

    interface FileService {
        @Multipart
        @POST("res/graph-private/{clientId}")
        Observable<CommonResponse<FileResource>> singleUpload(@Path("clientId") long clientId,
                                                              @Part List<MultipartBody.Part> parts);

        @GET("res/upload_token")
        Observable<Object> upload_token();
    }
}
