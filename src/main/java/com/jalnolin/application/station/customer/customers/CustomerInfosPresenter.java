/*
 * Presenter of the station customer screen. start fetches the station's customer on the io
 * scheduler and, on the main thread, pushes either its fields or the empty state to the view.
 * Delete removes the customer the same way and on success falls back to the empty state without a
 * reload. Both paths go through show, which picks between the two states. The constructor
 * registers itself with the view, so the view has its presenter as soon as injection creates one.
 */
package com.jalnolin.application.station.customer.customers;

import android.content.Context;

import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.SimpleSubscriber;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the customer of a station (or that it has none) and removes it.
 */
public class CustomerInfosPresenter implements CustomerInfosContract.Presenter {

    private final Logger mLogger = Logger.getLogger(getClass());
    private final long mStationId;
    private final QiniuService mQiniuService;
    private final CustomerInfosContract.View mView;
    private final StationsRepository mStationsRepository;
    private final Context mContext;

    @Inject
    CustomerInfosPresenter(@StationId long stationId, QiniuService qiniuService, CustomerInfosContract.View view,
                           StationsRepository stationsRepository, Context context) {
        mStationId = stationId;
        mQiniuService = qiniuService;
        mView = view;
        mStationsRepository = stationsRepository;
        mContext = context;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mStationsRepository.customerInfoByStation(mStationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Customer>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load is shown like a station without a customer, so the "none"
                        // panel and add menu appear.
                        show(null);
                    }

                    @Override
                    public void onNext(Customer customer) {
                        show(customer);
                    }
                });
    }

    private void show(Customer customer) {
        // An id of 0 also counts as no customer: a customer returned with id 0 gives none = true,
        // which shows the "none" panel and the add menu and skips the detail setters.
        boolean none = customer == null || customer.id == 0;
        mView.setResult(none);
        mView.setMenu(none);
        // In the empty state the detail setters are not called at all.
        if (!none) {
            mView.setName(customer.name);
            mView.setAddr(customer.addr);
            mView.setContact(customer.contact);
            mView.setPhone(customer.tel);
            mView.setImage(customer.imgurl);
        }
    }

    @Override
    public QiniuService qiniuService() {
        return mQiniuService;
    }

    @Override
    public long getmStationId() {
        return mStationId;
    }

    @Override
    public void Delete() {
        mStationsRepository.deleteCustomer(mStationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setDeleteFalse();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            // Success reuses the empty state directly instead of fetching the
                            // customer again.
                            show(null);
                        } else {
                            // A false answer and an error both end in setDeleteFalse.
                            mView.setDeleteFalse();
                        }
                    }
                });
    }
}
