// Stand-in for zBarLibary's QrManager (not served): keeps the config and the result callback, and starts the
// scan screen the caller names with the config under "extra_this_config"; that screen hands its result to
// getResultCallback().
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

import cn.bertsir.zbar.Qr.ScanResult;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();
    private QrConfig options;
    private OnScanResultCallback resultCallback;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig options) {
        this.options = options;
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback, Class<? extends Activity> scanActivity) {
        resultCallback = callback;
        Intent intent = new Intent(activity, scanActivity);
        intent.putExtra("extra_this_config", options);
        activity.startActivity(intent);
    }

    public OnScanResultCallback getResultCallback() {
        return resultCallback;
    }

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }
}
