package com.jalnolin.application.trouble.add;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface AddTroubleView extends MvpLceView<Container> {

    void addImageKey(String key);

    void showSnackbar(@StringRes int resId);
}
