package com.jalnolin.application.main.v2.operation;

import android.net.Uri;

import com.jalnolin.common.model.BannerInfo;
import com.jalnolin.common.model.LocalInspectionRecord;
import com.jalnolin.plugin.model.Plugin;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * Describes what a presenter can ask of the operation view when its content is a list of plugins,
 * on top of the loading, content and error states of Mosby's MvpLceView. Most methods hand the
 * view a Boolean flag for one feature, and that flag may be null. Others pass navigation targets
 * such as a station id with a big-screen address, banner data, a cover image as a path or a Uri,
 * station node binding and unbinding results, and local inspection records, or request a schedule
 * memory reset or a plugin reload.
 */
interface OperationTransferView extends MvpLceView<List<Plugin>> {

    void setTitle(String title);

    void goneViewPager();

    void setNoPermissionChangeNode();

    void canCheckScheduleManager(Boolean canCheck);

    void canCheckTourCheckInManager(Boolean canCheck);

    void canCheckAsset(Boolean canCheck);

    void canCheckWorkOrderManager(Boolean canCheck);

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

    void skipStation(int modelType, boolean bigScreen, long stationId, String bigScreenUrl);

    void skipStation(long stationId, String bigScreenUrl);

    void skipRNVehicle(boolean isOpeVehicle);

    void setViewPagerData(List<BannerInfo> ads);

    void setCover(String cover);

    void setCover(Uri cover);

    void bindingStationNode(int currentStation);

    void bindingStationNode(int nodeType, boolean isStation);

    void bindingSuccess(boolean isSuccess);

    void unbindingSuccess(boolean isSuccess);

    void setInspectionRecords(List<LocalInspectionRecord> records);

    void nodeLost();

    void resetScheduleMemory();

    void reLoadPlugin();
}
