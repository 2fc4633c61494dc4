/*
 * Declares how files are uploaded to Qiniu storage and how stored files are shown or addressed by
 * key. Uploads report through Observables, a plain CompleteHandler, or handlers built on
 * ProgressHandler, which carries start, progress, cancellation and failure events; UploadHandler
 * and CompleteWithUrl each add a completion call on top of it. Stored keys are turned into address
 * strings, Uris or image loads, and UrlType chooses the form.
 */
package com.jalnolin.common.thirdparty.qiniu;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface QiniuService {

    /**
     * In QiniuServiceImpl, IMAGE and THUMBNAIL pick the image and thumbnail builders, while FILE
     * gets the plain address.
     */
    enum UrlType {
        FILE,
        IMAGE,
        THUMBNAIL
    }

    @Deprecated
    Observable<String> uploadImage(@NonNull File file,@NonNull FragmentManager fragmentManager);

    void upload(@NonNull File file, @NonNull UploadHandler uploadHandler);

    void upload(@NonNull File file,@NonNull FragmentManager fragmentManager, CompleteHandler completeHandler);

    /**
     * Upload the file to Qiniu file system.
     */
    void upload(@NonNull File file, CompleteWithUrl completeWithUrl);

    /**
     * The implementation emits one map once every file has finished, and files that failed are
     * absent from it.
     */
    Observable<Map<File, String>> upload(List<File> list);

    void loadImage(String imageKey, ImageView imageView);

    void loadImage(String api, String imageKey, ImageView imageView);

    void loadImage(String api, String imageKey, ImageView imageView, int width, int height);

    void loadImage(String imageKey, ImageView imageView, int width, int height);

    void loadImage(String imageKey, ImageView imageView, int width, int height, int placeHolderResId, int errorResId);

    /**
     * An empty key yields an empty Observable rather than an error.
     */
    Observable<String> buildUrl(String key, UrlType type);

    Observable<List<String>> buildUrl(String[] keys, UrlType type);

    Observable<List<String>> buildUrl(List<String> keys, UrlType urlTYpe);

    Observable<Uri> buildUri(String key, UrlType type);

    Observable<List<Uri>> buildUri(String[] keys, UrlType imageType);

    Observable<List<Uri>> buildUri(List<String> keys, UrlType imageType);

    interface CompleteHandler {
        void onComplete(File file, String key);
    }

    interface ProgressHandler {
        /**
         * 网络异常
         */
        void onNetworkBroken();

        /**
         * token 异常
         */
        void onTokenBroken();

        /**
         * 取消
         */
        void onCanceled();

        /**
         * 出错
         */
        void onError();

        /**
         * 开始
         */
        void onStart();

        /**
         * 取消准备
         *
         * @return 是 或 否
         */
        boolean isCancelled();

        /**
         * 进度更新
         */
        void onProgress(File file, double percent);
    }

    interface CompleteWithUrl extends ProgressHandler {
        void onComplete(File file, String key, String url);
    }

    interface UploadHandler extends ProgressHandler {
        void onComplete(File file, String key);
    }
}
