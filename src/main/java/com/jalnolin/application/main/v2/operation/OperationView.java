package com.jalnolin.application.main.v2.operation;

import android.net.Uri;

import com.jalnolin.common.model.BannerInfo;
import com.jalnolin.common.model.LocalInspectionRecord;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * Describes the calls a presenter makes on an operation view whose loaded content is an array of
 * Class objects, alongside MvpLceView's loading, content and error states. It overlaps with
 * OperationTransferView but has one skipStation form and one bindingStationNode form, has no
 * unbinding, node-loss or plugin-reload calls, and adds canOperTicket. Most methods pass a Boolean
 * flag for one feature; the rest carry banner data, a cover path or Uri, and local inspection
 * records.
 */
interface OperationView extends MvpLceView<Class[]> {

    void setTitle(String title);

    void goneViewPager();

    void canCheckScheduleManager(Boolean canCheck);

    void canOperTicket(Boolean canCheck);

    void canCheckAsset(Boolean canCheck);

    void canCheckInspectionManager(Boolean canCheck);

    void canCheckTroubleManager(Boolean canCheck);

    void canCheckHistoryManager(Boolean canCheck);

    void canCheckDefectManager(Boolean canCheck);

    void canCheckToolsInspection(Boolean canCheck);

    void canCheckElectricalTest(Boolean canCheck);

    void camCheckStatistics(Boolean canCheck);

    void canCheckPoc(Boolean canCheck);

    void canCheckVehicle(Boolean canCheck);

    void canMangerStatistics(Boolean canManager);

    void canYunXinLogin(Boolean canLogin);

    void skipStation(long stationId, String bigScreenUrl);

    void skipRNVehicle(boolean isOpeVehicle);

    void setViewPagerData(List<BannerInfo> ads);

    void setCover(String path);

    void setCover(Uri uri);

    void bindingStationNode(int currentStation);

    void bindingSuccess(boolean isSuccess);

    void setInspectionRecords(List<LocalInspectionRecord> records);

    void canCheckTourCheckInManager(Boolean canCheckTourCheckIn);

    void canCheckWorkOrderManager(Boolean canCheckWorkOrderManager);

    void resetScheduleMemory();
}
