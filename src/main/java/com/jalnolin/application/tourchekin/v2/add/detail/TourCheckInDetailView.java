/*
 * Callbacks that a presenter drives on the check-in submission screen. They cover adding an image
 * key, showing a snackbar from a string resource, passing success flags in which smsSuccess is a
 * nullable Boolean, and handing over an intent together with a type.
 */
package com.jalnolin.application.tourchekin.v2.add.detail;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface TourCheckInDetailView extends MvpView {

    void addImageKey(String fileKey);

    void showSnackbar(@StringRes int resId);

    void setSucc(boolean succ, Boolean smsSuccess);

    void setSuccHalfSmsFaild(Boolean startCooling);

    void setIntent(Intent intent, int type);
}
