/*
 * Keeps the station id and workspace that the assets fragment acts on and supplies the Rx streams
 * behind its actions: sending a node-data update, checking update permission and fetching the
 * station subtype. The injected values are only a starting point. customerStart replaces them with
 * the main container's current station and registers for station changes, so they follow later
 * picks. canUpdataNodeDB combines the company permission with the subtype lookup and calls
 * visibleMenu when allowed; the subtype it caches is what getSubTypeValue reads.
 */
package com.jalnolin.application.station.v2.assets;

import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.main.v2.MainStationChangeListener;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.Workspace;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class StationAssetsPresenter extends MvpBasePresenter<StationAssetsView>
        implements MvpPresenter<StationAssetsView>, MainStationChangeListener {


    public final DevicesRepository mDevicesRepository;

    private final RealDataRepository mRealDataRepository;

    private final StationsRepository mStationsRepository;


    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;

    /**
     * Mutable: customerStart and the setters overwrite it, and updataNodeData reads whatever value
     * is current when it is called.
     */
    private int mWorkspace = 0;

    private long mStationId;

    private Logger mLogger = Logger.getLogger(getClass());

    private Long mCompany;

    private final MainContainer mMainContainer;

    /**
     * Null until getSubType emits; getSubTypeValue treats null as not matching.
     */
    private Integer subType;

    @Inject
    public StationAssetsPresenter(@StationId long stationId, @Workspace int workspace,
                                  DevicesRepository devicesRepository, PermissionsController permissionsController
            , RealDataRepository realDataRepository, UserCompanyManager userCompanyManager, StationsRepository repository , MainContainer mainContainer) {
        this.mStationId = stationId;
        this.mWorkspace = workspace;
        mDevicesRepository = devicesRepository;
        mPermissionsController = permissionsController;
        mRealDataRepository = realDataRepository;
        mUserCompanyManager = userCompanyManager;
        this.mStationsRepository  = repository ;
        this.mMainContainer = mainContainer;
    }

    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Uses the station id and workspace current at call time. The request runs on a new thread and
     * results arrive on the main thread, so subscribers can update views directly.
     */
    public Observable<CommonResponse> updataNodeData() {
        return mRealDataRepository.updataNodeDB(mWorkspace, mStationId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Gets the company id, stores it, then zips the company's update permission with the subtype
     * lookup. zip waits for both, so the subtype is cached before the result arrives. A null
     * permission counts as false. Example: permission true and subtype 3 calls visibleMenu, so
     * check-error becomes visible but update stays hidden because getSubTypeValue is false.
     */
    public void canUpdataNodeDB(boolean isCustomer) {
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long companyId) {
                        if (companyId == null)
                            return null;
                        mCompany = companyId;
                        Observable<Boolean> canUpdate = mPermissionsController.canUpdateNodeData(companyId);
                        Observable<Boolean> observable  = Observable.zip(canUpdate,getSubType(),new Func2<Boolean, Integer, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean, Integer integer) {

                                return aBoolean == null ? false : aBoolean;
                            }
                        });
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean can) {
                        // The view may have detached while the requests ran, so it is only
                        // notified when still attached.
                        if (can && getView() != null && isViewAttached()) {
                            getView().visibleMenu();
                        }
                    }
                });
    }

    /**
     * Caches each emitted subtype in the field as a side effect and passes the same value on.
     */
    public Observable<Integer> getSubType(){
        return mRealDataRepository.getSubtypeByStation(mStationId).subscribeOn(Schedulers.io())
                .flatMap(new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Integer integer) {
                        subType = integer;
                        return Observable.just(subType);
                    }
                });

    }

    public StationAssetsPresenter setStationId(long stationId) {
        this.mStationId = stationId;
        return this;
    }

    public StationAssetsPresenter setWorkSpace(int workSpace) {
        this.mWorkspace = workSpace;
        return this;
    }

    public long getStationid() {
        return mStationId;
    }

    public int getWorkSpace() {
        return mWorkspace;
    }

    /**
     * Does nothing when the container has no station. Otherwise it copies that station's id and
     * workspace, listens for later changes and sets the view title if a view is attached.
     */
    public void customerStart() {
        if (mMainContainer.getStation() != null) {
            mStationId = mMainContainer.getStation().id;
            mWorkspace = mMainContainer.getStation().workspace;
            mMainContainer.addOnMainStationChangeListener(this);
            if (getView() != null && isViewAttached()) {
                getView().setTitleText(mMainContainer.getStation());
            }
        }
    }

    /**
     * Runs customerStart again, so the id, workspace and title follow the newly selected station.
     */
    @Override
    public void onStationChangeListener(Station station) {
        customerStart();
    }

    public MainContainer getMainContainer() {
        return mMainContainer;
    }

    /**
     * True only when the cached subtype equals 4, for example when getSubType emitted 4; it is
     * false before any emission.
     */
    public boolean getSubTypeValue(){
        return subType != null && subType == 4;
    }
}
