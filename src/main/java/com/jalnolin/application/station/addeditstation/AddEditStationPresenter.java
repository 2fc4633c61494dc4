/*
 * Drives the add-or-edit station screen: it fills the team and voltage-level pickers, then either
 * loads an existing station or centres on the device's current position, tracks the map centre and
 * an uploaded image key, and sends the result to the station repository. start must run first. Its
 * two picker sources are joined by a zip, and only after both arrive does it branch on the station
 * id, which is fixed at construction and decides new versus edit. mLat, mLon and mImageKey are
 * shared state written by start, onMapStatusChangeFinish and handleCropResult and read by
 * saveStation, so whichever wrote last before a save wins. Repository results reach the view on
 * the Android main thread.
 */
package com.jalnolin.application.station.addeditstation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.file.FileRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.FileResource;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.OnSubscribeReverseGeoCode;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.PickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Presenter side of AddEditStationContract; each instance serves the single view it is built with.
 */
public class AddEditStationPresenter implements AddEditStationContract.Presenter {
    private final Logger mLogger = Logger.getLogger(getClass());

    private final UserContext mUserContext;
    private final FileRepository mFileRepository;
    private final String mApi;
    /**
     * Zero or below means a new station (see isNewStation); a positive value is the id that start
     * loads and that saveStation and deleteStation send.
     */
    private final long mStationId;

    private final AddEditStationContract.View mView;

    private final FragmentManager mFragmentManager;

    /**
     * Held only to be handed back unchanged by qiniuService().
     */
    private QiniuService mQiniuService;

    private final DataDictRepository mDataDictRepository;
    private final StationsRepository mStationsRepository;
    private final SysManRepository mSysManRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final Context mContext;
    /**
     * Chosen position in the Baidu map's BD09 form; both stay 0.0 until a location result, a
     * loaded station or a map move sets them, and saveStation converts them to WGS84.
     */
    private double mLon, mLat;

    /**
     * URI of the last successfully uploaded image, set only by handleCropResult; saveStation
     * copies it as is, so it is null there unless an upload succeeded on this instance.
     */
    private String mImageKey;

    @Inject
    AddEditStationPresenter(@StationId long stationId, @ServerUrl("api") String api,
                            UserContext userContext,
                            AddEditStationContract.View view,
                            FragmentManager fragmentManager,
                            QiniuService qiniuService,
                            StationsRepository stationsRepository,
                            DataDictRepository dataDictRepository,
                            SysManRepository sysManRepository, FileRepository fileRepository,
                            UserCompanyManager userCompanyManager, Context context,
                            LocationRepository locationRepository) {
        mUserContext = userContext;
        mFileRepository = fileRepository;
        mApi = api;
        mStationId = stationId;
        mView = view;
        mFragmentManager = fragmentManager;
        this.mQiniuService = qiniuService;
        mStationsRepository = stationsRepository;
        mDataDictRepository = dataDictRepository;
        mContext = context;
        mSysManRepository = sysManRepository;
        mUserCompanyManager = userCompanyManager;
        // The view receives this presenter during construction, before any other presenter call is
        // made.
        mView.setPresenter(this);
        this.mLocationRepository = locationRepository;
    }

    private final LocationRepository mLocationRepository;

    @Override
    public void start() {

        // Team items: the current company id is mapped to that company's team list, and each team
        // becomes an item carrying its id and name with popup enabled.
        Observable<List<PickerView.SelectableListItem>> teamObservable = mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<Team>>>() {
                    @Override
                    public Observable<List<Team>> call(Long company) {
                        return mSysManRepository.teamListOfCompany(company);
                    }
                })
                .map(new Func1<List<Team>, List<PickerView.SelectableListItem>>() {
                    @Override
                    public List<PickerView.SelectableListItem> call(List<Team> teams) {
                        List<PickerView.SelectableListItem> items = new LinkedList<>();
                        for (Team team : teams) {
                            MySelectableListItem item = new MySelectableListItem();
                            item.mId = team.id;
                            item.mText = team.name;
                            item.mShouldPopup = true;
                            items.add(item);
                        }
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // The dictionary read happens synchronously inside create, so it runs on whatever thread
        // subscribes, which here is the new thread chosen by subscribeOn on the zip below.
        Observable<List<PickerView.SelectableListItem>> voltageObservable = Observable.create(new Observable.OnSubscribe<List<PickerView.SelectableListItem>>() {
            @Override
            public void call(Subscriber<? super List<PickerView.SelectableListItem>> subscriber) {
                List<PickerView.SelectableListItem> voltageLevels = new LinkedList<>();
                // Each domain's code value becomes the item id and its display value the text;
                // shouldPopup keeps its field default of true.
                List<? extends DataDictDataSource.IDomainItem> domains = mDataDictRepository.domainsPast("tb_voltage_level_def");
                for (DataDictDataSource.IDomainItem domain : domains) {
                    MySelectableListItem item = new MySelectableListItem();
                    item.mId = domain.codeValue();
                    item.mText = domain.displayValue();
                    voltageLevels.add(item);
                }

                subscriber.onNext(voltageLevels);
                subscriber.onCompleted();
            }
        });

        // zip waits for one list from each source and packs them in fixed order, teams at index 0
        // and voltage levels at index 1, which onNext reads by position. If either source
        // completes without emitting, onNext never runs and no station or location is loaded.
        Observable.zip(teamObservable, voltageObservable, new Func2<List<PickerView.SelectableListItem>, List<PickerView.SelectableListItem>, List<List<PickerView.SelectableListItem>>>() {
            @Override
            public List<List<PickerView.SelectableListItem>> call(List<PickerView.SelectableListItem> selectableListItems, List<PickerView.SelectableListItem> selectableListItems2) {
                List<List<PickerView.SelectableListItem>> result = new LinkedList<>();
                result.add(selectableListItems);
                result.add(selectableListItems2);
                return result;
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<List<PickerView.SelectableListItem>>>(mLogger) {
                    @Override
                    public void onNext(List<List<PickerView.SelectableListItem>> result) {
                        mView.setTeams(result.get(0));
                        mView.setVoltageLevels(result.get(1));
                        // Because this runs only after both picker lists are set, setVoltageLevel
                        // reaches a view that already holds the voltage levels.
                        if (!isNewStation()) {
                            mView.setTitle("编辑站点");
                            mStationsRepository.stationInfo(mStationId)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(new Func1<Station, Long>() {
                                        @Override
                                        public Long call(Station station) {
                                            mView.setVoltageLevel(station.volt_code);
                                            mView.setName(station.name);
                                            mView.setAddress(station.addr);
                                            mView.setStationImageKey(station.imgurl);
                                            // The stored position is WGS84. It is converted to
                                            // BD09, the form the Baidu map and saveStation use.
                                            LatLng bd09LatLng = CoordTransform.wgs84tobd09(station.latitude, station.logitude);
                                            mLat = bd09LatLng.latitude;
                                            mLon = bd09LatLng.longitude;
                                            mView.setLonLat(mLon, mLat);
                                            return station.id;
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<Long>(mLogger) {
                                        @Override
                                        public void onNext(Long updateTaFrom) {
                                        }
                                    });
                        } else {
                            mView.setTitle("新建站点");
                            // A new station starts at the device's current position, which also
                            // becomes the position saved if the map is never moved.
                            mLocationRepository.getCurrentLocation()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<BDLocation>(mLogger) {
                                        @Override
                                        public void onNext(BDLocation bdLocation) {

                                            // These overwrite any earlier values, so if a map move
                                            // was reported before this location arrives, the
                                            // location wins.
                                            mLon = bdLocation.getLongitude();
                                            mLat = bdLocation.getLatitude();
                                            mView.setLonLat(mLon, mLat);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Fetches the current location on every call and only asks the view to move the map; mLat and
     * mLon are not changed here.
     */
    @Override
    public void zoomToMyLocation(Context context) {
        mLocationRepository.getCurrentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BDLocation>(mLogger) {
                    @Override
                    public void onNext(BDLocation bdLocation) {
                        if (mView != null) {
                            mView.zoomToMyLocation(bdLocation);
                        }
                    }
                });
    }

    @Override
    public String getApiUrl() {
        return mApi;
    }

    /**
     * Builds one Station from the arguments plus the stored position and image key, then creates
     * or updates it depending on isNewStation. Either way the view gets onAddEditFinish on success
     * or a snackbar on failure.
     */
    @Override
    public void saveStation(long team, String stationName, long voltageLevel, String address) {
        final Station station = new Station();
        station.id = mStationId;
        station.name = stationName;
        // The cast keeps the low 32 bits, so a picker id of 7 stays 7 while one beyond
        // Integer.MAX_VALUE would change.
        station.volt_code = (int) voltageLevel;
        // Converts the BD09 map position back to WGS84, the inverse of the conversion in start;
        // latitude is passed first.
        LatLng latLng = CoordTransform.bd09towgs84(mLat, mLon);
        station.logitude = latLng.longitude;
        station.latitude = latLng.latitude;
        station.imgurl = mImageKey;
        station.addr = address;
        // A new station keeps the non-positive mStationId as its id, and its company field is
        // filled from the current company before newStation runs.
        if (isNewStation()) {
            mUserCompanyManager.currentCompanyId()
                    .subscribeOn(Schedulers.newThread())
                    .map(new Func1<Long, Station>() {
                        @Override
                        public Station call(Long aLong) {
                            station.company = aLong;
                            return station;
                        }
                    }).observeOn(Schedulers.newThread())
                    .flatMap(new Func1<Station, Observable<CommonResponse<Station>>>() {
                        @Override
                        public Observable<CommonResponse<Station>> call(Station station) {
                            return mStationsRepository.newStation(station);
                        }
                    })
                    .observeOn(Schedulers.newThread())
                    .flatMap(new Func1<CommonResponse<Station>, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(CommonResponse<Station> commonResponse) {
                            // A null response and success == false both count as failure.
                            return commonResponse != null && commonResponse.success ? Observable.just(true) : Observable.just(false);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean success) {
                            if (success) {
                                mView.onAddEditFinish();
                            } else {
                                mView.showSnackbar("新建站点失败");
                            }
                        }
                    });
        } else {
            // The update path sends the existing id and leaves the company field unset.
            mStationsRepository.updateStation(station)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .flatMap(new Func1<CommonResponse<Station>, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(CommonResponse<Station> stationCommonResponse) {
                            return stationCommonResponse != null && stationCommonResponse.success ? Observable.just(true) : Observable.just(false);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean success) {
                            if (success) {
                                mView.onAddEditFinish();
                            } else {
                                mView.showSnackbar("保存站点信息失败");
                            }
                        }
                    });
        }
    }

    /**
     * An id of 0 or -1 counts as new; 1 and above mean edit.
     */
    private boolean isNewStation() {
        return mStationId <= 0;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    /**
     * Each time the map settles, its centre becomes the position to save and is reverse-geocoded,
     * and the resulting address replaces whatever the address field held.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        mLon = mapStatus.target.longitude;
        mLat = mapStatus.target.latitude;
        mLogger.debug(mLon + ", " + mLat);

        Observable.create(new OnSubscribeReverseGeoCode(mLon, mLat))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String address) {
                        mLogger.debug(address);
                        mView.setAddress(address);
                    }
                });
    }

    /**
     * Copies the cropped image into the public Downloads directory under a millisecond-timestamp
     * prefix, then uploads that copy. For example, crop.jpg at time 123 becomes 123_crop.jpg. A
     * failed copy throws IOException to the caller before any upload starts.
     */
    @Override
    public void handleCropResult(@NonNull Intent result) throws IOException {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            mLogger.debug(resultUri.toString());

            String baseDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String filename = String.format(Locale.US, "%d_%s", Calendar.getInstance().getTimeInMillis(),
                    resultUri.getLastPathSegment());
            File saveFile = new File(baseDirectory, filename);
            // The URI's path is opened as a local file; try-with-resources closes both streams
            // even when transferTo throws.
            try (FileInputStream inStream = new FileInputStream(new File(resultUri.getPath()));
                 FileOutputStream outStream = new FileOutputStream(saveFile)) {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                long size = inChannel.size();
                inChannel.transferTo(0, size, outChannel);
            }

            // The Downloads copy is uploaded, not the crop output, together with the user
            // context's client id.
            mFileRepository.singleFileUpload(saveFile, mUserContext.clientid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<FileResource>(mLogger) {
                        @Override
                        public void onNext(FileResource fileResource) {
                            // Only the first resource is used. A null result, null list or empty
                            // list shows the save-failed snackbar and leaves mImageKey as it was.
                            if (fileResource != null && fileResource.getResources() != null && !fileResource.getResources().isEmpty()) {
                                mLogger.debug(fileResource);
                                mImageKey = fileResource.getResources().get(0)
                                        .getUri();

                                mView.setStationImageKey(mImageKey);
                            } else {
                                mView.showSnackbar(R.string.dialog_save_fail);
                            }
                        }
                    });
        } else {
            // Without a crop output URI, nothing is copied or uploaded.
            mView.showSnackbar(R.string.toast_cannot_retrieve_cropped_image);
        }
    }

    @Override
    public QiniuService qiniuService() {
        return mQiniuService;
    }

    @Override
    public void deleteStation() {
        // The repository's boolean goes straight to the view; this subscriber is built from the
        // class rather than from mLogger.
        mStationsRepository.deleteStation(mStationId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(getClass()) {
            @Override
            public void onNext(Boolean aBoolean) {
                mView.deleteSuccess(aBoolean);
            }
        });
    }

    /**
     * Holder that the pickers read through SelectableListItem; the enclosing presenter writes its
     * private fields directly, which Java permits for an inner class.
     */
    private class MySelectableListItem implements PickerView.SelectableListItem {
        private String mText;
        private long mId;
        private boolean mShouldPopup = true;

        @Override
        public String text() {
            return mText;
        }

        @Override
        public long id() {
            return mId;
        }

        @Override
        public boolean shouldPopup() {
            return mShouldPopup;
        }
    }
}
