// Stand-in for the Qiniu SDK's UploadManager (the served SDK is not on the class path and its cloud can't be had):
// put() sends the file as a multipart POST (fields token, key, file) to the URL that the token is, on a
// background thread, and hands the JSON reply ({"key":..,"hash":..}) to the completion handler on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler completionHandler,
                    final UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject reply = null;
            if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                info = new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user");
            } else {
                try {
                    MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("token", token);
                    if (key != null) {
                        form.addFormDataPart("key", key);
                    }
                    if (options != null && options.params != null) {
                        for (Map.Entry<String, String> param : options.params.entrySet()) {
                            form.addFormDataPart(param.getKey(), param.getValue());
                        }
                    }
                    String mime = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
                    form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mime), file));
                    // Posts to the token string itself as the URL, while the Qiniu SDK posts to
                    // its own upload hosts and sends the token only as a form field.
                    try (Response response = client.newCall(new Request.Builder().url(token).post(form.build()).build()).execute()) {
                        String body = response.body() != null ? response.body().string() : "";
                        if (response.isSuccessful()) {
                            reply = new JSONObject(body);
                            info = new ResponseInfo(response.code(), null);
                        } else {
                            info = new ResponseInfo(response.code(), body);
                        }
                    }
                } catch (IOException | IllegalArgumentException e) {
                    info = new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString());
                } catch (JSONException e) {
                    info = new ResponseInfo(200, "bad reply: " + e.getMessage());
                }
                // Progress is reported once, as 1.0 after a successful reply, while the Qiniu SDK
                // reports it repeatedly as bytes are sent.
                if (info.isOK() && options != null && options.progressHandler != null) {
                    final UpProgressHandler progress = options.progressHandler;
                    mainHandler.post(() -> progress.progress(key, 1.0));
                }
            }
            final ResponseInfo result = info;
            final JSONObject json = reply;
            mainHandler.post(() -> completionHandler.complete(key, result, json));
        }, "qiniu-upload").start();
    }
}
