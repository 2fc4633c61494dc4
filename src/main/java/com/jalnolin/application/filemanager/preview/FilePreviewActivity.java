/*
 * Downloads one file, named by the starting intent, into the external documents folder and lets
 * the user open it with another app. onCreateImpl reads the URL and name, starts the transfer
 * through downloadFile, and subscribes to FileDownLoad events on the RxBus. Both the download
 * listener and those events drive the same progress and open-layout views. isFinished decides
 * whether Back asks for confirmation, and downFile is the file handed to the viewer. onDestroy
 * ends the bus subscription, stops DownloadService and pauses the running task.
 */
package com.jalnolin.application.filemanager.preview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.application.filemanager.service.DownloadService;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.event.FileDownLoad;
import com.jalnolin.common.utils.FolderUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FilePreviewActivity extends BaseActivity {


    @Nullable
    @BindView(R.id.preview_doc_name)//文件名称
    TextView preview_doc_name;
    @Nullable
    @BindView(R.id.preview_progressbar_layout)//显示下载进度的布局
    LinearLayout preview_progressbar_layout;
    @Nullable
    @BindView(R.id.preview_progressbar)//下载进度
    ProgressBar preview_progressbar;
    @Nullable
    @BindView(R.id.preview_progressbar_hint)//下载进度提示信息
    TextView preview_progressbar_hint;
    @Nullable
    @BindView(R.id.preview_open_layout)//打开文件的布局
    LinearLayout preview_open_layout;
    @Nullable
    @BindView(R.id.preview_btn_open_doc)//打开文件的按钮
    Button preview_btn_open_doc;
    @Nullable
    @BindView(R.id.preview_doc_hint)//文件下载完成提示
    TextView preview_doc_hint;
    @Nullable
    @BindView(R.id.preview_invalid_layout) //不存在文件的布局
    RelativeLayout preview_invalid_layout;
    /**
     * Target file of the download; set before the transfer starts, possibly replaced by a path
     * from a bus event, and null when the name was rejected.
     */
    File downFile = null;

    /**
     * Intent extra keys that callers fill with the download URL and the file's name.
     */
    public static final String FILE_URL = "FILE_URL";
    public static final String FILE_NAME = "FILE_NAME";
    private Subscription mSubscription;
    @Inject
    RxBus mRxBus;
    private BaseDownloadTask downloadTask;
    /**
     * Becomes true on completion from either source, or after the user confirms leaving;
     * onBackPressed reads it.
     */
    private boolean isFinished = false; //判断当前的文件是否下载完毕

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.file_preview);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_file_preview);
        //获取文件下载地址
        Intent intent = getIntent();
        String load_url = intent.getStringExtra(FILE_URL);
        String file_name = intent.getStringExtra(FILE_NAME);
        // The invalid layout shows when either extra is empty. Only when both are present is a
        // download tried.
        if(TextUtils.isEmpty(load_url) || TextUtils.isEmpty(file_name)){
            preview_invalid_layout.setVisibility(View.VISIBLE);
        }else {
            preview_doc_name.setText(file_name);
            downloadFile(file_name,load_url);
            // Subscribes after downloadFile has started, and observes on the main thread because
            // the handler changes views.
            mSubscription = mRxBus.toObservable(FileDownLoad.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<FileDownLoad>(mLogger) {
                        @Override
                        public void onNext(FileDownLoad bean) {
                            int progress = bean.progress;
                            String path = bean.filePath;
                            // progress carries either a percentage or a status code. -1 means
                            // done, so the open button appears and downFile takes the event's path
                            // when it has one; -2 means paused. Any other value, such as 40, sets
                            // the bar to 40.
                            switch (progress) {
                                case -1://文件下载完毕
                                    isFinished = true;
                                    preview_progressbar_layout.setVisibility(View.GONE);
                                    preview_open_layout.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(path))
                                        downFile = new File(path);
                                    break;
                                case -2:
                                    preview_progressbar_hint.setText("文件已暂停下载");
                                    break;
                                default:
                                    preview_progressbar_hint.setText("文件正在下载");
                                    //设置界面进度
                                    preview_progressbar.setProgress(progress);
                            }
                        }
                    });
        }
    }

    /**
     * 下载文件
     *
     * @param fileName 文件的名称
     * @param data     文件的url地址
     */
    private void downloadFile(String fileName, String data) {
        // Builds the target from the documents folder and the given name, then checks it before
        // any network work starts.
        File downloadPaths = new File(FolderUtils.getExternalDocumentsFolder());
        File target = new File(downloadPaths, fileName);
        // A name like ../x.pdf resolves outside the folder, so the download is refused and the
        // invalid layout is shown instead.
        if (!isInsideFolder(downloadPaths, target)) {
            downFile = null;
            preview_invalid_layout.setVisibility(View.VISIBLE);
            return;
        }
        downFile = target;
        // The downloader is set up with this context before its instance is used to create the
        // task.
        FileDownloader.setup(this);
        preview_progressbar.setProgress(0);
        // The callbacks only update the hint, bar or layouts, and warn does nothing; within this
        // listener, completed is the one callback that sets isFinished and reveals the open
        // button.
        downloadTask = FileDownloader.getImpl().create(data).setPath(downFile.getAbsolutePath()).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                preview_progressbar_hint.setText("等待下载");
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                preview_progressbar_hint.setText("文件正在下载");
                preview_progressbar.setProgress(preview_progressbar.getProgress() + 1);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                preview_progressbar_hint.setText("文件正在下载");
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                isFinished = true;
                preview_progressbar_layout.setVisibility(View.GONE);
                preview_open_layout.setVisibility(View.VISIBLE);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                preview_progressbar_hint.setText("文件已暂停下载");
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // The error message is appended to the hint text while the layouts stay as they
                // were, so the open button is not shown.
                preview_progressbar_hint.setText("下载错误" + e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        });
        downloadTask.start();
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved before the check.
     * The separator added to the prefix stops a sibling such as /docs2/a from matching folder
     * /docs; a folder path that already ends in the separator is used as is. If resolving a path
     * throws, the file is treated as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 开始下载文件
     *
     * @param data     文件的url地址
     * @param fileName 文件的名称
     */
    private void startDownLoad(String data, String fileName) {
        //后台下载服务
        Intent myIntent = new Intent(this, DownloadService.class);
        // The service receives the URL and file name as extras; onDestroy stops the same service
        // by class.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.putExtra("DOWNLOAD_URL", data);
        myIntent.putExtra("DOWNLOAD_FILE_NAME", fileName);
        startService(myIntent);
    }

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription keeps later bus events from touching views of a destroyed
        // activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        //退出时停止下载服务
        Intent myIntent = new Intent(this, DownloadService.class);
        stopService(myIntent);
        //停止下载
        if (downloadTask != null)
            FileDownloader.getImpl().pause(downloadTask.getListener());

    }

    /**
     * 文件未下载完时，退出前先弹出确认对话框
     */
    @Override
    public void onBackPressed() {
        // Back while a download is running asks for confirmation first. If the user agrees,
        // isFinished is set and onBackPressed runs again, which now takes the else branch and
        // leaves; a refusal keeps the activity open.
        if (!isFinished) {
            Rx.confirmationDialog(getSupportFragmentManager(), getString(R.string.get_file_no_success)).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                isFinished = true;
                                FilePreviewActivity.this.onBackPressed();
                            }
                        }
                    });
        } else {
            super.onBackPressed();
        }

    }

    /**
     * 打开文件
     */
    @Optional
    @OnClick(R.id.preview_btn_open_doc)
    void setPreview_btn_open_doc() {
        try {
            // downFile is null when the name was rejected, so the invalid layout is shown instead
            // of starting a viewer.
            if (downFile == null) {
                preview_invalid_layout.setVisibility(View.VISIBLE);
                return;
            }
            Intent intent = new Intent();
            // The read grant lets the receiving app open the content URI built below, since the
            // file is not handed over by path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            // The MIME type found from the file lets the system pick an app that can show it; when
            // none exists, the exception below is caught and a toast is shown.
            String type = FileUtils.getMimeType(downFile);
            Uri uri = FileProvider.getUriForFile(getApplication(), "com.jalnolin.application.operator.provider", downFile);
            intent.setDataAndType(uri, type);
            startActivity(intent);
        } catch (ActivityNotFoundException w) {
            w.printStackTrace();
            Toast.makeText(FilePreviewActivity.this, "无法找到打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

}
