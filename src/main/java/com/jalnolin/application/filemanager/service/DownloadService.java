/*
 * Started service that runs one download per start command with the FileDownloader library and
 * reports through the RxBus. Progress callbacks post percentages, completion posts -1 with the
 * saved path and stops the service for that start id, and pause posts -2. An error stops the
 * service without posting anything. onDestroy pauses the listener of the most recently started
 * task only.
 */
package com.jalnolin.application.filemanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalnolin.application.app.MainApplication;
import com.jalnolin.common.event.FileDownLoad;
import com.jalnolin.common.utils.FolderUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

/**
 * Downloads DOWNLOAD_URL into the documents folder as DOWNLOAD_FILE_NAME in the background and
 * posts its progress on the bus as FileDownLoad events (-1 finished, -2 paused).
 */
public class DownloadService extends Service {

    @Inject
    RxBus mRxBus;

    private BaseDownloadTask mTask;

    @Override
    public void onCreate() {
        super.onCreate();
        ((MainApplication) getApplication()).appComponent().inject(this);
        // Set up here, once per service instance, before any getImpl() call in onStartCommand.
        FileDownloader.setup(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null) {
            String url = intent.getStringExtra("DOWNLOAD_URL");
            String fileName = intent.getStringExtra("DOWNLOAD_FILE_NAME");
            File file = new File(FolderUtils.getExternalDocumentsFolder(), fileName);
            mTask = FileDownloader.getImpl().create(url).setPath(file.getAbsolutePath()).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // 100L makes the multiplication long, so soFarBytes * 100 cannot overflow int
                    // past about 21 MB; 512 of 2048 bytes gives 51200 / 2048 = 25. A zero or
                    // unknown total reports 0.
                    post(totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0, null);
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    post(-1, task.getPath());
                    // stopSelf(startId) stops the service only if no later start command has
                    // arrived, so a newer download keeps it running.
                    stopSelf(startId);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    post(-2, null);
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    stopSelf(startId);
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }
            });
            mTask.start();
        }
        // After the process is killed the system does not recreate the service, so an interrupted
        // download is not resumed automatically.
        return START_NOT_STICKY;
    }

    /**
     * Builds one FileDownLoad event per callback; the path is set only on completion.
     */
    private void post(int progress, String path) {
        FileDownLoad event = new FileDownLoad();
        event.progress = progress;
        event.filePath = path;
        mRxBus.post(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTask != null)
            FileDownloader.getImpl().pause(mTask.getListener());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
