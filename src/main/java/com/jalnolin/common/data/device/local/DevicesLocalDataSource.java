/*
 * Serves as the @Local devices data source and keeps no fields. Both devMaintLogs overloads emit
 * one new empty list and then complete. Every other method returns null in place of an Observable.
 * What a caller gets from here therefore never depends on the arguments: an empty list for
 * maintenance logs and a null reference for everything else.
 */
package com.jalnolin.common.data.device.local;

import android.content.Context;
import com.google.gson.JsonObject;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.data.device.DevicesDataSource;
import com.jalnolin.common.model.Breaker;
import com.jalnolin.common.model.Circuit;
import com.jalnolin.common.model.Container;
import com.jalnolin.common.model.DasAccInfo;
import com.jalnolin.common.model.DasaccFullName;
import com.jalnolin.common.model.DasfInfo;
import com.jalnolin.common.model.DasiInfo;
import com.jalnolin.common.model.DefectDevice;
import com.jalnolin.common.model.DevHisLog;
import com.jalnolin.common.model.DevHisLogStatsItem;
import com.jalnolin.common.model.DevMaintLog;
import com.jalnolin.common.model.DevStatReport;
import com.jalnolin.common.model.Device;
import com.jalnolin.common.model.DeviceDetail;
import com.jalnolin.common.model.DeviceInfo;
import com.jalnolin.common.model.DeviceProperty;
import com.jalnolin.common.model.ExpireDevice;
import com.jalnolin.common.model.McuInfo;
import com.jalnolin.common.service.CommonResponse;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import org.apache.log4j.Logger;
import rx.Observable;

public class DevicesLocalDataSource implements DevicesDataSource {

    /**
     * Dagger must still be able to provide a Context and a Logger for this constructor, even
     * though the body stores neither.
     */
    @Inject
    public DevicesLocalDataSource(Context context, Logger logger) {
    }

    @Override
    public Observable<List<DeviceProperty>> deviceProperties(long devId) {
        // Returns null, not Observable.empty(), so calling subscribe or any operator on the result
        // throws NullPointerException. The same holds for every method below that returns null.
        return null;
    }

    @Override
    public Observable<List<Device>> deviceTreeByStation(long station) {
        return null;
    }

    @Override
    public Observable<List<Container>> mcuTreeByStation(long station) {
        return null;
    }

    @Override
    public Observable<McuInfo> mcuInfo(long mcuId) {
        return null;
    }

    /**
     * Neither deviceInfo overload looks anything up; both return null whatever devType or devId
     * hold.
     */
    @Override
    public Observable<DeviceInfo> deviceInfo(int devType, long devId) {
        return null;
    }

    @Override
    public Observable<DeviceInfo> deviceInfo(long devId) {
        return null;
    }

    @Override
    public Observable<List<DasfInfo>> circuitListByStation(long station, int objtype) {
        return null;
    }

    @Override
    public Observable<List<Breaker>> inlineBreaker(long station) {
        return null;
    }

    @Override
    public Observable<List<DasfInfo>> dasfInfoListOfDevice(int devType, long devId) {
        return null;
    }

    @Override
    public Observable<List<DasiInfo>> dasiInfoListOfDevice(int devType, long devId) {
        return null;
    }

    @Override
    public Observable<List<DasAccInfo>> dasAccInfoListOfDevice(int devType, long devId) {
        return null;
    }

    @Override
    public Observable<List<DasfInfo>> dasfInfoListOfMcu(long mcuId) {
        return null;
    }

    @Override
    public Observable<List<DasiInfo>> dasiInfoListOfMcu(long mcuId) {
        return null;
    }

    @Override
    public Observable<List<DasAccInfo>> dasAccInfoListOfMcu(long mcuId) {
        return null;
    }

    /**
     * Both devHisLogs overloads, with or without the type argument, return null.
     */
    @Override
    public Observable<List<DevHisLog>> devHisLogs(long devId, int type) {
        return null;
    }

    @Override
    public Observable<List<DevHisLog>> devHisLogs(long devId) {
        return null;
    }

    /**
     * Observable.just emits the list once and then completes. A new ArrayList is built on every
     * call, so a subscriber that adds to it changes no other caller's list.
     */
    @Override
    public Observable<List<DevMaintLog>> devMaintLogs(int devType, long devId, int type) {
        // No maintenance log is kept on the device: the remote source's null list becomes empty.
        return Observable.just(new ArrayList<DevMaintLog>());
    }

    /**
     * Same result as the three-argument overload: devType and devId are ignored, and the list is
     * empty for any input, including ids of zero or below.
     */
    @Override
    public Observable<List<DevMaintLog>> devMaintLogs(int devType, long devId) {
        return Observable.just(new ArrayList<DevMaintLog>());
    }

    /**
     * The log passed in is not stored anywhere, and the result is null, not an Observable emitting
     * false.
     */
    @Override
    public Observable<Boolean> addDevMaintLog(DevMaintLog mDevMainLog) {
        return null;
    }

    @Override
    public Observable<List<DevHisLogStatsItem>> devHisLogStats(long id) {
        return null;
    }

    @Override
    public Observable<DasaccFullName> dasFullNameLine(long id) {
        return null;
    }

    @Override
    public Observable<DasaccFullName> dasFullNameBar(long devId) {
        return null;
    }

    @Override
    public Observable<DevStatReport> devStatReport(long devId) {
        return null;
    }

    @Override
    public Observable<DasfInfo> unitNameByDasfInfoId(long dasfInfoId) {
        return null;
    }

    @Override
    public Observable<List<Circuit>> dev_station(long stationId) {
        return null;
    }

    @Override
    public Observable<List<DefectDevice>> dev_info_by_circuit(long circuitId) {
        return null;
    }

    /**
     * deviceId and qrType have no effect; the result is null.
     */
    @Override
    public Observable<DeviceDetail> qrcode_info(long deviceId, long qrType) {
        return null;
    }

    @Override
    public Observable<List<DefectCommBean>> getDevListByType(int objtype, long station) {
        return null;
    }

    /**
     * No JsonObject is produced for any objtype and objid; the method returns null.
     */
    @Override
    public Observable<JsonObject> readObject(int objtype, int objid) {
        return null;
    }

    @Override
    public Observable<JsonObject> readRecorder(long recorderId, int objtype, String obj_info) {
        return null;
    }

    @Override
    public Observable<List<Device>> circuitTreeByStation(long station) {
        return null;
    }

    @Override
    public Observable<DeviceInfo> deviceInfoByMeasure(int measType, long id) {
        return null;
    }

    @Override
    public Observable<List<McuInfo>> mcusOfStations(int stationId, String resourceTypes, String fields) {
        return null;
    }

    /**
     * Typed to the raw CommonResponse envelope, unlike the other methods, yet it also returns
     * null.
     */
    @Override
    public Observable<CommonResponse> bindMcuParam(long mcuId, String mcuParam) {
        return null;
    }

    /**
     * The string filters objtype and stationId and the includeSub flag have no effect, and the
     * result is null.
     */
    @Override
    public Observable<List<ExpireDevice>> expireDeviceNotification(long companyId, long userId, int apptype, String objtype, String stationId, int includeSub) {
        return null;
    }
}
