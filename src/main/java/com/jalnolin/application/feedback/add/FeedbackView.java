package com.jalnolin.application.feedback.add;

import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The feedback form: a description, up to eight photos and a link to the feedback records.
 */
public interface FeedbackView extends MvpView {

    void showSnackbar(int res_id);

    void addImageKey(String fileKey);

    FragmentManager getFragmanger();

    void createSucc(Boolean succ);

    void updataMenu();
}
