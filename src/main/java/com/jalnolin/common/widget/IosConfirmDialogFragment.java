/*
 * Confirmation dialog whose message and button captions travel in its arguments Bundle, so
 * onCreate reads them back after the fragment is recreated. onViewCreated fills the layout and
 * wires the yes and no buttons to one listener. A button click calls the listener once and then
 * clears it, so a later dismissal no longer reports onCancel. The listener is a plain field that
 * is not saved with the fragment, so it has to be set again after recreation.
 */
package com.jalnolin.common.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalnolin.application.R;

public class IosConfirmDialogFragment extends DialogFragment {

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CONFIRM = "confirm";
    private static final String KEY_CANCLE = "cancle";
    private static final String KEY_SINGLE = "single";

    private String mMessage;
    private String mCancle;
    private String mConfirm;

    private boolean isSingle=false;

    /**
     * With only a message, both buttons keep the captions from the layout.
     */
    public static IosConfirmDialogFragment newInstance(String message) {
        IosConfirmDialogFragment f = new IosConfirmDialogFragment();

        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        f.setArguments(args);

        return f;
    }

    public static IosConfirmDialogFragment newInstance(String message, String cancle, String confirm) {
        IosConfirmDialogFragment f = new IosConfirmDialogFragment();

        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_CANCLE, cancle);
        args.putString(KEY_CONFIRM, confirm);
        f.setArguments(args);

        return f;
    }

    /**
     * isSingle hides the no button, leaving only the confirm button.
     */
    public static IosConfirmDialogFragment newInstance(String message, String confirm ,boolean isSingle) {
        IosConfirmDialogFragment f = new IosConfirmDialogFragment();

        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_CONFIRM, confirm);
        args.putBoolean(KEY_SINGLE,isSingle);
        f.setArguments(args);

        return f;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, which every newInstance factory sets; missing keys give null strings
        // and false.
        mMessage = getArguments().getString(KEY_MESSAGE);
        mCancle = getArguments().getString(KEY_CANCLE);
        mConfirm = getArguments().getString(KEY_CONFIRM);
        isSingle = getArguments().getBoolean(KEY_SINGLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert_ios, container, false);
        // The title feature is requested before the view is returned, because window features must
        // be requested before the dialog's content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs only while the fragment is attached to a FragmentManager. onCancel then fires
        // unless a button click has already cleared the listener.
        if (this.getFragmentManager() != null) {
            super.onDismiss(dialog);
            if (mListener != null) mListener.onCancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void dismiss() {
        try {
            // Clears the activity's saved-state flag before dismissing. Any exception here,
            // including one from a null activity, is ignored.
            getActivity().onStateNotSaved();
        } catch (Exception e) {
        }
        super.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An instance that is already added is dismissed first, so the same fragment can be shown
        // again.
        if (isAdded()) {
            dismiss();
        }
        super.show(manager, tag);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // The message view is looked up with an id from the cn.bertsir.zbar R class, so the layout
        // must contain a view with that id.
        TextView tvMessage = (TextView) view.findViewById(cn.bertsir.zbar.R.id.message);
        TextView tvNo = (TextView) view.findViewById(R.id.no);
        tvNo.setVisibility(isSingle?View.GONE:View.VISIBLE);
        if (mCancle != null) tvNo.setText(mCancle);
        if (mConfirm != null) {
            TextView tvYes=(TextView) view.findViewById(R.id.yes);
            tvYes.setText(mConfirm);
        }
        tvMessage.setText(mMessage);

        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is cleared after use, so a second tap and the following dismissal
                // report nothing.
                if (mListener != null) {
                    mListener.onYes();
                    mListener = null;
                }
            }
        });
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNo();
                    mListener = null;
                }
            }
        });
    }

    /**
     * Package-visible field that is not saved with the fragment; null means no callbacks are made.
     */
    IosConfirmDialogFragmentListener mListener;

    public void setListener(IosConfirmDialogFragmentListener listener) {
        mListener = listener;
    }


    public interface IosConfirmDialogFragmentListener {
        void onYes();

        void onNo();

        void onCancel();
    }
}
