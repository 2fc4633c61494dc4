/*
 * Drives a single station inspection record screen. loadData chooses where the record comes from
 * using the Intent extras. It zips the record with the company's team list, which fills
 * teamListBean as a side effect. setDetails then stores the record in details and rebuilds the
 * customer lines and, for status 2, the handling lines before the view is filled. Starting, saving
 * and finishing all act on the stored details, and deleting uses dateId and isLocal from the same
 * load, so loadData must deliver a record first. The subscriptions made here check that the view
 * is still attached before touching it.
 */
package com.jalnolin.application.inspections.stationrecord;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.location.LocationUtil;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.InspectionDevice;
import com.jalnolin.common.model.InspectionStationRecordDetails;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.UserPhoneDialog;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.apache.log4j.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The record of InspectionStationRecordDetailsFragment: loads it (by record, or new for a station), its customer
 * lines and the teams; starts it after a check-in near a station, saves, finishes, deletes it, and uploads its photos.
 */
public class InspectionStationRecordDetailsPresenter extends MvpBasePresenter<InspectionStationRecordDetailsView> {
    /**
     * This logger is handed to every SimpleSubscriber this class creates.
     */
    private final Logger mLogger = Logger.getLogger(InspectionStationRecordDetailsPresenter.class);
    private final InspectionRepository mInspectionRepository;
    private final QiniuService mQiniuService;
    private final UserCompanyManager mUserCompanyManager;
    private final SysManRepository mSysManRepository;
    private final TourCheckInRepository mTourCheckInRepository;
    private final LocationRepository mLocationRepository;
    private final SysUser mSysUser;
    private final Application mApplication;
    private final PermissionsController mPermissionsController;
    private final StationsRepository mStationsRepository;
    private final SmsService mSmsService;
    private final DataDictRepository mDataDictRepository;

    /**
     * intoCheckInSms sets this from the location's address, or to an empty string when there is
     * none. startInspection copies it into details.addr once the record starts.
     */
    String addrStr = "";
    /**
     * This holds the station picked at the last check-in, or null when the user checked in without
     * one.
     */
    Station station;
    /**
     * This list is rebuilt from the company's teams on each load. It is still cleared when the
     * team list comes back null.
     */
    List<DefectCommBean> teamListBean = new ArrayList<>();
    /**
     * setDetails fills this only for records with status 2. Otherwise it is left empty.
     */
    List<InfoList> disposeInfo = new ArrayList<>();
    List<UserPhoneDialog> procUserInfo = new ArrayList<>();
    /**
     * getInfoList returns this same list object and the view receives it too. It is cleared and
     * refilled in place on each load, so anything holding it sees the new lines.
     */
    private final List<InfoList> customerList = new ArrayList<>();
    /**
     * This is null until the first record arrives. getHasPhone, getPhoneLength, getProcUsers and
     * deleteInspectionRecord allow for null, but saving, starting and finishing need it set.
     */
    private InspectionStationRecordDetails details;
    /**
     * This is -1 when the Intent has no date_id. It is sent back to the repository both when
     * loading and when deleting.
     */
    private long dateId;
    private boolean isLocal;

    @Inject
    public InspectionStationRecordDetailsPresenter(InspectionRepository inspectionRepository, QiniuService qiniuService,
                                                   UserCompanyManager userCompanyManager, SysManRepository sysManRepository,
                                                   TourCheckInRepository tourCheckInRepository,
                                                   LocationRepository locationRepository, @User SysUser sysUser,
                                                   Application application, PermissionsController permissionsController,
                                                   StationsRepository stationsRepository, SmsService smsService,
                                                   DataDictRepository dataDictRepository) {
        mInspectionRepository = inspectionRepository;
        mQiniuService = qiniuService;
        mUserCompanyManager = userCompanyManager;
        mSysManRepository = sysManRepository;
        mTourCheckInRepository = tourCheckInRepository;
        mLocationRepository = locationRepository;
        mSysUser = sysUser;
        mApplication = application;
        mPermissionsController = permissionsController;
        mStationsRepository = stationsRepository;
        mSmsService = smsService;
        mDataDictRepository = dataDictRepository;
    }

    public List<InfoList> getInfoList() {
        return customerList;
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /** Whether the station's customer has a phone to call. */
    public boolean getHasPhone() {
        return details != null && !TextUtils.isEmpty(details.phone);
    }

    public int getPhoneLength() {
        // The result is 0 both when no record is loaded and when the record has no phone.
        return details == null || details.phone == null ? 0 : details.phone.length();
    }

    /** The ids of the record's users. */
    public ArrayList<Integer> getProcUsers() {
        ArrayList<Integer> users = new ArrayList<>();
        if (details != null && !TextUtils.isEmpty(details.proc_user)) {
            // Spaces are removed before splitting, and empty pieces are skipped. For example, "12,
            // ,7" becomes "12,,7", then ["12","","7"], which gives [12, 7]. A piece that is not a
            // number throws NumberFormatException.
            for (String id : details.proc_user.replace(" ", "").split(",")) {
                if (!id.isEmpty()) {
                    users.add(Integer.parseInt(id));
                }
            }
        }
        return users;
    }

    /**
     * Loads the record of record_id (date_id, is_local), or a new record of station_id when there is none.
     */
    public void loadData(boolean pullToRefresh, Intent intent, final boolean isEdit) {
        // When no view is attached, nothing loads and the Intent extras are not read, so dateId
        // and isLocal keep their old values.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading(pullToRefresh);
        long recordId = intent.getLongExtra("record_id", -1);
        long stationId = intent.getLongExtra("station_id", -1);
        dateId = intent.getLongExtra("date_id", -1);
        isLocal = intent.getBooleanExtra("is_local", false);
        // The record is fetched by station only when the record id is below 1, the station id is
        // positive and the record is not local. For example, a missing record_id (-1) with
        // station_id 5 asks for station 5's voltage info, while record_id 3 loads record 3
        // whatever station_id says.
        Observable<InspectionStationRecordDetails> record = recordId < 1 && stationId > 0 && !isLocal
                ? mInspectionRepository.inspectionStationVoltInfo(stationId)
                : mInspectionRepository.inspectionStationRecordTotalDetails(recordId, 0, dateId, isLocal);
        // The team list is zipped in only so that teamListBean is filled before the record reaches
        // the view. Its value is then dropped. If either source fails, onError runs instead.
        Observable.zip(record, companyTeams(), new Func2<InspectionStationRecordDetails, List<Team>, InspectionStationRecordDetails>() {
            @Override
            public InspectionStationRecordDetails call(InspectionStationRecordDetails record, List<Team> teams) {
                return record;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<InspectionStationRecordDetails>(mLogger) {
                    @Override
                    public void onNext(InspectionStationRecordDetails record) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null record stops here: the view shows its dialog, and details and
                        // customerList keep their previous contents.
                        if (record == null) {
                            getView().showDeleteDialogDialog();
                            return;
                        }
                        // setDetails must run before notifyCustomer, because it is what refills
                        // customerList.
                        setDetails(record);
                        getView().setCanEdit(isEdit);
                        getView().notifyCustomer(customerList);
                        getView().setData(record);
                        getView().showContent();
                        // Only status 2 records ask for the share permission. For other records
                        // setShare is never called on this load.
                        if (record.status == 2) {
                            loadSharePermission();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // The second argument tells Mosby's LCE view that this error was not
                            // caused by a pull-to-refresh.
                            getView().showError(e, false);
                        }
                    }
                });
    }

    private Observable<List<Team>> companyTeams() {
        return mUserCompanyManager.currentCompanyId().flatMap(new Func1<Long, Observable<List<Team>>>() {
            @Override
            public Observable<List<Team>> call(Long company) {
                return mSysManRepository.teamList(company);
            }
        }).map(new Func1<List<Team>, List<Team>>() {
            @Override
            public List<Team> call(List<Team> teams) {
                // This runs inside the zip on the io scheduler, so teamListBean changes off the
                // main thread.
                teamListBean.clear();
                if (teams != null) {
                    for (Team team : teams) {
                        teamListBean.add(new DefectCommBean(team.id, team.name));
                    }
                }
                return teams;
            }
        });
    }

    private void setDetails(InspectionStationRecordDetails record) {
        details = record;
        // A record with no handling users gets the current user, both id and name, as its only
        // user. After that, getProcUsers returns just that user's id.
        if (record.proc_user == null || record.proc_user.isEmpty()) {
            record.proc_user = String.valueOf(mSysUser.id);
            record.proc_username = mSysUser.name;
        }
        customerList.clear();
        // The order is: station, voltage level (empty when unknown), address (only when present),
        // customer name, then account number.
        customerList.add(new InfoList("巡检站点", record.station_name));
        customerList.add(new InfoList("电压等级", record.volt_name == null ? "" : record.volt_name));
        if (record.addr != null) {
            // When the area is 0 or less, the line holds the bare address. When the area is
            // positive, the area name and a space come before it.
            customerList.add(new InfoList("站点地址", (record.area > 0 ? mDataDictRepository.areaName(record.area) + " " : "") + record.addr));
        }
        customerList.add(new InfoList("用户名称", record.customer_name));
        customerList.add(new InfoList("用户户号", record.account));
        disposeInfo.clear();
        procUserInfo.clear();
        if (record.status == 2) {
            // The start and end dates are multiplied by 1000 before formatting, so they are held
            // in seconds and formatted as milliseconds.
            disposeInfo.add(new InfoList("开始时间", TimeUtils.timeFormat(record.start_date * 1000, "yyyy.MM.dd HH:mm:ss")));
            disposeInfo.add(new InfoList("结束时间", TimeUtils.timeFormat(record.end_date * 1000, "yyyy.MM.dd HH:mm:ss")));
            disposeInfo.add(new InfoList("巡检团队", record.proc_teamname));
            disposeInfo.add(new InfoList("巡检人员", record.proc_username));
            disposeInfo.add(new InfoList("结论和备注", record.work_content));
        }
    }

    private void loadSharePermission() {
        mUserCompanyManager.currentCompanyId().flatMap(new Func1<Long, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Long company) {
                return mPermissionsController.shareMonthReport(company);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean share) {
                if (isViewAttached()) {
                    // A null result counts as no share permission.
                    getView().setShare(Boolean.TRUE.equals(share));
                }
            }
        });
    }

    /**
     * The check-in screen for the station the user picks near the location (or the location alone): emits its Intent.
     */
    public Observable<Intent> intoCheckInSms(final Activity activity) {
        // zip waits for one value each from the station check-in, the current location and the
        // company id, and builds the Intent only after all three have emitted.
        return Observable.zip(LocationUtil.checkIn(mLocationRepository, mStationsRepository, mUserCompanyManager, activity),
                mLocationRepository.getCurrentLocation(), mUserCompanyManager.currentCompanyId(),
                new rx.functions.Func3<Station, BDLocation, Long, Intent>() {
                    @Override
                    public Intent call(Station picked, BDLocation location, Long company) {
                        // The addrStr stored here is what startInspection later writes into
                        // details.addr.
                        station = picked;
                        addrStr = location == null || location.getAddrStr() == null ? "" : location.getAddrStr();
                        TourChecKInAdd add;
                        // When no station is picked, a check-in without a station is built from
                        // the raw location, with both coordinates set to 0 if the location is
                        // null.
                        if (picked == null) {
                            add = new TourChecKInAdd();
                            add.setNoStationAdd(company, mSysUser.id, mSysUser.name, addrStr,
                                    location == null ? 0 : location.getLongitude(), location == null ? 0 : location.getLatitude(), 0);
                        } else {
                            add = TourChecKInAdd.getTourChecKInAddOfStation(location, company, mSysUser.id, mSysUser.name, 0,
                                    picked.id, picked.name);
                        }
                        Intent intent = new Intent(activity, TourCheckInDetailActivity.class);
                        intent.putExtra("key_member", mSysUser.id);
                        intent.putExtra("check_in_add_data", add);
                        intent.putExtra("hasSataion", picked != null);
                        return intent;
                    }
                }).subscribeOn(Schedulers.io());
    }

    /** Starts the record with the check-in made: emits its check-in id. */
    public Observable<Integer> startInspection(Activity activity, TourChecKInAdd checkInAdd) {
        // On success, the server's id, create_date and check_id are copied into the stored record
        // and its address is set from the last check-in. A null result maps to null and leaves
        // details unchanged.
        return mInspectionRepository.startStationRecord(details, checkInAdd).subscribeOn(Schedulers.io())
                .map(new Func1<InspectionStationRecordDetails, Integer>() {
                    @Override
                    public Integer call(InspectionStationRecordDetails started) {
                        if (started == null) {
                            return null;
                        }
                        details.id = started.id;
                        details.create_date = started.create_date;
                        details.check_id = started.check_id;
                        details.addr = addrStr;
                        return details.check_id;
                    }
                });
    }

    /** Tells the phone that the inspection started at addr. */
    public Observable<Boolean> getSimsServer(String phone, String addr) {
        // One timestamp feeds both the date and the hour-and-minute text, so the two always agree.
        long time = Calendar.getInstance().getTimeInMillis();
        return mSmsService.notificationAddress(phone, mSysUser.name, mSysUser.phone, TimeUtils.formatPhotoDate(time),
                TimeUtils.formatDateToHm(time), addr);
    }

    public Observable<Boolean> saveData() {
        // A record with no creator (create_user below 1) is saved under the current user.
        if (details.create_user < 1) {
            details.create_user = mSysUser.id;
        }
        return mInspectionRepository.updateInspectionStationRecord(details).subscribeOn(Schedulers.io());
    }

    public Observable<Boolean> finishInspection() {
        return mInspectionRepository.finishStationRecord(details).subscribeOn(Schedulers.io());
    }

    public Observable<Boolean> deleteInspectionRecord() {
        // With no record loaded, id -1 is sent along with the stored dateId and isLocal.
        return mInspectionRepository.deleteStationRecord(details == null ? -1 : details.id, dateId, isLocal)
                .subscribeOn(Schedulers.io());
    }

    public Observable<Boolean> updateDeviceOrder(Context context, List<InspectionDevice> devices) {
        // Unlike the other repository actions here, this one delivers its result on the main
        // thread.
        return mInspectionRepository.updateInspectionOrder(devices).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Uploads the photo taken; its key goes to the view. */
    public void handleCropResult(FragmentManager fragmentManager, File file) {
        // Only the uploaded key reaches the view, and only if the view is still attached when the
        // upload completes.
        mQiniuService.upload(file, fragmentManager, new QiniuService.CompleteHandler() {
            @Override
            public void onComplete(File uploaded, String key) {
                if (isViewAttached()) {
                    getView().addImageKey(key);
                }
            }
        });
    }
}
