/*
 * Built by injection, the presenter registers itself on the view at the end of its constructor.
 * addCustomer chains two repository calls off the main thread and reports the outcome to the view
 * on the main thread. handleCropResult takes a UCrop result, uploads the cropped file through
 * QiniuService and hands the returned key to the view.
 */
package com.jalnolin.application.station.addeditcustomer;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Adds a customer (name, address, contact, phone and a cover picture uploaded through Qiniu) and makes it the
 * customer of the station.
 */
public class AddEditCustomerPresenter implements AddEditCustomerContract.Presenter {

    private final Logger mLogger = Logger.getLogger(getClass());
    private final AddEditCustomerContract.View mView;
    private final long mStationId;
    private final QiniuService mQiniuService;
    private final UserCompanyManager mUserCompanyManager;
    private final StationsRepository mStationsRepository;
    private final FragmentManager mFragmentManager;
    private final PermissionsController mPermissionsController;
    private final long mUserId;

    @Inject
    AddEditCustomerPresenter(AddEditCustomerContract.View view, @StationId long stationId, QiniuService qiniuService,
                             UserCompanyManager userCompanyManager, StationsRepository stationsRepository,
                             FragmentManager fragmentManager, PermissionsController permissionsController,
                             @UserId long userId) {
        mView = view;
        mStationId = stationId;
        mQiniuService = qiniuService;
        mUserCompanyManager = userCompanyManager;
        mStationsRepository = stationsRepository;
        mFragmentManager = fragmentManager;
        mPermissionsController = permissionsController;
        mUserId = userId;
        // Called after every field is assigned, so a view that calls back into the presenter from
        // setPresenter finds it fully set up.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public QiniuService qiniuService() {
        return mQiniuService;
    }

    @Override
    public void addCustomer(final Long stationId, Customer customer) {
        // subscribeOn runs both repository calls on Schedulers.io(), and observeOn moves every
        // callback below to the main thread, where the view can be touched. subscribe starts the
        // chain at once.
        mStationsRepository.addCustomer(customer)
                .flatMap(new Func1<Customer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Customer added) {
                        // For example, a new customer with id 7 leads to
                        // setStationCustomer(stationId, 7), and a true result there shows
                        // addSuccess. A null customer skips that call and emits false, which shows
                        // dialog_save_fail.
                        return added == null ? Observable.just(false)
                                : mStationsRepository.setStationCustomer(stationId, added.id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        // The base call logs through mLogger; an error in either step then shows
                        // the same message as a false result.
                        super.onError(e);
                        mView.showSnackbar(R.string.dialog_save_fail);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            mView.addSuccess();
                        } else {
                            mView.showSnackbar(R.string.dialog_save_fail);
                        }
                    }
                });
    }

    @Override
    public void handleCropResult(@NonNull Intent result) throws IOException {
        Uri resultUri = UCrop.getOutput(result);
        // UCrop.getOutput is null when the intent has no output URI; the user is told and nothing
        // is uploaded.
        if (resultUri == null) {
            mView.showSnackbar(R.string.toast_cannot_retrieve_cropped_image);
            return;
        }
        // getPath is used as a file path, so the crop output must be a file URI. The key reaches
        // the view only through onComplete, not as a return value.
        mQiniuService.upload(new File(resultUri.getPath()), mFragmentManager, new QiniuService.CompleteHandler() {
            @Override
            public void onComplete(File file, String key) {
                mView.setStationImageKey(key);
            }
        });
    }
}
