package com.jalnolin.application.station.customer.customerlist;

import com.jalnolin.common.model.Customer;
import com.jalnolin.common.mvp.BasePresenter;
import com.jalnolin.common.mvp.BaseView;

import java.util.List;

/**
 * Groups the view and presenter interfaces of the customer list a station's customer is chosen from.
 */
public class CustomerInfoListContract {

    public interface View extends BaseView<Presenter> {

        void chooseAddSuccess(Boolean isTrue);

        void setMyList(List<Customer> myList);

        void setRefresh(Boolean refresh);
    }

    public interface Presenter extends BasePresenter {

        long getStationId();

        /** Makes the customer the station's customer. */
        void chooseAdd(long customerId);
    }
}
