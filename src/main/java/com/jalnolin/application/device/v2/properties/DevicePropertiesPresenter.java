/*
 * Loads the property list for one device and feeds it to the attached view. loadData shows a
 * loading state, builds the list with DeviceHelper from the device and dictionary repositories on
 * an IO thread, and delivers it on the main thread. There, an empty or null result becomes an
 * error and anything else becomes content. The subscription is kept so that detachView can cancel
 * a load still in flight, and the presenter also exposes a dictionary lookup and the Qiniu image
 * service to its view.
 */
package com.jalnolin.application.device.v2.properties;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.DeviceHelper;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DevicePropertiesPresenter extends MvpBasePresenter<DevicePropertiesView> {

    private final Logger mLogger = Logger.getLogger(getClass());

    private final int mDevType;
    private final long mDevId;
    private final DevicesRepository mDevicesRepository;
    private final DataDictRepository mDataDictRepository;
    private final QiniuService mQiniuService;
    private Subscription mSubscription;

    public static final String BaseTitle = "基本信息";
    public static final String OTHER_INFO = "扩展信息";

    @Inject
    public DevicePropertiesPresenter(@DeviceType int devType,
                                     @DeviceId long devId,
                                     DevicesRepository devicesRepository,
                                     DataDictRepository dataDictRepository,
                                     QiniuService qiniuService) {
        mDevType = devType;
        mDevId = devId;
        mDevicesRepository = devicesRepository;
        mDataDictRepository = dataDictRepository;
        mQiniuService = qiniuService;
    }

    public void loadData() {
        // Without an attached view, nothing is loaded and no subscription is made.
        if (getView() != null && isViewAttached()) {
            getView().showLoading(false);
            mSubscription = DeviceHelper.deviceRecordProperty(mDevType, (int) mDevId, mDataDictRepository, mDevicesRepository).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<DeviceHelper.DeviceProperty>>(mLogger) {
                        @Override
                        public void onNext(List<DeviceHelper.DeviceProperty> data) {
                            // The result can arrive after the view has gone, in which case it is
                            // dropped instead of being passed to a missing view.
                            if (!isViewAttached()) {
                                return;
                            }
                            if (data == null || data.isEmpty()) {
                                getView().showError(new Exception("无数据"), false);
                            } else {
                                // setData runs before showContent so the list is already filled
                                // when it becomes visible.
                                getView().setData(data);
                                getView().showContent();
                            }
                        }
                    });
        }
    }

    String translate(String domain, int codeValue) {
        // Maps a dictionary code in the given domain to its display text.
        return mDataDictRepository.displayValue(domain, codeValue);
    }

    public QiniuService getQiNiu() {
        return mQiniuService;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (mSubscription != null) {
            // Cancelling stops a pending load from delivering to a detached view; the field is
            // then cleared so a second detach does nothing.
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
