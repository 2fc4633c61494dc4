/*
 * Started service that records the user's position while it runs. On each start it checks the user
 * session, injects its fields from the user component and begins recording through
 * LocationRepository, keeping the latest fix in mLastLocation. On destroy it stops the recording.
 */
package com.jalnolin.application.tourchekin.v2;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jalnolin.application.app.MainApplication;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import javax.inject.Inject;

/**
 * Follows the signed-in user's position while it runs, for the check-in track; it stops by itself
 * when no user is signed in.
 */
public class TrackService extends Service {

    @Inject
    LocationRepository mLocationRepository;
    @Inject
    TourCheckInRepository mTourCheckInRepository;
    @Inject
    UserCompanyManager mUserCompanyManager;
    @Inject
    Application mApplication;
    @Inject
    long mUserId;

    BDLocation mLastLocation;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UserManager userManager = ((MainApplication) getApplication()).appComponent().userManager();
        // Without a session the service stops itself and returns START_NOT_STICKY, so the system
        // does not recreate it after a kill.
        if (!userManager.isUserSessionStartedOrStartSessionIfPossible()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The fields stay null until this line runs, which is why onDestroy checks
        // mLocationRepository.
        userManager.getUserComponent().inject(this);
        mLocationRepository.startInspectionRecord(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mLastLocation = location;
            }
        });
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mLocationRepository != null) mLocationRepository.stopInspectionRecord();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }
}
