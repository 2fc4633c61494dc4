// Stand-in for loveplusplus UpdateChecker's DownloadService (not served): the service that would download a new
// app version. The code only stops it, and the update dialog (see UpdateChecker) hands the download to the browser,
// so it does no work.
package com.loveplusplus.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
