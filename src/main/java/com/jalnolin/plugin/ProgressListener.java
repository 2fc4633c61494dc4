package com.jalnolin.plugin;

/**
 * Callbacks for one download: its start, integer progress, finish with a local path, or an error
 * message.
 */
public interface ProgressListener {

    void onStartDownload();

    void onProgress(int progress);

    void onFinish(String localPath);

    void onError(String error);
}
