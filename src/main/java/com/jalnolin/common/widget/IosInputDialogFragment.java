/*
 * Shows a titled dialog with one editable text field and a confirm button, and reports the typed
 * text to a listener. A newInstance factory packs the title, text, hint and, optionally, a button
 * label into arguments. onCreate reads them back, and onViewCreated binds them to the inflated
 * views. Confirming by button or by the keyboard's done or enter action clears the dismiss
 * listener and then passes the text to onYes, so a dismissal that follows a confirmation does not
 * also fire onDismiss. The keyboard opens in onStart only after a call to show(transaction, tag).
 */
package com.jalnolin.common.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.utils.IMMUtils;
import com.jalnolin.common.utils.KeyboardUtils;

public class IosInputDialogFragment extends DialogFragment {

    private String mTitle;
    private String mText;
    private String mHint;
    private String mBottom;
    private static final String KEY_TITLE = "title";
    private static final String KEY_TEXT = "text";
    private static final String KEY_HINT = "hint";
    private static final String KEY_BOTTOM = "bottom";

    public interface IosInputDialogFragmentListener {
        void onYes(String input);
    }

    /**
     * Receives the confirmed text. With no listener set, confirming does nothing and the dialog
     * stays open.
     */
    IosInputDialogFragmentListener mListener;
    private EditText tvText;
    /**
     * Set by show(FragmentTransaction, String) and cleared on the first onStart, so the keyboard
     * opens once per show rather than on every restart of the fragment.
     */
    private boolean mOpenKeyboardOnStart;

    public static IosInputDialogFragment newInstance(String title, String text, String hint) {
        IosInputDialogFragment f = new IosInputDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TEXT, text);
        args.putString(KEY_HINT, hint);
        args.putString(KEY_HINT, hint);
        f.setArguments(args);
        return f;
    }

    /**
     * Same as the three-argument factory, plus a label for the confirm button. A null or empty
     * label keeps the layout's own text.
     */
    public static IosInputDialogFragment newInstance(String title, String text, String hint,String bottom) {
        IosInputDialogFragment f = new IosInputDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TEXT, text);
        args.putString(KEY_HINT, hint);
        args.putString(KEY_HINT, hint);
        args.putString(KEY_BOTTOM, bottom);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString(KEY_TITLE);
        mText = getArguments().getString(KEY_TEXT);
        mHint = getArguments().getString(KEY_HINT);
        mBottom = getArguments().getString(KEY_BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_ios, container, false);
        // The no-title feature has to be requested before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = (TextView) view.findViewById(com.jalnolin.common.R.id.title);
        tvTitle.setText(mTitle);
        tvText = (EditText) view.findViewById(com.jalnolin.common.R.id.text);
        tvText.setHint(mHint);
        tvText.setText(mText);
        // Places the cursor after the preset text. mText must be non-null here, since its length
        // is read.
        tvText.setSelection(mText.length());
        TextView tvYes = (TextView) view.findViewById(R.id.yes);
        if (!TextUtils.isEmpty(mBottom)) {
            tvYes.setText(mBottom);
        }
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Cleared before onYes so that, if the listener dismisses the dialog,
                    // onDismiss does not also notify the dismiss listener.
                    mDismissListener = null;
                    mListener.onYes(tvText.getText().toString());
                }
            }
        });

        tvText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // DONE comes from the soft keyboard's done button, while IME_ACTION_UNSPECIFIED
                // covers an Enter key press that reports a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // A key press sends both ACTION_DOWN and ACTION_UP. Accepting only the down
                    // event, or a null event, makes one press confirm once.
                    if (mListener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                        mDismissListener = null;
                        mListener.onYes(tvText.getText().toString());
                    }
                    // Both actions are reported as handled even without a listener, so the editor
                    // applies no default behaviour for them.
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int show = super.show(transaction, tag);
        // Set after super.show so that the next onStart opens the keyboard.
        mOpenKeyboardOnStart = true;
        return show;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mOpenKeyboardOnStart) {
            mOpenKeyboardOnStart = false;
            IMMUtils.toggleSoftInput(getContext());
            KeyboardUtils.openKeyboard(tvText, getContext());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FragmentManager fragmentManager = getFragmentManager();
        // super.onDismiss and the dismiss listener run only while the fragment still has a
        // fragment manager. Once it is detached, neither is called.
        if (fragmentManager != null) {
            super.onDismiss(dialog);
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        }
    }

    /**
     * Notified on dismissal unless a confirmation has cleared it first. After a confirmation it
     * stays null until setmDismissListener is called again.
     */
    private IosInputDialogFragmentOnDismissListener mDismissListener;

    public void setmDismissListener(IosInputDialogFragmentOnDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
    }

    public interface IosInputDialogFragmentOnDismissListener {
        void onDismiss();
    }

    public void setListener(IosInputDialogFragmentListener listener) {
        this.mListener = listener;
    }

}
