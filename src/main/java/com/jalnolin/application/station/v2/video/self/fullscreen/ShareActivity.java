/*
 * Starts an activity that shows no layout and passes a local video or image file to ShareUtil for
 * sharing. The kind of file is chosen by an int "type" extra, which the two static starters set.
 */
package com.jalnolin.application.station.v2.video.self.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.utils.ShareUtil;

import java.io.File;

public class ShareActivity extends BaseUserActivity {

    @Override
    protected void onSetupActionBar() {

    }

    /**
     * Type 1 marks a video; the uri string is treated as a file path and wrapped in a File in
     * onCreateImpl.
     */
    public static void shareVideo(Context context, String uri) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    public static void shareImage(Context context, String uri) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A missing type reads as 0, which matches neither branch, so nothing is shared.
        int type = getIntent().getIntExtra("type", 0);
        String uri = getIntent().getStringExtra("uri");
        // The uri extra must be set for types 1 and 2, because new File(null) throws
        // NullPointerException.
        if (type == 1) {
            ShareUtil.shareVideo(this, new File(uri), "视频分享");
        } else if (type == 2) {
            ShareUtil.shareImage(this, new File(uri), "图片分享");
        }
    }
}
