/*
 * Holds what an MCU business-tab presenter is built with. These are the MCU and station ids,
 * repositories for devices, data dictionary and defects, the user's company manager and a Qiniu
 * service. Everything arrives through the injected constructor and is kept in final fields. Beyond
 * what MvpBasePresenter provides, the class declares no methods, and its view type is the plain
 * MvpView.
 */
package com.jalnolin.application.mcu.v2.business;

import com.jalnolin.common.dagger.qualifiers.McuId;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

/**
 * The MCU's business tab presenter that McuInfoComponent hands out; McuInfoActivity shows only the
 * properties and real-data tabs, so nothing asks it for data.
 */
public class McuBusinessPresenter extends MvpBasePresenter<MvpView> {

    private final long mMcuId;
    private final DevicesRepository mDevicesRepository;
    private final DataDictRepository mDataDictRepository;
    private final DefectRepository mDefectRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final QiniuService mQiniuService;
    private final long mStationId;

    @Inject
    public McuBusinessPresenter(@McuId long mcuId,
                                DevicesRepository devicesRepository,
                                DataDictRepository dataDictRepository,
                                DefectRepository defectRepository,
                                UserCompanyManager userCompanyManager,
                                QiniuService qiniuService,
                                @StationId long stationId) {
        mMcuId = mcuId;
        mDevicesRepository = devicesRepository;
        mDataDictRepository = dataDictRepository;
        mDefectRepository = defectRepository;
        mUserCompanyManager = userCompanyManager;
        mQiniuService = qiniuService;
        mStationId = stationId;
    }
}
