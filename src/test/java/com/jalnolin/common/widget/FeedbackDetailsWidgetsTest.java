/*
 * setUp posts a feedback straight to Backend whose imgurl lists two photo paths and one document
 * path, then seeds the user and opens FeedBackListActivity. It finds the row showing that
 * feedback's content, clicks it, and builds FeedBackDetailsActivity from the intent that click
 * started. Both tests work from that details screen: one checks the document row and the intent it
 * starts, the other checks the photo grid and the image viewer's page counter. row and text find
 * the list row by joining the text of every TextView under each child.
 */
package com.jalnolin.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.feedback.details.FeedBackDetailsActivity;
import com.jalnolin.application.feedback.list.FeedBackListActivity;
import com.jalnolin.application.filemanager.preview.FilePreviewActivity;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.docview.DocView;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The widgets of a feedback's details: its document opens in the file preview, its photos in the image viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class FeedbackDetailsWidgetsTest {
    /**
     * Rebuilt in setUp for every test.
     */
    private FeedBackDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        String base = Backend.start();
        String feedback = "{\"user\":1,\"company\":1,\"content\":\"主变测温报告\","
                + "\"imgurl\":\"photos/infrared1.jpg,photos/infrared2.jpg,docs/report.txt\"}";
        // The response is closed without being read; only the stored feedback matters.
        new OkHttpClient().newCall(new Request.Builder().url(base + "api/feedback?act=feedback")
                .post(RequestBody.create(MediaType.parse("application/json"), feedback)).build()).execute().close();
        SignIn.seedUser();
        FeedBackListActivity list = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // row is evaluated again on each poll because the list fills asynchronously.
        SignIn.waitFor(() -> row(rows) != null);
        row(rows).findViewById(R.id.linear_layout).performClick();
        details = Robolectric.buildActivity(FeedBackDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.idle();
        Backend.stop();
    }

    @Test
    public void theDocumentOpensInTheFilePreview() {
        RecyclerView docs = ((DocView) details.findViewById(R.id.doc_view)).findViewById(R.id.doc_listview);
        // RecyclerView only creates child views during layout, so each poll measures the list and
        // lays it out in a 480x800 box before counting children.
        SignIn.waitFor(() -> {
            docs.measure(0, 0);
            docs.layout(0, 0, 480, 800);
            // Of the three imgurl entries, only docs/report.txt ends up as a document row.
            return docs.getChildCount() == 1;
        });
        // The row is labelled by its position, "文件 1", not by the file's own name.
        assertEquals("文件 1", ((TextView) docs.getChildAt(0).findViewById(R.id.iv_doc_name)).getText().toString());
        docs.getChildAt(0).findViewById(R.id.linear_layout).performClick();

        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("FILE_URL").endsWith("docs/report.txt"));
        assertEquals("文件 1", preview.getStringExtra("FILE_NAME"));
    }

    @Test
    public void thePhotosAreBrowsedInTheImageViewer() {
        GridView photos = details.findViewById(R.id.photo_grid);
        // Only the two .jpg entries end up in the grid.
        SignIn.waitFor(() -> photos.getAdapter().getCount() == 2);
        // Position 1 is the second photo; the view argument is null, so the grid's item click
        // handler must not depend on it.
        photos.performItemClick(null, 1, 1);

        ImageDetailsActivity viewer = Robolectric.buildActivity(ImageDetailsActivity.class,
                shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
        TextView index = viewer.findViewById(R.id.image_index);
        // The counter is 1-based: position 1 of 2 shows "2/2".
        assertEquals("2/2", index.getText().toString());
        ((MyViewPager) viewer.findViewById(R.id.image_pager)).setCurrentItem(0);
        assertEquals("1/2", index.getText().toString());
    }

    /**
     * Returns the first direct child whose text contains the feedback's content, or null while
     * none does, which keeps waitFor polling.
     */
    private static View row(ViewGroup rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains("主变测温报告")) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first: a TextView gives its own text, a ViewGroup gives its children's texts each
     * followed by a newline, and any other view gives an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
