package com.jalnolin.application.station.customer.customers;

import com.jalnolin.common.mvp.BasePresenter;
import com.jalnolin.common.mvp.BaseView;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

/**
 * Groups the view and presenter interfaces of a station's customer screen.
 */
public class CustomerInfosContract {

    public interface View extends BaseView<Presenter> {

        void setImage(String imgKey);

        void setName(String name);

        void setAddr(String addr);

        void setContact(String contact);

        void setPhone(String phone);

        /** Whether the add menu shows: only while the station has no customer. */
        void setMenu(Boolean menu);

        /** True when the station has no customer, which shows the "none" panel. */
        void setResult(Boolean result);

        void setDeleteFalse();
    }

    public interface Presenter extends BasePresenter {

        QiniuService qiniuService();

        long getmStationId();

        /** Removes the station's customer. */
        void Delete();
    }
}
