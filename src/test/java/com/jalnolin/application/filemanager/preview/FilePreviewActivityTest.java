package com.jalnolin.application.filemanager.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.filemanager.FileManagerActivity;
import com.jalnolin.common.utils.FolderUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * File preview, opened from a signed-in screen: a file the server keeps is downloaded into the documents folder (by
 * FileDownloader's service, which the host starts), offered to open and listed by the file manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class FilePreviewActivityTest {
    private final AppHost mHost = new AppHost();
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void theFileIsDownloadedAndCanBeOpened() throws Exception {
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", "docs/report.txt")
                .addFormDataPart("file", "report.txt", RequestBody.create(MediaType.parse("text/plain"), "月报"))
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(mBase + "upload").post(upload).build()).execute().close();
        SignIn.seedUser();
        mHost.launch(StartupActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity.class)
                .putExtra(FilePreviewActivity.FILE_URL, mBase + "res/docs/report.txt")
                .putExtra(FilePreviewActivity.FILE_NAME, "report.txt");
        // A document link of a signed-in screen opens the preview.
        mHost.top().startActivity(intent);
        mHost.settle();
        FilePreviewActivity preview = mHost.find(FilePreviewActivity.class);
        // FileDownloader hands its progress to the main thread at intervals, so the main looper's clock moves on too.
        SignIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            mHost.settle();
            return preview.findViewById(R.id.preview_open_layout).getVisibility() == View.VISIBLE;
        });
        File file = new File(FolderUtils.getExternalDocumentsFolder(), "report.txt");
        assertTrue(file.exists());
        assertEquals("月报", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The app it is opened in may read it.
        preview.findViewById(R.id.preview_btn_open_doc).performClick();
        assertTrue((shadowOf(preview).getNextStartedActivity().getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The file manager of the Me tab lists the downloaded file.
        FileManagerActivity files = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        SignIn.idle();
        RecyclerView list = files.findViewById(R.id.file_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("report.txt", ((TextView) list.getChildAt(0).findViewById(R.id.item_doc_name)).getText().toString());
    }
}
