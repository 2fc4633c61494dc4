/*
 * Declares every device-related read and write the app performs, such as device and mcu trees by
 * station, parameter and point-name lists, history and maintenance logs, reports, QR-code details
 * and expiry notices. Each one returns an RxJava 1 Observable, so callers subscribe and receive
 * the result asynchronously. DevicesRepository implements this contract and also receives two
 * further implementations of it, qualified @Local and @Remote, to which it delegates.
 */
package com.jalnolin.common.data.device;

import com.jalnolin.application.defect.DefectCommBean;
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

import rx.Observable;

public interface DevicesDataSource {

    /**
     * 获取设备参数列表
     */
    Observable<List<DeviceProperty>> deviceProperties(long devId);

    /**
     * 设备树
     *
     * @param station 所属区域
     */
    Observable<List<Device>> deviceTreeByStation(long station);

    /**
     * 获取采集装置
     */
    Observable<List<Container>> mcuTreeByStation(long station);

    /**
     * 获取采集装置参数
     */
    Observable<McuInfo> mcuInfo(long mcuId);

    Observable<DeviceInfo> deviceInfo(int devType, long devId);

    Observable<DeviceInfo> deviceInfo(long devId);

    /**
     * 获取装置电量电度系数
     */
    Observable<List<DasfInfo>> circuitListByStation(long station, int objtype);

    Observable<List<Breaker>> inlineBreaker(long station);

    /**
     * 遥信、遥控、遥调号对应的名称
     * @param devType 设备类型
     * @param devId 设备 ID
     */
    Observable<List<DasfInfo>> dasfInfoListOfDevice(int devType, long devId);

    Observable<List<DasiInfo>> dasiInfoListOfDevice(int devType, long devId);

    Observable<List<DasAccInfo>> dasAccInfoListOfDevice(int devType, long devId);


    /**
     * 遥信、遥控、遥调号对应的名称
     *
     * @param mcuId 采集装置 ID
     */
    Observable<List<DasfInfo>> dasfInfoListOfMcu(long mcuId);

    Observable<List<DasiInfo>> dasiInfoListOfMcu(long mcuId);

    Observable<List<DasAccInfo>> dasAccInfoListOfMcu(long mcuId);

    /**
     * 设备历史上报数据
     */
    Observable<List<DevHisLog>> devHisLogs(long devId, int type);

    /**
     * An overload without a log type; the repository forwards it to the remote source as its own
     * call rather than filling in a default type.
     */
    Observable<List<DevHisLog>> devHisLogs(long devId);

    /**
     * 获取某设备的报修处理过程
     */
    Observable<List<DevMaintLog>> devMaintLogs(int devType, long devId, int type);

    /**
     * In the repository, if the remote source emits a null list for either devMaintLogs overload,
     * the same arguments are passed to the local source instead.
     */
    Observable<List<DevMaintLog>> devMaintLogs(int devType, long devId);

    /**
     * The Boolean is whatever the implementing source emits for the write; the repository sends it
     * only to the remote source.
     */
    Observable<Boolean> addDevMaintLog(DevMaintLog mDevMainLog);

    Observable<List<DevHisLogStatsItem>> devHisLogStats(long id);

    Observable<DasaccFullName> dasFullNameLine(long id);

    Observable<DasaccFullName> dasFullNameBar(long devId);

    Observable<DevStatReport> devStatReport(long devId);

    Observable<DasfInfo> unitNameByDasfInfoId(long dasfInfoId);

    Observable<List<Circuit>> dev_station(long stationId);

    Observable<List<DefectDevice>> dev_info_by_circuit(long circuitId);

    Observable<DeviceDetail> qrcode_info(long deviceId, long qrType);

    Observable<List<DefectCommBean>> getDevListByType(int objtype, long station);

    /**
     * Unlike most lookups here, the object id is an int rather than a long, and the result is a
     * raw Gson JsonObject with no model mapping.
     */
    Observable<JsonObject> readObject(int objtype, int objid);

    /**
     * obj_info is a free-form string that the repository passes through as given.
     */
    Observable<JsonObject> readRecorder(long recorderId, int objtype, String obj_info);

    Observable<List<Device>> circuitTreeByStation(long station);

    Observable<DeviceInfo> deviceInfoByMeasure(int measType, long id);


    /**
     * The resource types and field selection are plain strings handed on unchanged, and the
     * station id is an int here while other station lookups take a long.
     */
    Observable<List<McuInfo>> mcusOfStations(int stationId, String resourceTypes, String fields);

    /**
     * Returns the service's CommonResponse rather than a Boolean, so callers inspect that response
     * for the outcome.
     */
    Observable<CommonResponse> bindMcuParam(long mcuId, String mcuParam);


    /**
     * The object types and stations are given as two strings, and the repository passes them to the
     * remote source unchanged.
     */
    Observable<List<ExpireDevice>> expireDeviceNotification(long companyId, long userId, int apptype, String objtype,
                                                            String stationId, int includeSub);
}
