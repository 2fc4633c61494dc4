package com.jalnolin.common.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * A dialog with a message and a 0-100 progress bar. Cancelling it (back key or outside tap) is
 * remembered, so the work it shows can ask isCanceled and stop.
 */
public class ProgressDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";

    private android.app.ProgressDialog mDialog;
    private int mProgress;
    private volatile boolean mCanceled;

    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new android.app.ProgressDialog(getActivity());
        mDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setMax(100);
        mDialog.setMessage(getArguments().getString(ARG_MESSAGE));
        mDialog.setProgress(mProgress);
        return mDialog;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        if (mDialog != null) mDialog.setProgress(progress);
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /** Closes the dialog if it is shown; a dialog never shown has nothing to close. */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) super.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mCanceled = true;
    }
}
