package com.jalnolin.application.station.addeditcustomer;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.jalnolin.common.model.Customer;
import com.jalnolin.common.mvp.BasePresenter;
import com.jalnolin.common.mvp.BaseView;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import java.io.IOException;

/**
 * Groups the view and presenter interfaces of the add customer screen.
 */
public class AddEditCustomerContract {

    public interface View extends BaseView<Presenter> {

        void setHasModifyPermission(boolean value);

        void setStationImageKey(String imageKey);

        void showSnackbar(@StringRes int resId);

        void showSnackbar(String text);

        void setCover(String imageKey);

        void addSuccess();
    }

    public interface Presenter extends BasePresenter {

        QiniuService qiniuService();

        /**
         * Adds the customer, then makes it the customer of the station.
         */
        void addCustomer(Long stationId, Customer customer);

        void handleCropResult(@NonNull Intent result) throws IOException;
    }
}
