/*
 * Uploads files to Qiniu storage and turns stored keys into addresses and Picasso image loads.
 * Each upload first fetches an upload token from the server through ResourceService, then hands
 * the file to one shared UploadManager. Callers hear the outcome as Rx events, ProgressHandler
 * callbacks or a progress dialog. Address building and most image loads first resolve the storage
 * domain, which is fetched once and kept in the static sDomain for later calls. QiniuUriBuilder
 * turns a key into an address, and UrlType picks which of its build methods is used.
 */
package com.jalnolin.common.thirdparty.qiniu;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalnolin.common.R;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.FolderUtils;
import com.jalnolin.common.utils.ListUtils;
import com.jalnolin.common.utils.ScreenUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.StringUtils;
import com.jalnolin.common.widget.ProgressDialogFragment;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.http.GET;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class QiniuServiceImpl implements QiniuService {
    /**
     * Domain cache shared by every instance because it is static. It stays unset until domain()
     * gets a non-empty reply; an empty or null reply leaves it unset, so the next call asks the
     * server again.
     */
    private static String sDomain;
    final Logger mLogger = Logger.getLogger(getClass());
    private final Context mContext;
    /**
     * Every upload of this service goes through this one manager, so all of them share the
     * chunking, timeout and recorder settings built in the constructor.
     */
    private final UploadManager mUploadManager;
    private final ResourceService mResourceService;

    @Inject
    QiniuServiceImpl(Context context, Retrofit retrofit) {
        mContext = context;
        mResourceService = retrofit.create(ResourceService.class);
        // An IOException only prints its trace and leaves the recorder null, and that null is
        // passed into the configuration as it is.
        FileRecorder fileRecorder = null;
        try {
            fileRecorder = new FileRecorder(FolderUtils.getTempDirectory(mContext));// 设置断点续传文件保存路径
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Files above the 512 KB threshold are sent in 256 KB pieces, so a 1 MB file goes up as
        // four chunks while a 400 KB file goes in one request.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  // 分片上传时，每片的大小
                .putThreshhold(512 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .recorder(fileRecorder, null)  // recorder分片上传时，已上传片记录器
                .build();
        mUploadManager = new UploadManager(config);
    }

    /**
     * Emits the response's data field without consulting isSuccess or code; an empty or null token
     * is caught by the emptiness checks in uploadImage and uploadProgressHandler instead.
     */
    public Observable<String> upload_token() {
        return mResourceService.upload_token().map(new Func1<CommonResponse<String>, String>() {
            @Override
            public String call(CommonResponse<String> response) {
                return response.data;
            }
        });
    }

    /**
     * Returns the cached domain at once when it is set. Otherwise sDomain is filled as a side
     * effect of the map step, so the cache fills only once someone subscribes, and calls made
     * before the first reply each send their own request.
     */
    public Observable<String> domain() {
        return TextUtils.isEmpty(sDomain) ? mResourceService.domain().map(new Func1<CommonResponse<String>, String>() {
            @Override
            public String call(CommonResponse<String> response) {
                sDomain = response.data;
                return response.data;
            }
        }) : Observable.just(sDomain);
    }

    @Override
    public Observable<String> uploadImage(@NonNull File file, @NonNull final FragmentManager fragmentManager) {
        // Emits one key and completes only after a successful upload. An empty token shows a toast,
        // and the subscriber gets no further event. A failed upload shows a toast and ends in
        // onError, as does a response without "key".
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The dialog is created before the upload options so the progress and cancellation
                // hooks below can refer to it before it is shown.
                final ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance(mContext.getString(R.string.uploading));
                UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String fileName, double percent) {
                        progressDialog.setProgress((int) percent);
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // The uploader polls this signal, so cancelling the dialog stops the
                        // transfer.
                        return progressDialog.isCanceled();
                    }
                });
                // The token request runs on a fresh thread and its result is observed on the main
                // thread, where the toast and dialog calls below have to run.
                upload_token().subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<String>(getClass()) {

                            @Override
                            public void onNext(String token) {
                                if (TextUtils.isEmpty(token)) {
                                    Toast.makeText(mContext, R.string.token_broken, Toast.LENGTH_SHORT).show();
                                } else {
                                    // The dialog appears only once a usable token exists, so the
                                    // empty-token path has nothing to dismiss.
                                    progressDialog.show(fragmentManager, "progress");
                                    // A null key leaves naming to the server, which is why the
                                    // stored key is read from the "key" field of the JSON
                                    // response.
                                    mUploadManager.put(file, null, token, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            // Dismissing first closes the dialog in every outcome:
                                            // success, failed upload, and a response that lacks
                                            // "key".
                                            progressDialog.dismiss();
                                            if (info.isOK()) {
                                                try {
                                                    mLogger.debug(key + res.toString());
                                                    String fileKey = res.getString("key");
                                                    subscriber.onNext(fileKey);
                                                    subscriber.onCompleted();
                                                } catch (Exception e) {
                                                    mLogger.error("", e);
                                                    subscriber.onError(e);
                                                }
                                            } else {
                                                Toast.makeText(mContext, R.string.upload_failed, Toast.LENGTH_SHORT).show();
                                                subscriber.onError(new IOException(String.valueOf(info)));
                                            }
                                        }
                                    }, uploadOptions);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void upload(@NonNull File file,@NonNull UploadHandler uploadHandler) {
        uploadProgressHandler(file, uploadHandler);
    }

    /**
     * Uploads all files with one token and emits a single map from each file to its stored key.
     * The map step blocks whatever thread it runs on until no file is pending, because the
     * callbacks only change per-file state that the loop below polls. For three files where one
     * fails, the map holds two entries, and a file listed twice occupies a single entry.
     */
    @Override
    public Observable<Map<File, String>> upload(final List<File> files) {
        return upload_token().map(new Func1<String, Map<File, String>>() {
            @Override
            public Map<File, String> call(String token) {
                // One counter per file: 0 means pending, 1 means the key was stored, and 2 means
                // the upload or the key lookup failed.
                final List<AtomicInteger> uploadList = new ArrayList<>();
                // Synchronized because completion callbacks write into it while the polling thread
                // later returns it.
                final Map<File, String> keyMap = Collections.synchronizedMap(new HashMap<File, String>());
                for (final File file : files) {
                    final AtomicInteger atomicInteger = new AtomicInteger(0);
                    uploadList.add(atomicInteger);
                    // No UploadOptions is passed, so these uploads report no progress and get no
                    // cancellation signal from this code.
                    mUploadManager.put(file, null, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info.isOK()) {
                                try {
                                    mLogger.debug(key + res.toString());
                                    String fileKey = res.getString("key");
                                    keyMap.put(file, fileKey);
                                    // The state changes only after the key is in the map, so once
                                    // the loop sees 1 the entry is already there.
                                    atomicInteger.set(1);
                                } catch (Exception e) {
                                    mLogger.error("", e);
                                    atomicInteger.set(2);
                                }
                            } else if (info.isCancelled()) {
                                atomicInteger.set(2);
                            } else if (info.isNetworkBroken()) {
                                atomicInteger.set(2);
                            } else {
                                atomicInteger.set(2);
                            }
                        }
                    },null);
                }

                // Poll until every upload has finished
                AtomicBoolean allEnd = new AtomicBoolean(false);
                // Polls every 300 ms until no upload is pending. Failed uploads are missing from
                // the returned map. Even an empty
                // list runs one round, so its empty map comes back after 300 ms.
                while (!allEnd.get()) {
                    // Each round first assumes completion, and any counter still at 0 resets the
                    // flag. The loop therefore exits only on a round where every file has reached
                    // 1 or 2.
                    allEnd.set(true);
                    for (AtomicInteger atomicInteger : uploadList) {
                        if(atomicInteger.get()== 0){
                            allEnd.set(false);
                        }
                    }
                    // The sleep comes after the check, so the map is returned 300 ms after the
                    // round that finds nothing pending.
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        // An interrupt only prints its trace, and the loop keeps polling.
                        e.printStackTrace();
                    }
                }
                return keyMap;
            }
        });
    }

    /**
     * Shared path for the UploadHandler and CompleteWithUrl uploads. It fetches a token on an IO
     * thread, then on the main thread either reports onTokenBroken or calls onStart and begins the
     * upload. Progress and cancellation run through the handler, and the outcome goes to one of
     * onComplete, onCanceled, onNetworkBroken or onError. A handler that is neither subtype gets
     * no call on success.
     */
    private void uploadProgressHandler(final File file, final ProgressHandler uploadHandler) {
        upload_token().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String token) {
                        // An empty or null token ends the upload here, before onStart, so a
                        // handler that opens UI in onStart has nothing open yet.
                        if (StringUtils.isEmpty(token)) {
                            uploadHandler.onTokenBroken();
                        } else {
                            uploadHandler.onStart();
                            mUploadManager.put(file, null, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    // Outcomes are checked in order: success, then cancellation,
                                    // then network loss, and every other response goes to onError.
                                    if (info.isOK()) {
                                        // The key stays null when the response lacks "key", and
                                        // the failure is only logged, so success is still reported
                                        // with a null key.
                                        String fileKey = null;
                                        try {
                                            mLogger.debug(key + res.toString());
                                            fileKey = res.getString("key");
                                        } catch (Exception e) {
                                            mLogger.error("", e);
                                        }

                                        // UploadHandler is checked first, so a handler that
                                        // implements both subtypes receives only the key-only
                                        // onComplete.
                                        if (uploadHandler instanceof com.jalnolin.common.thirdparty.qiniu.QiniuService.UploadHandler) {
                                            ((com.jalnolin.common.thirdparty.qiniu.QiniuService.UploadHandler) uploadHandler).onComplete(file, fileKey);
                                        } else if (uploadHandler instanceof com.jalnolin.common.thirdparty.qiniu.QiniuService.CompleteWithUrl) {
                                            final String finalFileKey = fileKey;
                                            // buildUrl emits nothing for an empty or null key, so
                                            // in that case a CompleteWithUrl handler never hears
                                            // of the finished upload. The URL is built off the
                                            // main thread and delivered back on it.
                                            buildUrl(fileKey, UrlType.FILE).subscribeOn(Schedulers.newThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new SimpleSubscriber<String>(mLogger) {
                                                        @Override
                                                        public void onNext(String url) {
                                                            ((com.jalnolin.common.thirdparty.qiniu.QiniuService.CompleteWithUrl) uploadHandler).onComplete(file, finalFileKey, url);
                                                        }
                                                    });
                                        }
                                    } else if (info.isCancelled()) {
                                        uploadHandler.onCanceled();
                                    } else if (info.isNetworkBroken()) {
                                        uploadHandler.onNetworkBroken();
                                    } else {
                                        uploadHandler.onError();
                                    }
                                }
                            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                @Override
                                public void progress(String s, double v) {
                                    // The uploader's raw progress value is forwarded unchanged,
                                    // together with the file being uploaded.
                                    uploadHandler.onProgress(file, v);
                                }
                            }, new UpCancellationSignal() {
                                @Override
                                public boolean isCancelled() {
                                    // The uploader polls this signal, so a handler stops the
                                    // transfer by returning true.
                                    return uploadHandler.isCancelled();
                                }
                            }));
                        }
                    }
                });
    }


    /**
     * Wraps the upload in an UploadHandler that drives a progress dialog. The dialog is shown on
     * onStart and updated on each progress event. Cancelling it cancels the upload. It is
     * dismissed with a toast on each failure path, and after calling completeHandler on success.
     */
    @Override
    public void upload(@NonNull final File file, @NonNull final FragmentManager fragmentManager, final CompleteHandler completeHandler) {
        String uploading = mContext.getString(R.string.uploading);
        final ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance(uploading);
        upload(file, new UploadHandler() {
            @Override
            public boolean isCancelled() {
                return progressDialog.isCanceled();
            }

            @Override
            public void onComplete(final File file, String key) {
                // completeHandler is optional; with null the upload still runs and only the dialog
                // closes.
                if(completeHandler!=null){
                    completeHandler.onComplete(file, key);
                }
                // The dismissal is wrapped so that an exception from it is logged instead of
                // escaping into the uploader callback.
                try {
                    if (null != progressDialog)
                        progressDialog.dismiss();
                } catch (Exception e) {
                    mLogger.error(e.getMessage());
                }
            }

            @Override
            public void onNetworkBroken() {
                Toast.makeText(mContext, R.string.network_broken, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onTokenBroken() {
                Toast.makeText(mContext, R.string.token_broken, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onCanceled() {
                Toast.makeText(mContext, R.string.upload_canceled, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onError() {
                Toast.makeText(mContext, R.string.upload_failed, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                progressDialog.show(fragmentManager, "upload_progress_dialog");
            }

            @Override
            public void onProgress(File file, double v) {
                progressDialog.setProgress((int) v);
            }
        });
    }

    @Override
    public void upload(@NonNull File file, CompleteWithUrl handler) {
        uploadProgressHandler(file, handler);
    }

    @Override
    public void loadImage(String imageKey, ImageView imageView) {
        // -1 for both sizes falls back to the view's current width and height, and -1 for both
        // resources means no placeholder or error image.
        loadImage(imageKey, imageView, -1, -1, -1, -1);
    }

    /**
     * Loads a thumbnail from the given api base instead of the cached domain. An empty key does
     * nothing. Otherwise a layout listener waits until the view has a positive width and height,
     * removes itself, and requests a URI sized to the view.
     */
    @Override
    public void loadImage(final String api, final String imageKey, final ImageView imageView) {
        if (!TextUtils.isEmpty(imageKey)) {
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes with a zero size are ignored, and the listener stays
                    // registered until a pass with a real size arrives.
                    if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // The path is appended with no separator: an api of "x/" becomes
                        // "x/res/graph-private/", while "x" would become "xres/graph-private/".
                        String mApi = api + "res/graph-private/";

                        QiniuUriBuilder uriBuilder = new QiniuUriBuilder(mContext);
                        Uri uri = uriBuilder.host(mApi)
                                .key(imageKey)
                                .widthPx(imageView.getWidth())
                                .heightPx(imageView.getHeight()).myThumbnailBuildUri();
                        RequestCreator requestCreator = Picasso.with(mContext)
                                .load(uri);

                        requestCreator.into(imageView);
                    }
                }
            });
        }

    }

    @Override
    public void loadImage(String api, String imageKey, ImageView imageView, int width, int height) {

    }

    @Override
    public void loadImage(String imageKey, ImageView imageView, int width, int height) {
        // Passes -1 for both resources, so neither a placeholder nor an error image is set.
        loadImage(imageKey, imageView, width, height, -1, -1);
    }

    /**
     * Does nothing for an empty key. Positive sizes are taken as dp and converted to pixels. Zero
     * or a negative size falls back to the view's size read at call time, which is 0 for a view
     * not yet laid out. The domain then resolves on an IO thread and the thumbnail request is made
     * on the main thread.
     */
    @Override
    public void loadImage(final String imageKey, final ImageView imageView, final int width, final int height, final int placeHolderResId, final int errorResId) {
        if (!StringUtils.isEmpty(imageKey)) {
            // Both sizes are computed before subscribing, so the request uses the size at call
            // time even if the view changes before the domain arrives.
            final int widthPx;
            if (width > 0) {
                widthPx = ScreenUtils.dpToPxInt(mContext, width);
            } else {
                widthPx = imageView.getWidth();
            }
            final int heightPx;
            if (height > 0) {
                heightPx = ScreenUtils.dpToPxInt(mContext, height);
            } else {
                heightPx = imageView.getHeight();
            }
            domain().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<String>(mLogger) {
                        @Override
                        public void onNext(String domain) {
                            QiniuUriBuilder uriBuilder = new QiniuUriBuilder(mContext);
                            Uri uri = uriBuilder.host(domain)
                                    .key(imageKey)
                                    .widthPx(widthPx)
                                    .heightPx(heightPx).thumbnailBuildUri();
                            RequestCreator requestCreator = Picasso.with(mContext)
                                    .load(uri);
                            // Only positive resource ids are applied, so the -1 passed by the
                            // shorter overloads means none.
                            if (placeHolderResId > 0) {
                                requestCreator.placeholder(placeHolderResId);
                            }
                            if (errorResId > 0) {
                                requestCreator.error(errorResId);
                            }

                            requestCreator.into(imageView);
                        }
                    });

        }
    }

    /**
     * An empty or null key gives an empty Observable that completes without an item, so onNext is
     * never called. Otherwise the domain is resolved and the key becomes an address: IMAGE uses
     * imgBuild, THUMBNAIL uses thumbnailBuild, and FILE uses the plain build.
     */
    @Override
    public Observable<String> buildUrl(final String key, final UrlType type) {
        if (StringUtils.isEmpty(key)) {
            return Observable.empty();
        } else {
            return domain().subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String domain) {
                            return type.equals(UrlType.IMAGE) ?
                                    new QiniuUriBuilder(mContext).host(domain).key(key).imgBuild() :
                                    type.equals(UrlType.THUMBNAIL) ?
                                            new QiniuUriBuilder(mContext).host(domain).key(key).thumbnailBuild() :
                                            new QiniuUriBuilder(mContext).host(domain).key(key).build();
                        }
                    });
        }
    }

    /**
     * Copies the array into a list and defers to the list form, so an empty array gives an empty
     * Observable.
     */
    @Override
    public Observable<List<String>> buildUrl(String[] keys, UrlType type) {
        List<String> keyList = new ArrayList<>();
        Collections.addAll(keyList, keys);
        return buildUrl(keyList, type);
    }

    /**
     * Emits one list whose addresses follow the order of keys, all built with the same type.
     * Unlike the single-key form, empty keys inside a non-empty list are not skipped, and each
     * still produces an entry.
     */
    @Override
    public Observable<List<String>> buildUrl(final List<String> keys, final UrlType type) {
        if (ListUtils.isEmpty(keys)) {
            return Observable.empty();
        } else {
            return domain().subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Func1<String, List<String>>() {
                        @Override
                        public List<String> call(String domain) {
                            List<String> urls = new ArrayList<>();
                            for (String key : keys) {
                                if (type.equals(UrlType.IMAGE)) {
                                    urls.add(new QiniuUriBuilder(mContext).host(domain).key(key).imgBuild());
                                } else if (type.equals(UrlType.THUMBNAIL)) {
                                    urls.add(new QiniuUriBuilder(mContext).host(domain).key(key).thumbnailBuild());
                                } else {
                                    urls.add(new QiniuUriBuilder(mContext).host(domain).key(key).build());
                                }
                            }
                            return urls;
                        }
                    });
        }
    }

    /**
     * Works like the single-key buildUrl but returns Uri objects from the builder's Uri methods,
     * with the same empty-key and type rules.
     */
    @Override
    public Observable<Uri> buildUri(final String key, final UrlType type) {
        if (StringUtils.isEmpty(key)) {
            return Observable.empty();
        } else {
            return domain().subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Func1<String, Uri>() {
                        @Override
                        public Uri call(String domain) {
                            return type.equals(UrlType.IMAGE) ?
                                    new QiniuUriBuilder(mContext).host(domain).key(key).imgBuildUri() :
                                    type.equals(UrlType.THUMBNAIL) ?
                                            new QiniuUriBuilder(mContext).host(domain).key(key).thumbnailBuildUri() :
                                            new QiniuUriBuilder(mContext).host(domain).key(key).buildUri();
                        }
                    });
        }
    }

    /**
     * Copies the array into a list and defers to the list form, so an empty array gives an empty
     * Observable.
     */
    @Override
    public Observable<List<Uri>> buildUri(String[] keys, UrlType type) {
        List<String> keyList = new ArrayList<>();
        Collections.addAll(keyList, keys);
        return buildUri(keyList, type);
    }

    /**
     * Returns one list of Uris in the order of keys, all built with the same type; empty keys
     * inside a non-empty list still get an entry.
     */
    @Override
    public Observable<List<Uri>> buildUri(final List<String> keys, final UrlType type) {
        if (ListUtils.isEmpty(keys)) {
            return Observable.empty();
        } else {
            return domain().subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Func1<String, List<Uri>>() {
                        @Override
                        public List<Uri> call(String domain) {
                            List<Uri> uris = new ArrayList<>();
                            for (String key : keys) {
                                if (type.equals(UrlType.IMAGE)) {
                                    uris.add(new QiniuUriBuilder(mContext).host(domain).key(key).imgBuildUri());
                                } else if (type.equals(UrlType.THUMBNAIL)) {
                                    uris.add(new QiniuUriBuilder(mContext).host(domain).key(key).thumbnailBuildUri());
                                } else {
                                    uris.add(new QiniuUriBuilder(mContext).host(domain).key(key).buildUri());
                                }
                            }
                            return uris;
                        }
                    });
        }
    }

    /**
     * Retrofit endpoints resolved against the base URL of the injected Retrofit. Both carry their
     * value in the data field of CommonResponse, which upload_token() and domain() unwrap.
     */
    public interface ResourceService {
        @GET("res/upload_token")
        Observable<CommonResponse<String>> upload_token();

        @GET("res/domain")
        Observable<CommonResponse<String>> domain();
    }

}
