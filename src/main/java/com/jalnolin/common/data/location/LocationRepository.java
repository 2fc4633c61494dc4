package com.jalnolin.common.data.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.io.IOException;
import java.util.List;

import rx.Observable;

/**
 * The device's position for the whole app, read from the platform's location providers and
 * handed on as BDLocation (locType 61 for a GPS fix, 161 for a network fix), the type the screens
 * work with. Coordinates are the providers' own.
 */
public class LocationRepository {

    private static final long UPDATE_INTERVAL_MS = 5000L;

    private final LocationManager mLocationManager;
    private final Context mContext;
    private LocationListener mCheckInspectionListener;
    private LocationListener mInspectionRecordListener;

    public LocationRepository(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Emits the latest known position and completes; completes without an item when none is
     * known or location access is not granted.
     */
    public Observable<BDLocation> getCurrentLocation() {
        return Observable.defer(() -> {
            BDLocation location = toBDLocation(lastKnownLocation());
            return location == null ? Observable.<BDLocation>empty() : Observable.just(location);
        });
    }

    /**
     * Hands every new position to listener, the latest known one first, until the next call.
     */
    public void startCheckInspection(BDLocationListener listener) {
        removeUpdates(mCheckInspectionListener);
        mCheckInspectionListener = requestUpdates(listener);
    }

    /**
     * Hands every new position to listener while an inspection is recorded, until
     * stopInspectionRecord.
     */
    public void startInspectionRecord(BDLocationListener listener) {
        removeUpdates(mInspectionRecordListener);
        mInspectionRecordListener = requestUpdates(listener);
    }

    public void stopCheckInspection() {
        removeUpdates(mCheckInspectionListener);
        mCheckInspectionListener = null;
    }

    public void stopInspectionRecord() {
        removeUpdates(mInspectionRecordListener);
        mInspectionRecordListener = null;
    }

    private LocationListener requestUpdates(final BDLocationListener listener) {
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onReceiveLocation(toBDLocation(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : mLocationManager.getProviders(true)) {
                mLocationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            return locationListener;
        }
        Location last = lastKnownLocation();
        if (last != null) {
            listener.onReceiveLocation(toBDLocation(last));
        }
        return locationListener;
    }

    private void removeUpdates(LocationListener locationListener) {
        if (locationListener != null) {
            mLocationManager.removeUpdates(locationListener);
        }
    }

    private Location lastKnownLocation() {
        Location best = null;
        try {
            for (String provider : mLocationManager.getProviders(true)) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private BDLocation toBDLocation(Location location) {
        if (location == null) {
            return null;
        }
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        bdLocation.setAddrStr(address(location));
        return bdLocation;
    }

    /**
     * The address of the position from the platform's geocoder (the location SDK's addrStr), "" when none is known.
     */
    private String address(Location location) {
        try {
            List<Address> found = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() || found.get(0).getAddressLine(0) == null ? "" : found.get(0).getAddressLine(0);
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
