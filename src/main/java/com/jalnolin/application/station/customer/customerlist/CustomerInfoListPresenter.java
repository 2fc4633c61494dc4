/*
 * Registers itself on the view when constructed. start loads the station's customers as SysUser
 * records on the io scheduler, copies each into a Customer and gives the list to the view on the
 * main thread. chooseAdd links one customer to the same station and reports the Boolean result.
 * The view's refresh indicator is turned on before loading and off after either a list or an
 * error.
 */
package com.jalnolin.application.station.customer.customerlist;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Lists the customers of a station and makes the one chosen the station's customer.
 */
public class CustomerInfoListPresenter implements CustomerInfoListContract.Presenter {

    private final Logger mLogger = Logger.getLogger(getClass());
    private final long mStationId;
    private final QiniuService mQiniuService;
    private final CustomerInfoListContract.View mView;
    private final StationsRepository mStationsRepository;
    private final SysManRepository mSysManRepository;
    private final UserCompanyManager mUserCompanyManager;

    /**
     * Filled by field injection after the constructor returns, so it still holds 0 while the
     * constructor runs.
     */
    @Inject
    @AppType
    int mAppType;

    @Inject
    CustomerInfoListPresenter(@StationId long stationId, QiniuService qiniuService, CustomerInfoListContract.View view,
                              StationsRepository stationsRepository, SysManRepository sysManRepository,
                              UserCompanyManager userCompanyManager) {
        mStationId = stationId;
        mQiniuService = qiniuService;
        mView = view;
        mStationsRepository = stationsRepository;
        mSysManRepository = sysManRepository;
        mUserCompanyManager = userCompanyManager;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.setRefresh(true);
        mStationsRepository.customerListByStation(mStationId)
                .map(new Func1<List<SysUser>, List<Customer>>() {
                    @Override
                    public List<Customer> call(List<SysUser> users) {
                        List<Customer> customers = new ArrayList<>();
                        // A null list from the repository is treated as empty, so the view then
                        // gets an empty list instead of the map throwing.
                        for (SysUser user : users == null ? new ArrayList<SysUser>() : users) {
                            Customer customer = new Customer();
                            // Only id, name, imgurl and the phone, stored as tel, are copied;
                            // every other Customer field keeps whatever default Customer gives it.
                            customer.id = user.id;
                            customer.name = user.name;
                            customer.tel = user.phone;
                            customer.imgurl = user.imgurl;
                            customers.add(customer);
                        }
                        return customers;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Customer>>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Turns the indicator off on failure too, so it does not keep spinning;
                        // the list on screen is left as it was.
                        mView.setRefresh(false);
                    }

                    @Override
                    public void onNext(List<Customer> customers) {
                        mView.setMyList(customers);
                        mView.setRefresh(false);
                    }
                });
    }

    @Override
    public long getStationId() {
        return mStationId;
    }

    @Override
    public void chooseAdd(long customerId) {
        // Only onNext is overridden, so a failure goes to SimpleSubscriber's own onError and the
        // view hears nothing. A false result reaches the view as chooseAddSuccess(false).
        mStationsRepository.setStationCustomer(mStationId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean success) {
                        mView.chooseAddSuccess(success);
                    }
                });
    }
}
