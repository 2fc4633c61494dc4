/*
 * Finds which stations lie near the device and lets the user pick one. Both public entry points
 * ask for fine location permission, build a list of Station objects, and pass it to
 * getStationsInRadius, which reads the current fix and keeps stations within 1000 of it by
 * DistanceUtil's measure. The remaining stations' names go to a list dialog, and the chosen
 * Station is emitted. An empty result emits a single null instead. checkIn loads the company's
 * stations and shows a loading dialog, while checkInByStation works from a given plan list.
 */
package com.jalnolin.common.data.location;

import android.Manifest;
import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalnolin.application.R;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.PlanStationVo;
import com.jalnolin.common.model.PlanStationVoMore;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.widget.LoadingDialogView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocationUtil {

    /**
     * Runs the permission request, company id lookup, station query and radius filter on io
     * threads, then switches to the main thread for the dialogs. The loading dialog is dismissed
     * with a failure text on error and a done text on success.
     */
    public static Observable<Station> checkIn(LocationRepository mLocationRepository, StationsRepository mStationsRepository, UserCompanyManager mUserCompanyManager, Activity activity) {

        // A one-element array lets the anonymous classes below reach the dialog built later on the
        // UI thread. The null checks cover the chain getting there before that Runnable has run.
        final LoadingDialogView[] loadingDialogView = new LoadingDialogView[1];
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialogView[0] = new LoadingDialogView.Builder(activity).builderLoadingView(R.string.location_now);
            }
        });

        return RxPermissions.getInstance(activity).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean isOpen) {
                        if (isOpen) {
                            return mUserCompanyManager.currentCompanyId();
        }else {
                            return null;
        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<Station>>>() {
                    @Override
                    public Observable<List<Station>> call(Long company) {
                        // Passes false and a column list. The radius filter reads latitude and
                        // logitude from it and the dialog reads name.
                        return mStationsRepository.getStationListOfCompany(company, false, "id, name,latitude,logitude,addr,workspace,area");
                    }
                })
                .flatMap(new Func1<List<Station>, Observable<List<Station>>>() {
                    @Override
                    public Observable<List<Station>> call(final List<Station> stations) {
                        // 1000 is compared directly with DistanceUtil.getDistance's result, so it
                        // is in that method's distance unit.
                        return getStationsInRadius(mLocationRepository, stations, 1000);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (loadingDialogView[0] != null) {
                            loadingDialogView[0].dismissMsgFast(R.string.location_failed);
                        }
                    }
                })
                .flatMap(new Func1<List<Station>, Observable<Station>>() {
                    @Override
                    public Observable<Station> call(final List<Station> stations) {
                        if (loadingDialogView[0] != null) {
                            loadingDialogView[0].dismissMsgFast(R.string.share_create_done);
                        }
                        // Null and empty lists both emit one null, so a subscriber must treat null
                        // as no station in range rather than wait for a choice.
                        if (stations == null) {
                            return Observable.just(null);
                        } else if (stations.size() == 0) {
                            return Observable.just(null);
                        }

                        // stationNames follows the order of stations, so the emitted position
                        // indexes straight back into stations. For example, position 1 yields
                        // stations.get(1), the second name shown.
                        final String[] stationNames = new String[stations.size()];
                        for (int i = 0; i < stationNames.length; i++) {
                            stationNames[i] = stations.get(i).name;
                        }
                        return Rx.listDialogCancle(activity, activity.getString(R.string.inspection_station_choose), stationNames)
                                .map(new Func1<Integer, Station>() {
                                    @Override
                                    public Station call(Integer pos) {
                                        return stations.get(pos);
                                    }
                                });
                    }
                });
    }


    /**
     * Uses the same picker flow as checkIn but with no loading dialog and no company lookup. The
     * caller's plan stations are the candidates.
     */
    public static Observable<Station> checkInByStation(LocationRepository mLocationRepository, List<PlanStationVoMore> stationList, Activity activity) {

        return RxPermissions.getInstance(activity).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap(new Func1<Boolean, Observable<List<PlanStationVoMore>>>() {
                    @Override
                    public Observable<List<PlanStationVoMore>> call(Boolean isOpen) {
                        if (isOpen) {
                            return Observable.just(stationList);
                        } else {
                            return null;
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<PlanStationVoMore>, Observable<List<Station>>>() {
                    @Override
                    public Observable<List<Station>> call(final List<PlanStationVoMore> it) {
                        // Each plan entry is copied into a new Station with id, name, latitude,
                        // logitude and recordId, so the chosen Station carries recordId back to
                        // the caller.
                        List<Station> stations = new ArrayList<>();
                        Station station;
                        for (PlanStationVo vo : it) {
                            station = new Station();
                            station.id = vo.getId();
                            station.name = vo.getName();
                            station.latitude = vo.getLatitude();
                            station.logitude = vo.getLogitude();
                            station.recordId = vo.getRecordId();
                            stations.add(station);
                        }
                        return getStationsInRadius(mLocationRepository, stations, 1000);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Station>, Observable<Station>>() {
                    @Override
                    public Observable<Station> call(final List<Station> stations) {

                        if (stations == null) {
                            return Observable.just(null);
                        } else if (stations.size() == 0) {
                            return Observable.just(null);
                        }

                        final String[] stationNames = new String[stations.size()];
                        for (int i = 0; i < stationNames.length; i++) {
                            stationNames[i] = stations.get(i).name;
                        }
                        return Rx.listDialogCancle(activity, activity.getString(R.string.inspection_station_choose), stationNames)
                                .map(new Func1<Integer, Station>() {
                                    @Override
                                    public Station call(Integer pos) {
                                        return stations.get(pos);
                                    }
                                });
                    }
                });
    }

    /**
     * Emits one list of the stations whose distance from the current location is at most radius.
     * The list is empty if no location arrives or stations is null. Stations are changed in place
     * when their BD-09 coordinates are filled in.
     */
    private static Observable<List<Station>> getStationsInRadius(LocationRepository mLocationRepository, final List<Station> stations, final double radius) {
        return mLocationRepository.getCurrentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .lastOrDefault(null).map(new Func1<BDLocation, BDLocation>() {
                    @Override
                    public BDLocation call(BDLocation mLocation) {
                        return mLocation;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<BDLocation, List<Station>>() {
                    @Override
                    public List<Station> call(BDLocation mLocation) {
                        List<Station> result = new LinkedList<Station>();
                        if (mLocation != null) {
                            if (stations != null) {
                                for (Station station : stations) {
                                    LatLng point = null;
                                    // Cached BD-09 coordinates are used only when both are
                                    // positive. Otherwise the WGS-84 latitude and logitude are
                                    // converted and written back, so a later call on the same
                                    // Station skips the conversion.
                                    if (station.latitude_bd > 0 && station.longitude_bd > 0) {
                                        point = new com.baidu.mapapi.model.LatLng(station.latitude_bd, station.longitude_bd);
                                    } else {
                                        point = CoordTransform.wgs84tobd09(station.latitude, station.logitude);
                                        station.latitude_bd = point.latitude;
                                        station.longitude_bd = point.longitude;
                                    }

                                    double radius_location = DistanceUtil.getDistance(new LatLng(point.latitude, point.longitude), new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
                                    // A -1 distance is never counted, and the bound is inclusive.
                                    // With radius 1000, a station 1000 away is kept and one 1000.5
                                    // away is dropped.
                                    if (radius_location != -1 && radius_location <= radius) {
                                        result.add(station);
                                    }
                                }
                            }
                        }
                        return result;
                    }
                });
    }
}
