/*
 * Shows a non-cancelable dialog that downloads one plugin's apk and reports its progress. The
 * Plugin arrives serialized in the arguments set by newInstance. onViewCreated runs
 * ILoadPlugin.downloadPlugin on an IO thread into a temp path and shows each emitted value on the
 * main thread. On completion it renames the temp file to the final apk path and calls the
 * listener, which must be set by then. On error it dismisses and shows a toast, and onDetach
 * unsubscribes so a closed dialog stops getting updates.
 */
package com.jalnolin.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolin.plugin.model.Plugin;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PluginDownloadFragment extends DialogFragment {

    private Plugin mPlugin;
    private ProgressBar pbDownLoadPlugin;
    private TextView tvPluginDowndProgressShow;
    private OnJobCompleteListener onJobCompleteListener;
    private Subscription subscription;

    /**
     * Fired after the download completes and the rename is attempted; the dialog does not dismiss
     * itself on success, so the listener has to close it.
     */
    public interface OnJobCompleteListener {
        void onJobComplete();
    }

    public void setOnJobCompleteListener(OnJobCompleteListener onJobCompleteListener) {
        this.onJobCompleteListener = onJobCompleteListener;
    }

    public static PluginDownloadFragment newInstance(Plugin userPlugin) {
        PluginDownloadFragment fragment = new PluginDownloadFragment();
        Bundle args = new Bundle();
        // Stored under the key userPlugin, which onCreate reads back, so Plugin must be
        // Serializable.
        args.putSerializable("userPlugin", userPlugin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with isCancelable returning false, this stops the back key and outside taps
        // from closing the dialog mid-download.
        setCancelable(false);
        if (getArguments() != null) {
            mPlugin = (Plugin) getArguments().getSerializable("userPlugin");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // Full display width in pixels. For a width of 1080, useWidth is 1080*2/3 = 720;
        // multiplying first means the integer division truncates only once.
        int width = point.x;

        // dialog takes two thirds of the screen width
        int useWidth = width * 2/3;

        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.fragment_plugin_download, ((ViewGroup) window.findViewById(android.R.id.content)), false);
        // The transparent window background means only the inflated layout draws, and the
        // two-thirds width is applied after inflation.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(useWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        return view;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pbDownLoadPlugin = (ProgressBar) view.findViewById(R.id.pb_plugin_download);
        tvPluginDowndProgressShow = (TextView) view.findViewById(R.id.tv_plugin_downd_progress_show);
        // Requires LoadPluginUtil to hold an ILoadPlugin and mPlugin to be set from the arguments,
        // or the calls below throw.
        final ILoadPlugin loadPlugin = LoadPluginUtil.getInstance().getLoadPlugin();
        final int type = mPlugin.type;
        final String packageName = mPlugin.packageName;
        final String version = mPlugin.version;
        // The same temp path is handed to downloadPlugin and later renamed in onCompleted, so both
        // steps must use these package and version values.
        final String localTempApkFilePath = Utils.localTempApkFilePath(packageName, version);
        // The subscription is kept so onDetach can cancel it; work runs on the IO scheduler and
        // callbacks run on the main thread so they can touch the views.
        subscription = loadPlugin.downloadPlugin(type, packageName, version, localTempApkFilePath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // move the finished download from the temp path to the final apk path
                        File tempFile = new File(localTempApkFilePath);
                        String realPath = Utils.localApkFilePath(packageName, version);
                        // If the final path is null, the file stays at the temp path, and the
                        // listener is called whether or not a rename happened.
                        if (realPath != null)
                            tempFile.renameTo(new File(realPath));
                        onJobCompleteListener.onJobComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the state-loss variant because the error may arrive after the host
                        // has saved its state.
                        dismissAllowingStateLoss();
                        Log.e("PluginDownloadFragment", String.valueOf(e.getLocalizedMessage()));
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        pbDownLoadPlugin.setProgress(integer);
                        // Puts the sign before the number, so a value of 42 shows as %42.
                        tvPluginDowndProgressShow.setText("%" + integer);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the download subscription so no later callback touches the views of a detached
        // fragment.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
