/*
 * Acts as the single device data entry point that screens depend on, choosing between a remote and
 * a local source for each call. Nearly every method forwards its arguments unchanged to the remote
 * source and returns that Observable as is. Only the two devMaintLogs overloads involve the local
 * source: they query remote first and, when the emitted list is null, switch to the local source
 * with identical arguments. Both sources are injected once through the constructor, and no other
 * state is kept between calls.
 */
package com.jalnolin.common.data.device;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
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
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@PerApp
public class DevicesRepository implements DevicesDataSource {
    /**
     * Read only by the two devMaintLogs methods, as the fallback when the remote list is null.
     */
    private final DevicesDataSource mDevicesLocalDataSource;
    /**
     * Every method in this class calls this source, including the devMaintLogs methods, which
     * always try it first.
     */
    private final DevicesDataSource mDevicesRemoteDataSource;

    @Inject
    public DevicesRepository(@Local DevicesDataSource devicesLocalDataSource,
                             @Remote DevicesDataSource devicesRemoteDataSource) {
        this.mDevicesLocalDataSource = devicesLocalDataSource;
        this.mDevicesRemoteDataSource = devicesRemoteDataSource;
    }

    /**
     * Kept only for the interface contract; devType is forwarded unchanged, and new callers should
     * use deviceInfo(devId).
     */
    @Override
    @Deprecated
    public Observable<DeviceInfo> deviceInfo(int devType, long devId) {
        return mDevicesRemoteDataSource.deviceInfo(devType, devId);
    }

    @Override
    public Observable<DeviceInfo> deviceInfo(long devId) {
        return mDevicesRemoteDataSource.deviceInfo(devId);
    }

    @Override
    public Observable<McuInfo> mcuInfo(long mcuId) {
        return mDevicesRemoteDataSource.mcuInfo(mcuId);
    }

    @Override
    public Observable<DeviceInfo> deviceInfoByMeasure(int measType, long measId) {
        return mDevicesRemoteDataSource.deviceInfoByMeasure(measType, measId);
    }

    @Override
    public Observable<List<Device>> deviceTreeByStation(long station) {
        return mDevicesRemoteDataSource.deviceTreeByStation(station);
    }

    @Override
    public Observable<List<DeviceProperty>> deviceProperties(long devId) {
        return mDevicesRemoteDataSource.deviceProperties(devId);
    }

    @Override
    public Observable<List<Container>> mcuTreeByStation(long station) {
        return mDevicesRemoteDataSource.mcuTreeByStation(station);
    }

    @Override
    public Observable<List<DasfInfo>> dasfInfoListOfDevice(int devType, long devId) {
        return mDevicesRemoteDataSource.dasfInfoListOfDevice(devType, devId);
    }

    @Override
    public Observable<List<DasiInfo>> dasiInfoListOfDevice(int devType, long devId) {
        return mDevicesRemoteDataSource.dasiInfoListOfDevice(devType, devId);
    }

    @Override
    public Observable<List<DasAccInfo>> dasAccInfoListOfDevice(int devType, long devId) {
        return mDevicesRemoteDataSource.dasAccInfoListOfDevice(devType, devId);
    }

    @Override
    public Observable<List<DasfInfo>> dasfInfoListOfMcu(long mcuInfoId) {
        return mDevicesRemoteDataSource.dasfInfoListOfMcu(mcuInfoId);
    }

    @Override
    public Observable<List<DasiInfo>> dasiInfoListOfMcu(long mcuInfoId) {
        return mDevicesRemoteDataSource.dasiInfoListOfMcu(mcuInfoId);
    }

    @Override
    public Observable<List<DasAccInfo>> dasAccInfoListOfMcu(long mcuInfoId) {
        return mDevicesRemoteDataSource.dasAccInfoListOfMcu(mcuInfoId);
    }

    @Override
    public Observable<List<DevHisLogStatsItem>> devHisLogStats(long devId) {
        return mDevicesRemoteDataSource.devHisLogStats(devId);
    }

    @Override
    public Observable<List<DevHisLog>> devHisLogs(long devId, int logType) {
        return mDevicesRemoteDataSource.devHisLogs(devId, logType);
    }

    @Override
    public Observable<List<DevHisLog>> devHisLogs(long devId) {
        return mDevicesRemoteDataSource.devHisLogs(devId);
    }

    @Override
    public Observable<List<DevMaintLog>> devMaintLogs(int devType, long devId, int logType) {
        // flatMap inspects each list emitted by the remote source. For example, if remote emits
        // null for (devType, devId, logType), the same three arguments are passed to the local
        // source and its result is emitted instead. A non-null list, even an empty one, is
        // re-emitted through Observable.just without any local lookup. A remote onError is not
        // caught here, so it reaches the subscriber without a local fallback.
        return mDevicesRemoteDataSource.devMaintLogs(devType, devId, logType).flatMap(new Func1<List<DevMaintLog>, Observable<List<DevMaintLog>>>() {
            @Override
            public Observable<List<DevMaintLog>> call(List<DevMaintLog> devMaintLogs) {
                return devMaintLogs == null ?
                        mDevicesLocalDataSource.devMaintLogs(devType, devId, logType) :
                        Observable.just(devMaintLogs);
            }
        });
    }

    @Override
    public Observable<List<DevMaintLog>> devMaintLogs(int devType, long devId) {
        // Applies the same null-only fallback as the three-argument overload, but calls the local
        // source's two-argument devMaintLogs so that no log type is added.
        return mDevicesRemoteDataSource.devMaintLogs(devType, devId).flatMap(new Func1<List<DevMaintLog>, Observable<List<DevMaintLog>>>() {
            @Override
            public Observable<List<DevMaintLog>> call(List<DevMaintLog> devMaintLogs) {
                return devMaintLogs == null ?
                        mDevicesLocalDataSource.devMaintLogs(devType, devId) :
                        Observable.just(devMaintLogs);
            }
        });
    }

    @Override
    public Observable<Boolean> addDevMaintLog(DevMaintLog mDevMainLog) {
        // The new log is sent only to the remote source; nothing is written locally, so a later
        // local fallback in devMaintLogs may not include it.
        return mDevicesRemoteDataSource.addDevMaintLog(mDevMainLog);
    }

    @Override
    public Observable<DasaccFullName> dasFullNameLine(long devId) {
        return mDevicesRemoteDataSource.dasFullNameLine(devId);
    }

    @Override
    public Observable<DasaccFullName> dasFullNameBar(long devId) {
        return mDevicesRemoteDataSource.dasFullNameBar(devId);
    }

    @Override
    public Observable<DevStatReport> devStatReport(long devId) {
        return mDevicesRemoteDataSource.devStatReport(devId);
    }

    @Override
    public Observable<DasfInfo> unitNameByDasfInfoId(long dasfInfoId) {
        return mDevicesRemoteDataSource.unitNameByDasfInfoId(dasfInfoId);
    }

    @Override
    public Observable<List<Circuit>> dev_station(long stationId) {
        return mDevicesRemoteDataSource.dev_station(stationId);
    }

    @Override
    public Observable<List<DefectDevice>> dev_info_by_circuit(long circuit) {
        return mDevicesRemoteDataSource.dev_info_by_circuit(circuit);
    }

    /**
     * Parameters map by position: obj_id becomes the interface's deviceId and obj_type its qrType.
     */
    @Override
    public Observable<DeviceDetail> qrcode_info(long obj_id, long obj_type) {
        return mDevicesRemoteDataSource.qrcode_info(obj_id, obj_type);
    }

    @Override
    public Observable<List<DefectCommBean>> getDevListByType(int type, long station) {
        return mDevicesRemoteDataSource.getDevListByType(type, station);
    }

    @Override
    public Observable<List<DasfInfo>> circuitListByStation(long stationId, int type) {
        return mDevicesRemoteDataSource.circuitListByStation(stationId, type);
    }

    @Override
    public Observable<List<Breaker>> inlineBreaker(long station) {
        return mDevicesRemoteDataSource.inlineBreaker(station);
    }

    @Override
    public Observable<JsonObject> readObject(int objType, int objId) {
        return mDevicesRemoteDataSource.readObject(objType, objId);
    }

    @Override
    public Observable<JsonObject> readRecorder(long id, int objtype, String tableInfo) {
        return mDevicesRemoteDataSource.readRecorder(id, objtype, tableInfo);
    }

    @Override
    public Observable<List<Device>> circuitTreeByStation(long station) {
        return mDevicesRemoteDataSource.circuitTreeByStation(station);
    }

    @Override
    public Observable<List<McuInfo>> mcusOfStations(int station, String mcuTypes, String fields) {
        return mDevicesRemoteDataSource.mcusOfStations(station, mcuTypes, fields);
    }

    @Override
    public Observable<CommonResponse> bindMcuParam(long mcuId, String mcuParams) {
        return mDevicesRemoteDataSource.bindMcuParam(mcuId, mcuParams);
    }

    @Override
    public Observable<List<ExpireDevice>> expireDeviceNotification(long companyId, long userId, int apptype,
            String objtype,
            String stationId, int includeSub) {
        // The objtype and stationId strings and includeSub are passed on as given. Any format rules
        // are left to the remote source.
        return mDevicesRemoteDataSource.expireDeviceNotification(companyId, userId, apptype, objtype, stationId,
                includeSub);
    }
}
