/*
 * Drives the operations home screen by turning the current company id from UserCompanyManager into
 * permission checks, company details, banners, badge counts and physical-node actions for an
 * OperationTransferView. Most methods chain that id into a PermissionsController or repository
 * call off the main thread, then deliver the result on the Android main thread. Each subscriber
 * checks again that a view is still attached, because results arrive asynchronously and may land
 * after detach. The presenter registers as a company-change listener when injected and unregisters
 * in detachView, and a company change reloads the header and banner. Methods that return an
 * Observable leave subscribing, and in most cases the final thread, to the caller.
 */
package com.jalnolin.application.main.v2.operation;

import android.app.Activity;

import com.jalnolin.application.MoreActivity;
import com.jalnolin.application.R;
import com.jalnolin.application.assets.AssetsManagerActivity;
import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.electricaltest.ElectricalTestManagerActivity;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.operticket.OperTicketManager;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.toolinspection.ToolsInspectionActivity;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
import com.jalnolin.application.trouble.TroubleManagerActivity;
import com.jalnolin.application.vehicle.VehicleSchedulingActivity;
import com.jalnolin.application.workorder.eventmanager.EventSelectActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.yunxin.YunXinLoginActivity;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.location.LocationUtil;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.event.YunXinUnRead;
import com.jalnolin.common.model.BadgeNumber;
import com.jalnolin.common.model.BannerInfo;
import com.jalnolin.common.model.Company;
import com.jalnolin.common.model.LocalInspectionRecord;
import com.jalnolin.common.model.NodeStationInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysModelDevice;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.JsBundleUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.plugin.ILoadPlugin;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Presenter for the operations screen, and also the company-change listener that refreshes that
 * screen while a view is attached.
 */
public class OperationPresenter extends MvpBasePresenter<OperationTransferView> implements OnCompanyChangedListener {

    /**
     * Shared by every SimpleSubscriber below, so errors from any chain are logged under this
     * presenter's class.
     */
    public final Logger mLogger = Logger.getLogger(getClass());
    /**
     * Drawable resource ids in a fixed order. The array is public, static and mutable, so changing
     * an element changes it for every instance and every reader.
     */
    public static int[] imgs = new int[]{
            R.drawable.pbb,
            R.drawable.qdgl,
            R.drawable.sbtz,
            R.drawable.qxgl,
            R.drawable.gdgl,
            R.drawable.xjgl,
            R.drawable.gzqx,
            R.drawable.dsgl,
            R.drawable.yxbb,
            R.drawable.lsgj,
            R.drawable.cldd,
            R.drawable.gqjjy,
            R.drawable.ic_moreact
    };

    private Class ACTIVITIES[] = {
            ScheduleReActivity.class,
            TourCheckInActivity.class,
            AssetsManagerActivity.class,
            DefectManagerActivity.class,
            WorkorderManagerActivity.class,
            InspectionsPlanManager.class,
            TroubleManagerActivity.class,
            ElectricalTestManagerActivity.class,
            MonthReportManagerActivity.class,
            EventSelectActivity.class,
            YunXinLoginActivity.class,
            VehicleSchedulingActivity.class,
            ToolsInspectionActivity.class,
            OperTicketManager.class,
            MoreActivity.class

    };

    private final QiniuService mQiniuService;
    private final UserCompanyManager mUserCompanyManager;
    private final SysManRepository mSysManRepository;
    private final PermissionsController mPermissionsController;
    private final ILoadPlugin mILoadPlugin;
    private final StationsRepository mStationsRepository;
    private final DevicesRepository mDevicesRepository;
    private final long mUserId;

    private final DataSetRepository dataSetRepository;
    private final MainRepository mMainRepository;
    private final BadgeNumberManager mBadgeNumberManager;
    private final LocationRepository mLocationRepository;
    private final InspectionRepository mInspectionRepository;


    private final PhyNodeRepository phyNodeRepository;



    /**
     * Dagger constructor injection. It only stores the collaborators and starts no work; listener
     * registration waits until setupListeners runs.
     */
    @Inject
    OperationPresenter(QiniuService qiniuService, SysManRepository sysManRepository, PermissionsController permissionsController,
                       ILoadPlugin iLoadPlugin, StationsRepository stationsRepository,
                       DataSetRepository dataSetRepository, UserCompanyManager userCompanyManager, @UserId long userId,
                       DevicesRepository devicesRepository, MainRepository mainRepository, BadgeNumberManager badgeNumberManager,
                       LocationRepository locationRepository, InspectionRepository inspectionRepository,
                       PhyNodeRepository phyNodeRepository) {
        this.mDevicesRepository = devicesRepository;
        this.mQiniuService = qiniuService;
        this.mStationsRepository = stationsRepository;
        this.mSysManRepository = sysManRepository;
        this.mUserCompanyManager = userCompanyManager;
        this.mPermissionsController = permissionsController;
        this.mILoadPlugin = iLoadPlugin;
        this.mUserId = userId;
        this.dataSetRepository = dataSetRepository;
        this.mMainRepository = mainRepository;
        this.mBadgeNumberManager = badgeNumberManager;
        this.mLocationRepository = locationRepository;
        this.mInspectionRepository = inspectionRepository;
        this.phyNodeRepository = phyNodeRepository;
    }

    @Inject
    void setupListeners() {
        mUserCompanyManager.registerOnCompanyChangedListener(this);
    }

    /**
     * Only delegates to the base class. Attaching does not load anything, so callers must call
     * loadData and the permission methods themselves.
     */
    @Override
    public void attachView(OperationTransferView view) {
        super.attachView(view);
    }

    /**
     * Both strings go through Integer.valueOf before any Observable exists. A null or non-numeric
     * argument throws NumberFormatException straight to the caller and is not delivered through
     * onError. For example, "12" and "345" become readObject(12, 345).
     */
    public Observable<SysModelDevice> startDevInfo(String dev_type, String data){
       return dataSetRepository.readObject(Integer.valueOf(dev_type),Integer.valueOf(data));
    }

    /**
     * Exposes the same PermissionsController instance that the permission methods below query.
     */
    public PermissionsController getmPermissionsController() {
        return mPermissionsController;
    }

    /**
     * Returns the injected plugin loader unchanged.
     */
    public ILoadPlugin getmILoadPlugin() {
        return mILoadPlugin;
    }

    /**
     * Registration happens only in setupListeners. Once this runs, company changes no longer reach
     * this presenter unless that method is called again.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mUserCompanyManager.unregisterOnCompanyChangedListener(this);
    }

    /**
     * The header and the banner load in parallel: getBannerInfo starts right after the company-id
     * subscription is set up and does not wait for company info. The early return stops both when
     * no view is attached.
     */
    public void loadData() {

        if(getView() == null || !isViewAttached()) {
            return;
        }
        // This outer chain has no subscribeOn, so the id source is subscribed on the calling
        // thread. Only the delivery of each id moves to the main thread.
        mUserCompanyManager.currentCompanyId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long company) {
                        // Each company id emitted starts its own company_info request on a new
                        // thread. Its result comes back to the main thread so the view can be
                        // updated.
                        mSysManRepository.company_info(company)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<Company>(mLogger) {

                                    @Override
                                    public void onNext(Company company) {
                                        // The view may have detached while company_info was in
                                        // flight, so it is checked again here.
                                        if(getView() == null || !isViewAttached())
                                            return;
                                        // A null company leaves the current title and cover
                                        // unchanged instead of clearing them.
                                        if (company == null) {
                                            return;
                                        }
                                        getView().setTitle(company.name);
                                        getView().setCover(company.imgurl);
                                    }
                                });
                    }
                });
        getBannerInfo();
    }

    /**
     * Returns the injected upload service so the view can use it directly.
     */
    public QiniuService getQiniuService() {
        return mQiniuService;
    }

    /**
     * Runs only while a view is attached. loadData is started before the schedule memory reset and
     * plugin reload, but its results arrive later and asynchronously.
     */
    @Override
    public void onCompanyChanged() {
        if((getView() != null) && isViewAttached()) {
            loadData();
            getView().resetScheduleMemory();
            getView().reLoadPlugin();
        }

    }

    /**
     * The pattern shared by the permission methods: observeOn(newThread) moves the flatMap, and so
     * the permission query, off the id-emitting thread. The Boolean is then handed to the view on
     * the main thread. The value goes to canMangerStatistics as emitted, with no null mapping.
     */
    public void canManagerCompany() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canManageCompany(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canMangerStatistics(aBoolean);
                    }
                });
    }

    /**
     * Same pattern. canCheckAsset on the controller decides the flag, and it reaches the view's
     * canCheckAsset unchanged.
     */
    public void canCheckAsset() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckAsset(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckAsset(aBoolean);
                    }
                });
    }

    /**
     * Same pattern, using the controller's canCheckPoc result for the view's canCheckPoc.
     */
    public void canCheckPoc() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckPoc(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckPoc(aBoolean);
                    }
                });
    }

    /**
     * Same pattern. camCheckStatistics is called on both the controller and the view under that
     * exact name, which differs from canManagerCompany's canMangerStatistics target.
     */
    public void camCheckStatistics() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.camCheckStatistics(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().camCheckStatistics(aBoolean);
                    }
                });
    }

    /**
     * Same pattern, passing the vehicle permission flag to the view's canCheckVehicle.
     */
    public void canCheckVehicle() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckVehicle(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckVehicle(aBoolean);
                    }
                });
    }

    /**
     * Same pattern, passing the tools-inspection permission flag to the view.
     */
    public void canCheckToolsInspection() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckToolsInspection(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckToolsInspection(aBoolean);
                    }
                });
    }

    /**
     * Same pattern, passing the electrical-test permission flag to the view.
     */
    public void canCheckElectricalTest() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckElectricalTest(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckElectricalTest(aBoolean);
                    }
                });
    }

    /**
     * Same pattern, passing the defect-manager permission flag to the view.
     */
    public void canCheckDefectManager() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckDefectManager(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckDefectManager(aBoolean);
                    }
                });
    }

    /**
     * Same pattern, passing the work-order permission flag to the view.
     */
    public void canCheckWorkOrderManager() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckWorkOrderManager(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckWorkOrderManager(aBoolean);
                    }
                });
    }

    /**
     * Same pattern, passing the schedule-manager permission flag to the view.
     */
    public void canCheckScheduleManager() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckScheduleManager(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckScheduleManager(aBoolean);
                    }
                });
    }

    /**
     * Same pattern, passing the tour check-in permission flag to the view.
     */
    public void canCheckTourCheckInManager() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canCheckTourCheckInManager(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckTourCheckInManager(aBoolean);
                    }
                });
    }

    /**
     * Looks up a physical node and, if it exists, combines the user's node-management permission
     * with the user's station list. The result sends the view to one of three outcomes:
     * skipStation, bindingStationNode or nodeLost.
     */
    void query_node(final int node){
        mStationsRepository.queryNode(node)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NodeStationInfo>(mLogger) {
                    @Override
                    public void onNext(final NodeStationInfo nodeStationInfo) {
                        if((getView() == null) || !isViewAttached())
                            return ;
                        // A null lookup result shows a fixed error message and goes no further. No
                        // permission or station query is made.
                        if(nodeStationInfo == null) {
                            getView().showError(new Exception("查询错误请重试！"), false);
                        }else {
                            // A mutable holder is needed because the anonymous zip function sets
                            // it and the later subscriber reads it, possibly on different threads.
                            // AtomicBoolean gives both the effectively-final reference and the
                            // visibility across threads.
                            final AtomicBoolean hasStation = new AtomicBoolean(false);
                            // zip pairs the permission flag with the station list. The combined
                            // value is false when there is no permission or no stations; otherwise
                            // it is the permission flag itself. A match between the node's
                            // substation and a station id is recorded only in hasStation.
                            Observable
                                    .zip(canUpdateNode(),
                                            mStationsRepository.getStationListOfUser(), new Func2<Boolean, List<Station>, Boolean>() {
                                        @Override
                                        public Boolean call(Boolean aBoolean, List<Station> stations) {
                                            // Checking the list and the flag first avoids
                                            // iterating a null list. It also means hasStation can
                                            // become true only when the permission is true.
                                            if(stations != null && stations.size() != 0 && (aBoolean != null) && aBoolean) {
                                                for(Station stationItem : stations) {
                                                    // The loop stops at the first matching station id.
                                                    // Duplicates in the list do not change the outcome.
                                                    if(nodeStationInfo.getSubstation() == stationItem.id) {
                                                        hasStation.set(true);
                                                        return aBoolean;
                                                    }
                                                }
                                                return aBoolean;
                                            }
                                            return false;
                                        }
                                    })
                                    .map(new Func1<Boolean, Boolean>() {
                                        @Override
                                        public Boolean call(Boolean aBoolean) {
                                            return aBoolean;
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            // The view may have gone away while the zip was
                                            // running, so it is checked once more before the node
                                            // outcome is applied.
                                            if(getView() == null || !isViewAttached()) {
                                                return;
                                            }
                                            // Worked case: the substation is 7, isInvalid() is
                                            // true and permission is true. With user stations {3,
                                            // 7} this gives skipStation(node, true, 7, name); with
                                            // {3} the flag becomes false. A substation of 0 with
                                            // isInvalid() true goes to bindingStationNode with
                                            // just the permission flag, and anything else goes to
                                            // nodeLost.
                                            if((nodeStationInfo.getSubstation() != 0) && nodeStationInfo.isInvalid()) {
                                                getView().skipStation(node,
                                                        (aBoolean == null || !aBoolean || !hasStation.get())?false:true, nodeStationInfo.getSubstation(), nodeStationInfo.getStation_name());
                                            }else if((nodeStationInfo.getSubstation() == 0) && nodeStationInfo.isInvalid()) {
                                                getView().bindingStationNode(node, (aBoolean == null || !aBoolean)?false:true);
                                            }else {
                                                getView().nodeLost();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * The id source is subscribed on the io scheduler and no observeOn is applied, so each caller
     * chooses where the permission result is delivered. query_node uses it inside a zip, and
     * unRelNode uses it as the gate for unbinding.
     */
    public Observable<Boolean> canUpdateNode() {
        return mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canManagerPhyNode(company);
                    }
                });
    }

    /**
     * Sends the bind request on a new thread and reports success to the view on the main thread.
     */
    void rel_node_station(final int node, long station){
        phyNodeRepository.bindPhynode(node, station)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse>(mLogger){
                    @Override
                    public void onNext(CommonResponse nodeStation) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        // String.valueOf accepts a Boolean true or the text "true" as success.
                        // Null data becomes "null", so it counts as a failure without throwing.
                        if (String.valueOf(nodeStation.data).equals("true")) {
                            getView().bindingSuccess(true);
                        }else {
                            getView().bindingSuccess(false);
                        }
                    }
                });
    }
    /**
     * Returns before subscribing at all if no view is attached. The id is emitted and the
     * permission is queried on io threads. A null permission result becomes false before it
     * reaches the view.
     */
    public void canCheckInspection(){
        if((getView() == null) || !isViewAttached())
            return;
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canCheckInspectionManager(company);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckInspectionManager(aBoolean == null ? false : aBoolean);
                    }
                });
    }

    /**
     * Same shape as canCheckInspection. It uses the trouble permission, and a null result still
     * maps to false for canCheckTroubleManager.
     */
    public void canCheckTrouble(){
        if((getView() == null) || !isViewAttached())
            return;
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canCheckTrouble(company);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckTroubleManager(aBoolean == null ? false : aBoolean);
                    }
                });
    }

    /**
     * Same shape again. It feeds the history-event permission into canCheckHistoryManager, with
     * null treated as false.
     */
    public void canCheckHistoryEvent(){
        if((getView() == null) || !isViewAttached())
            return;
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canCheckHistoryEvent(company);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canCheckHistoryManager(aBoolean  == null ? false : aBoolean);
                    }
                });
    }

    /**
     * Loads banners for the current company and this user on io threads. A null or empty list
     * hides the pager instead of showing empty pages.
     */
    void getBannerInfo() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<BannerInfo>>>() {
                    @Override
                    public Observable<List<BannerInfo>> call(Long company) {
                        return mMainRepository.bannerInfo(company, mUserId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<BannerInfo>>(mLogger) {
                    @Override
                    public void onNext(List<BannerInfo> bannerInfos) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        if(bannerInfos == null || bannerInfos.isEmpty()) {
                            getView().goneViewPager();
                        }else {
                            getView().setViewPagerData(bannerInfos);
                        }
                    }
                });
    }

    /**
     * The map comes after observeOn, so the null-to-zero step runs on the main thread. A null
     * count arrives as 0, which lets callers unbox it safely. The caller must subscribe.
     */
    public Observable<Integer> getWorkOrderBadgeNumber(int type){
        return mBadgeNumberManager.getBadgeNumberByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer integer) {
                        return integer == null ? 0 : integer;
                    }
                });
    }

    /**
     * Passes this presenter's location, station and company sources, with the caller's activity,
     * to LocationUtil. Nothing is subscribed here.
     */
    public Observable<Station> checkIn(Activity activity) {
        return LocationUtil.checkIn(mLocationRepository, mStationsRepository, mUserCompanyManager, activity);
    }

    /**
     * Same permission pattern. It reads the controller's canYunXinLogion and passes the flag
     * unchanged to the view's canYunXinLogin.
     */
    public void canYunXinLogin() {
        mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canYunXinLogion(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().canYunXinLogin(aBoolean);
                    }
                });
    }

    /**
     * Builds a badge from the event's unread count, with display mode 1 and the fixed type code
     * shown, and hands it to the badge manager. Nothing here subscribes to the result or sets
     * schedulers; both are left to the caller.
     */
    public Observable<Boolean> updateYunXinUnRead(YunXinUnRead yunXinUnRead) {
        BadgeNumber badgeNumber = new BadgeNumber()
                .setCount(yunXinUnRead.unRead)
                .setDisplayMode(1)
                .setType(131076);
        return mBadgeNumberManager.updateBadgeNumber(badgeNumber);
    }

    /**
     * Reads stored inspection records for this user and the current company, passing -1L as the
     * third argument. The list reaches the view as returned, whether null or empty, and only if a
     * view is attached.
     */
    public void getLocalInspectionRecords() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<LocalInspectionRecord>>>() {
                    @Override
                    public Observable<List<LocalInspectionRecord>> call(Long company) {
                        return mInspectionRepository.getLocalInspectionStationRecords(mUserId, company, -1L);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LocalInspectionRecord>>(mLogger) {

                    @Override
                    public void onNext(List<LocalInspectionRecord> localInspectionRecords) {
                        if (getView() != null && isViewAttached()) {
                            getView().setInspectionRecords(localInspectionRecords);
                        }
                    }
                });
    }


    /**
     * Runs synchronously on the calling thread. It checks whether the bundle file
     * "vehicle.1.bundle" exists and passes the result to skipRNVehicle.
     */
    public void vehicle(){
        boolean isExist = JsBundleUtils.isBundleExist("vehicle.1.bundle");
        getView().skipRNVehicle(isExist);
    }

    /**
     * Unlike rel_node_station, unbinding first checks the node-management permission. A false or
     * null permission only tells the view, and then only if one is attached. With permission
     * granted, the unbind request runs on a new thread.
     */
    public void unRelNode(final int node, long station){
        canUpdateNode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean == null || !aBoolean) {
                            if(getView() != null && isViewAttached()) {
                                getView().setNoPermissionChangeNode();
                            }
                        }else {
                            phyNodeRepository.unBindPhynode(node, station)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<CommonResponse>(mLogger){
                                        @Override
                                        public void onNext(CommonResponse nodeStation) {
                                            if(getView() == null || !isViewAttached()) {
                                                return;
                                            }
                                            // The same "true" test as binding. A Boolean true or
                                            // the text "true" means success, and null or any other
                                            // value reports failure.
                                            if (String.valueOf(nodeStation.data).equals("true")) {
                                                getView().unbindingSuccess(true);
                                            }else {
                                                getView().unbindingSuccess(false);
                                            }
                                        }
                                    });
                        }
                    }
                });

    }
}
