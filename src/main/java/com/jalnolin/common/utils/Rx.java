/*
 * Wraps Android dialogs as RxJava Observables. Confirmation and input dialogs live in
 * AlertDialogFragment: show and input build an Observable that, on subscribe, adds a fragment
 * whose Listener passes its button and cancel callbacks to the subscriber. List dialogs skip the
 * fragment and build a plain AlertDialog in list. Each subscription shows a new dialog, emits at
 * most one item and completes when cancelled without one. subscribeOn moves the dialog setup onto
 * the main thread.
 */
package com.jalnolin.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.jalnolin.common.model.DialogItem;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 以 Observable 形式给出结果的对话框
 */
public class Rx {

    /**
     * Button labels used when the caller gives none, read as Cancel and OK.
     */
    private static final String DEFAULT_NEGATIVE = "取消";
    private static final String DEFAULT_POSITIVE = "确定";

    /**
     * 确认对话框: 确定发出 true, 取消发出 false
     */
    public static Observable<Boolean> confirmationDialog(FragmentManager fragmentManager, String message) {
        return confirmationDialog(fragmentManager, message, DEFAULT_NEGATIVE, DEFAULT_POSITIVE);
    }

    public static Observable<Boolean> confirmationDialog(final FragmentManager fragmentManager, final String message,
                                                         final String negative, final String positive) {
        // A null title means no title; with text and hint both null the dialog has no input field,
        // and the two labels become the negative and positive buttons.
        return show(fragmentManager, AlertDialogFragment.args(null, message, negative, positive, null, null));
    }

    /**
     * 只有一个按钮的确认对话框, 按下后发出 true
     */
    public static Observable<Boolean> confirmationSingleDialog(FragmentManager fragmentManager, String message,
                                                               String positive) {
        // A null negative leaves out the cancel button, so the dialog ends either with OK, which
        // emits true, or with back or an outside tap, which completes without an item.
        return show(fragmentManager, AlertDialogFragment.args(null, message, null, positive, null, null));
    }

    /**
     * 显示一条提示, 不关心结果
     */
    public static void confirmationSingleDialogShow(FragmentManager fragmentManager, String message, String positive) {
        // Subscribing is what adds the fragment and shows the dialog; the result goes to a
        // SimpleSubscriber tagged with Rx.class.
        confirmationSingleDialog(fragmentManager, message, positive).subscribe(new SimpleSubscriber<Boolean>(Rx.class));
    }

    /**
     * 输入对话框: 确定时发出输入的文字
     */
    public static Observable<String> inputDialog(FragmentManager fragmentManager, String title, String text, String hint) {
        return inputDialog(fragmentManager, title, text, hint, DEFAULT_POSITIVE);
    }

    public static Observable<String> inputDialog(FragmentManager fragmentManager, String title, String text, String hint,
                                                 String positive) {
        // There is no negative button, but back still cancels and completes without text; if text
        // and hint are both null, no input field is shown and OK emits null.
        return input(fragmentManager, AlertDialogFragment.args(title, null, null, positive, text, hint));
    }

    /**
     * 带取消按钮的输入对话框: 取消时不发出结果
     */
    public static Observable<String> inputDialogCancle(FragmentManager fragmentManager, String title, String text,
                                                       String hint, String positive) {
        // The cancel button reports positive false, and input turns that into completion with no
        // item.
        return input(fragmentManager, AlertDialogFragment.args(title, null, DEFAULT_NEGATIVE, positive, text, hint));
    }

    /**
     * 列表对话框: 发出所选项的位置
     */
    public static Observable<Integer> listDialog(Context context, String title, CharSequence[] items) {
        return list(context, title, items, false);
    }

    /**
     * 列表对话框: 发出所选的项
     */
    public static <T extends DialogItem> Observable<T> listDialog(Context context, String title, final List<T> items) {
        // Each item's name fills a row, and the chosen index is mapped back to the item itself, so
        // the list must keep the same order while the dialog is open.
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).name;
        }
        return list(context, title, names, false).map(position -> items.get(position));
    }

    /**
     * 带取消按钮的列表对话框: 取消时不发出结果
     */
    public static Observable<Integer> listDialogCancle(Context context, String title, CharSequence[] items) {
        return list(context, title, items, true);
    }

    /**
     * 提示记录已不存在, 确定后关闭页面
     */
    public static void DeleteDialog(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(DEFAULT_POSITIVE, (dialog, which) -> activity.finish())
                .show();
    }

    private static Observable<Integer> list(final Context context, final String title, final CharSequence[] items,
                                            final boolean cancelButton) {
        // subscribeOn(mainThread) builds the dialog on the UI thread, whatever thread subscribes.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // Picking a row emits its index and completes; back or an outside tap reaches the
                // cancel listener and completes with no item.
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setItems(items, (dialog, which) -> {
                            subscriber.onNext(which);
                            subscriber.onCompleted();
                        })
                        .setOnCancelListener(dialog -> subscriber.onCompleted());
                if (!StringUtils.isEmpty(title)) {
                    builder.setTitle(title);
                }
                if (cancelButton) {
                    // The negative button dismisses the dialog without cancelling it, so the
                    // cancel listener does not run as well and completion happens once.
                    builder.setNegativeButton(DEFAULT_NEGATIVE, (dialog, which) -> subscriber.onCompleted());
                }
                builder.show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<Boolean> show(final FragmentManager fragmentManager, final Bundle args) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // The Listener lives only in this fragment instance and not in its arguments, so a
                // fragment the system recreates has none.
                AlertDialogFragment fragment = AlertDialogFragment.create(args, new AlertDialogFragment.Listener() {
                    @Override
                    public void onResult(boolean positive, String text) {
                        subscriber.onNext(positive);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onCancel() {
                        subscriber.onCompleted();
                    }
                });
                // commitAllowingStateLoss adds the fragment even after the activity has saved its
                // state, where commit would throw; it is added with a tag but no container, so it
                // shows only as a dialog.
                fragmentManager.beginTransaction().add(fragment, AlertDialogFragment.TAG).commitAllowingStateLoss();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<String> input(final FragmentManager fragmentManager, final Bundle args) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                AlertDialogFragment fragment = AlertDialogFragment.create(args, new AlertDialogFragment.Listener() {
                    @Override
                    public void onResult(boolean positive, String text) {
                        // Only OK emits; the text is the EditText content, or null when the dialog
                        // has no input field.
                        if (positive) {
                            subscriber.onNext(text);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onCancel() {
                        subscriber.onCompleted();
                    }
                });
                fragmentManager.beginTransaction().add(fragment, AlertDialogFragment.TAG).commitAllowingStateLoss();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 对话框的宿主, 结果交给创建它的 Observable
     */
    public static class AlertDialogFragment extends DialogFragment {

        /**
         * Tag shared by every fragment that Rx adds; several such fragments can be present at once
         * with the same tag.
         */
        static final String TAG = "rx_dialog";

        interface Listener {
            void onResult(boolean positive, String text);

            void onCancel();
        }

        /**
         * Set by create and cleared after the first result or cancel, so each dialog reports once;
         * it is not kept in the arguments, so it is null after the system recreates the fragment.
         */
        private Listener mListener;

        static Bundle args(String title, String message, String negative, String positive, String text, String hint) {
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            args.putString("negative", negative);
            args.putString("positive", positive);
            // Input mode is on when either text or hint is given; null strings are stored and come
            // back as null.
            args.putBoolean("input", text != null || hint != null);
            args.putString("text", text);
            args.putString("hint", hint);
            return args;
        }

        static AlertDialogFragment create(Bundle args, Listener listener) {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(args);
            fragment.mListener = listener;
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // An empty title is left out, but an empty message is still set, because only a null
            // message is skipped.
            if (!StringUtils.isEmpty(args.getString("title"))) {
                builder.setTitle(args.getString("title"));
            }
            if (args.getString("message") != null) {
                builder.setMessage(args.getString("message"));
            }
            final EditText editText;
            if (args.getBoolean("input")) {
                editText = new EditText(getActivity());
                editText.setText(args.getString("text"));
                editText.setHint(args.getString("hint"));
                builder.setView(editText);
            } else {
                editText = null;
            }
            // The EditText is read when OK is pressed, so the typed text is what gets reported;
            // clearing mListener afterwards stops a second report.
            builder.setPositiveButton(args.getString("positive"), (dialog, which) -> {
                if (mListener != null) {
                    mListener.onResult(true, editText == null ? null : editText.getText().toString());
                    mListener = null;
                }
            });
            if (args.getString("negative") != null) {
                builder.setNegativeButton(args.getString("negative"), (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onResult(false, null);
                        mListener = null;
                    }
                });
            }
            // create always sets mListener, so null here means the system rebuilt the fragment;
            // setShowsDialog(false) keeps the dialog off screen while the fragment removes itself.
            if (mListener == null) {
                // 重建后已无人等待结果
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
            // A Dialog must still be returned; with showsDialog off it is never shown.
            return builder.create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // onCancel runs for back or an outside tap, not for button clicks, which dismiss the
            // dialog instead; the listener is cleared so no later callback reports again.
            super.onCancel(dialog);
            if (mListener != null) {
                mListener.onCancel();
                mListener = null;
            }
        }
    }
}
