/*
 * Adapts a Retrofit-generated HTTP interface to the DevicesDataSource contract by turning each
 * call into an RxJava 1 Observable and mapping the CommonResponse envelope down to its payload.
 * The nested DeviceService declares the endpoints. Most share the "device" path and are told apart
 * only by the "act" query value, two read the "dataset" path, and the rest use "v2/device/..."
 * paths with their own parameters. The Retrofit proxy built in the constructor is the only state,
 * and every method goes through it. The methods treat a failed envelope in different ways: some
 * return null, some an empty list, and some pass data through unchecked, while three build their
 * result locally without any request.
 */
package com.jalnolin.common.data.device.remote;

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
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Each method returns the Observable produced by Retrofit's RxJava adapter, so the HTTP request is
 * issued when a subscriber subscribes, not when the method is called. A null envelope reaching a
 * map function that reads its fields throws NullPointerException, and RxJava's map delivers that
 * to the subscriber as onError.
 */
public class DevicesRemoteDataSource implements DevicesDataSource {
    /**
     * The proxy is created once and never replaced, so all requests from this instance share the
     * same base URL, client and converters configured on the injected Retrofit.
     */
    private final DeviceService mDeviceService;

    @Inject
    public DevicesRemoteDataSource(Retrofit retrofit) {
        // Retrofit builds a dynamic proxy from the DeviceService annotations. The relative paths
        // such as "device" are resolved against the Retrofit base URL.
        this.mDeviceService = retrofit.create(DeviceService.class);
    }

    @Override
    public Observable<DeviceInfo> deviceInfo(int type, long devId) {
        // Sends act=dev_info with the type and the device id under the "type" and "id" keys.
        return mDeviceService.dev_info("dev_info", type, devId)
                .map(new Func1<CommonResponse<DeviceInfo>, DeviceInfo>() {
                    @Override
                    public DeviceInfo call(CommonResponse<DeviceInfo> response) {
                        // When success is true the payload is emitted, even if it is null. When
                        // success is false a null item is emitted instead of an error, so
                        // subscribers must null-check rather than rely on onError.
                        return response.success ? response.data : null;
                    }
                });
    }

    @Override
    public Observable<DeviceInfo> deviceInfo(long measureId) {
        // No request is made: the Observable emits one null item and completes, whatever measureId
        // is.
        return Observable.just(null);
    }

    @Override
    public Observable<McuInfo> mcuInfo(long dasInfoId) {
        // The dasInfoId argument is sent under the generic "id" key with act=mcu_info.
        return mDeviceService.das_mcu_info("mcu_info", dasInfoId)
                .map(new Func1<CommonResponse<McuInfo>, McuInfo>() {
                    @Override
                    public McuInfo call(CommonResponse<McuInfo> response) {
                        return response.success ? response.data : null;
                    }
                });
    }

    @Override
    public Observable<DeviceInfo> deviceInfoByMeasure(int measureDataType, long measureId) {
        // The Java parameters map to the server keys "measurementdatatype" and "measurementid".
        return mDeviceService.dev_info_by_measure("dev_info_measure", measureDataType, measureId)
                .map(new Func1<CommonResponse<DeviceInfo>, DeviceInfo>() {
                    @Override
                    public DeviceInfo call(CommonResponse<DeviceInfo> response) {
                        return response.success ? response.data : null;
                    }
                });
    }

    @Override
    public Observable<List<Device>> deviceTreeByStation(long stationId) {
        return mDeviceService.dev_tree_station("dev_tree_station", stationId)
                .map(new Func1<CommonResponse<List<Device>>, List<Device>>() {
                    @Override
                    public List<Device> call(CommonResponse<List<Device>> response) {
                        // A failed envelope yields a new, mutable, empty ArrayList, so callers can
                        // iterate or add without a null check. A successful envelope whose data is
                        // null still passes null through.
                        return response.success ? response.data : new ArrayList<Device>();
                    }
                });
    }

    @Override
    public Observable<List<Container>> mcuTreeByStation(long stationId) {
        return mDeviceService.mcu_tree_station("mcu_tree_station", stationId)
                .map(new Func1<CommonResponse<List<Container>>, List<Container>>() {
                    @Override
                    public List<Container> call(CommonResponse<List<Container>> response) {
                        // Unlike deviceTreeByStation, this checks for a null envelope, but a
                        // failed or missing response yields null rather than an empty list.
                        return response != null && response.success ? response.data : null;
                    }
                });
    }

    @Override
    public Observable<List<DeviceProperty>> deviceProperties(long devId) {
        return mDeviceService.dev_properties("dev_properties", devId)
                .map(new Func1<CommonResponse<List<DeviceProperty>>, List<DeviceProperty>>() {
                    @Override
                    public List<DeviceProperty> call(CommonResponse<List<DeviceProperty>> response) {
                        // Same fallback rule as deviceTreeByStation: a failed envelope becomes an
                        // empty ArrayList.
                        return response.success ? response.data : new ArrayList<DeviceProperty>();
                    }
                });
    }

    @Override
    public Observable<List<DasfInfo>> dasfInfoListOfDevice(int dev_type, long dev_id) {
        return mDeviceService.dasf_list_device("dasf_list_device", dev_type, dev_id)
                .map(new Func1<CommonResponse<List<DasfInfo>>, List<DasfInfo>>() {
                    @Override
                    public List<DasfInfo> call(CommonResponse<List<DasfInfo>> response) {
                        // The three per-device list methods send the same "dev_type" and "dev_id"
                        // keys and differ only in the act value and element type. Each falls back
                        // to an empty ArrayList when the envelope is null or unsuccessful.
                        return response != null && response.success ? response.data : new ArrayList<DasfInfo>();
                    }
                });
    }

    @Override
    public Observable<List<DasiInfo>> dasiInfoListOfDevice(int dev_type, long dev_id) {
        // Same request shape as dasfInfoListOfDevice, with act=dasi_list_device.
        return mDeviceService.dasi_list_device("dasi_list_device", dev_type, dev_id)
                .map(new Func1<CommonResponse<List<DasiInfo>>, List<DasiInfo>>() {
                    @Override
                    public List<DasiInfo> call(CommonResponse<List<DasiInfo>> response) {
                        return response != null && response.success ? response.data : new ArrayList<DasiInfo>();
                    }
                });
    }

    @Override
    public Observable<List<DasAccInfo>> dasAccInfoListOfDevice(int dev_type, long dev_id) {
        // Same request shape as dasfInfoListOfDevice, with act=dasacc_list_device.
        return mDeviceService.dasacc_list_device("dasacc_list_device", dev_type, dev_id)
                .map(new Func1<CommonResponse<List<DasAccInfo>>, List<DasAccInfo>>() {
                    @Override
                    public List<DasAccInfo> call(CommonResponse<List<DasAccInfo>> response) {
                        return response != null && response.success ? response.data : new ArrayList<DasAccInfo>();
                    }
                });
    }

    @Override
    public Observable<List<DasfInfo>> dasfInfoListOfMcu(long mcuInfoId) {
        // The three per-MCU list methods send only "mcu_info_id", with a null-safe empty-list
        // fallback.
        return mDeviceService.dasf_list_mcu("dasf_list_mcu", mcuInfoId)
                .map(new Func1<CommonResponse<List<DasfInfo>>, List<DasfInfo>>() {
                    @Override
                    public List<DasfInfo> call(CommonResponse<List<DasfInfo>> response) {
                        return response != null && response.success ? response.data : new ArrayList<DasfInfo>();
                    }
                });
    }

    @Override
    public Observable<List<DasiInfo>> dasiInfoListOfMcu(long mcuInfoId) {
        return mDeviceService.dasi_list_mcu("dasi_list_mcu", mcuInfoId)
                .map(new Func1<CommonResponse<List<DasiInfo>>, List<DasiInfo>>() {
                    @Override
                    public List<DasiInfo> call(CommonResponse<List<DasiInfo>> response) {
                        return response != null && response.success ? response.data : new ArrayList<DasiInfo>();
                    }
                });
    }

    @Override
    public Observable<List<DasAccInfo>> dasAccInfoListOfMcu(long mcuInfoId) {
        return mDeviceService.dasacc_list_mcu("dasacc_list_mcu", mcuInfoId)
                .map(new Func1<CommonResponse<List<DasAccInfo>>, List<DasAccInfo>>() {
                    @Override
                    public List<DasAccInfo> call(CommonResponse<List<DasAccInfo>> response) {
                        return response != null && response.success ? response.data : new ArrayList<DasAccInfo>();
                    }
                });
    }

    @Override
    public Observable<List<DevHisLogStatsItem>> devHisLogStats(long devId) {
        // Statistics for one device, keyed by "dev_id", with an empty list on a null or failed
        // envelope.
        return mDeviceService.dev_log_stats("dev_log_stats", devId)
                .map(new Func1<CommonResponse<List<DevHisLogStatsItem>>, List<DevHisLogStatsItem>>() {
                    @Override
                    public List<DevHisLogStatsItem> call(CommonResponse<List<DevHisLogStatsItem>> response) {
                        return response != null && response.success ? response.data : new ArrayList<DevHisLogStatsItem>();
                    }
                });
    }

    @Override
    public Observable<List<DevHisLog>> devHisLogs(long devId, int year) {
        // The year argument travels under the "type" query key, not a key named year. For example,
        // devId 7 and year 2 produce dev_id=7&type=2.
        return mDeviceService.dev_logs("dev_logs", devId, year)
                .map(new Func1<CommonResponse<List<DevHisLog>>, List<DevHisLog>>() {
                    @Override
                    public List<DevHisLog> call(CommonResponse<List<DevHisLog>> response) {
                        return response != null && response.success ? response.data : new ArrayList<DevHisLog>();
                    }
                });
    }

    @Override
    public Observable<List<DevHisLog>> devHisLogs(long devId) {
        // This overload calls the two-parameter interface method, so no "type" key is sent at all.
        // What the server returns without it depends on the server.
        return mDeviceService.dev_logs("dev_logs", devId)
                .map(new Func1<CommonResponse<List<DevHisLog>>, List<DevHisLog>>() {
                    @Override
                    public List<DevHisLog> call(CommonResponse<List<DevHisLog>> response) {
                        return response != null && response.success ? response.data : new ArrayList<DevHisLog>();
                    }
                });
    }

    @Override
    public Observable<List<DevMaintLog>> devMaintLogs(int devType, long devId, int year) {
        // No request is made and the year is ignored. A single null item is emitted, unlike the
        // two-argument overload, which queries the server.
        return Observable.just(null);
    }

    @Override
    public Observable<List<DevMaintLog>> devMaintLogs(int devType, long devId) {
        // The act string sent is "dev_maint_logs". Only that value reaches the server; the
        // interface method name does not.
        return mDeviceService.dev_miant_logs("dev_maint_logs", devType, devId)
                .map(new Func1<CommonResponse<List<DevMaintLog>>, List<DevMaintLog>>() {
                    @Override
                    public List<DevMaintLog> call(CommonResponse<List<DevMaintLog>> listCommonResponse) {
                        // The data field is returned without checking success. A failed envelope
                        // therefore emits whatever data it carries, possibly null, and a null
                        // envelope ends in onError.
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<Boolean> addDevMaintLog(DevMaintLog devMainLog) {
        // POSTs the log as the request body, serialized by the Retrofit converter, with the act in
        // the query string.
        return mDeviceService.add_dev_maint_log("add_dev_maint_log", devMainLog)
                .map(new Func1<CommonResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Boolean> booleanCommonResponse) {
                        // The boxed Boolean is emitted as is. It may be null if the server sends
                        // no data, so callers should not unbox it blindly.
                        return booleanCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<DasaccFullName> dasFullNameLine(long dasfInfoId) {
        // Sends act=dasf_full_name with the id under "dasf_info_id", and returns data without
        // checking success.
        return mDeviceService.das_full_name_line_linechart("dasf_full_name", dasfInfoId)
                .map(new Func1<CommonResponse<DasaccFullName>, DasaccFullName>() {
                    @Override
                    public DasaccFullName call(CommonResponse<DasaccFullName> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<DasaccFullName> dasFullNameBar(long dasfInfoId) {
        // Although the argument has the same name as in dasFullNameLine, it is sent under "id"
        // with act=dasacc_full_name.
        return mDeviceService.das_full_name_line_barchart("dasacc_full_name", dasfInfoId)
                .map(new Func1<CommonResponse<DasaccFullName>, DasaccFullName>() {
                    @Override
                    public DasaccFullName call(CommonResponse<DasaccFullName> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<DevStatReport> devStatReport(long deviceId) {
        // Fixed placeholder values, no request is made
        DevStatReport devStatReport = new DevStatReport();
        devStatReport.switch_on = 1;
        devStatReport.switch_off = 2;
        // Observable.just holds this one instance, so every subscriber of the returned Observable
        // receives the same object. A change made by one subscriber is seen by the others.
        return Observable.just(devStatReport);
    }

    @Override
    public Observable<DasfInfo> unitNameByDasfInfoId(long dasfInfoId) {
        // Returns the payload without checking success, so a failed envelope may emit null.
        return  mDeviceService.unit_name_by_dasf_info_id("unit_name_by_dasf_info_id", dasfInfoId)
                .map(new Func1<CommonResponse<DasfInfo>, DasfInfo>() {
                    @Override
                    public DasfInfo call(CommonResponse<DasfInfo> dasfInfoCommonResponse) {
                        return dasfInfoCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<Circuit>> dev_station(long stationId) {
        return mDeviceService.dev_station("dev_station", stationId)
                .map(new Func1<CommonResponse<List<Circuit>>, List<Circuit>>() {
                    @Override
                    public List<Circuit> call(CommonResponse<List<Circuit>> response) {
                        // The fallback is Collections.emptyList(), which is immutable. Callers
                        // that try to add to the result get UnsupportedOperationException, unlike
                        // the ArrayList fallbacks used above.
                        return response != null && response.success ? response.data : Collections.<Circuit>emptyList();
                    }
                });
    }

    @Override
    public Observable<List<DefectDevice>> dev_info_by_circuit(long circuitId) {
        // The circuit id is sent under "circuit". The data is passed through without a success
        // check.
        return mDeviceService.dev_info_by_circuit("dev_info_by_circuit", circuitId)
                .map(new Func1<CommonResponse<List<DefectDevice>>, List<DefectDevice>>() {
                    @Override
                    public List<DefectDevice> call(CommonResponse<List<DefectDevice>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<DeviceDetail> qrcode_info(long device_id, long qr_type) {
        // The act sent is "qrcode_info", and qr_type travels as the long "type" key. For example,
        // device 5 with qr_type 1 gives id=5&type=1.
        return mDeviceService.dev_detail_info("qrcode_info", device_id, qr_type)
                .map(new Func1<CommonResponse<DeviceDetail>, DeviceDetail>() {
                    @Override
                    public DeviceDetail call(CommonResponse<DeviceDetail> deviceDetailCommonResponse) {
                        return deviceDetailCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<DefectCommBean>> getDevListByType(int objtype, long station) {
        // The object type argument is sent under "type" and the station under "station".
        return  mDeviceService.getDevListByList("dev_list_by_type", objtype, station)
                .map(new Func1<CommonResponse<List<DefectCommBean>>, List<DefectCommBean>>() {
                    @Override
                    public List<DefectCommBean> call(CommonResponse<List<DefectCommBean>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<DasfInfo>> circuitListByStation(long stationId, int objtype) {
        // The argument order here is station then type, the reverse of getDevListByType. The
        // interface keeps the same order, so the values land on "station" and "type" correctly.
        return mDeviceService.circuit_list("circuit_list", stationId, objtype)
                .map(new Func1<CommonResponse<List<DasfInfo>>, List<DasfInfo>>() {
                    @Override
                    public List<DasfInfo> call(CommonResponse<List<DasfInfo>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<Breaker>> inlineBreaker(long stationId) {
        // The act value equals the method name. The list is passed through without a success
        // check.
        return mDeviceService.inlineBreaker("inlineBreaker", stationId)
                .map(new Func1<CommonResponse<List<Breaker>>, List<Breaker>>() {
                    @Override
                    public List<Breaker> call(CommonResponse<List<Breaker>> breakerCommonResponse) {
                        return breakerCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<com.google.gson.JsonObject> readObject(int objtype, int objid) {
        // Reads the "dataset" path instead of "device". The payload stays a raw Gson JsonObject,
        // so callers pick the fields out themselves.
        return mDeviceService.readObject("readObject", objtype, objid)
                .map(new Func1<CommonResponse<com.google.gson.JsonObject>, com.google.gson.JsonObject>() {
                    @Override
                    public com.google.gson.JsonObject call(CommonResponse<com.google.gson.JsonObject> jsonObjectCommonResponse) {
                        return jsonObjectCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<com.google.gson.JsonObject> readRecorder(long id, int objtype, String tableInfo) {
        // Fields are fixed to "*", and the where clause is built by concatenation. For example, id
        // 42 gives where=id=42, and Retrofit URL-encodes the "=" inside the value because @Query
        // values are encoded by default.
        return mDeviceService.readRecorder("readRecorder", "*", "id=" + id, objtype, tableInfo)
                .map(new Func1<CommonResponse<com.google.gson.JsonArray>, com.google.gson.JsonObject>() {
                    @Override
                    public com.google.gson.JsonObject call(CommonResponse<com.google.gson.JsonArray> jsonObjectCommonResponse) {
                        // Only the first element of the array is used, and it is cast to
                        // JsonObject, so each element is expected to be a JSON object. A missing
                        // or empty array emits a null item instead.
                        if (jsonObjectCommonResponse == null || jsonObjectCommonResponse.data == null
                                || jsonObjectCommonResponse.data.size() == 0) {
                            return null;
                        }
                        // A first element that is not a JSON object makes this cast throw
                        // ClassCastException, which map delivers as onError.
                        return (com.google.gson.JsonObject) jsonObjectCommonResponse.data.get(0);
                    }
                });
    }

    @Override
    public Observable<List<Device>> circuitTreeByStation(long stationId) {
        // The v2 tree endpoint takes no act value. The station id is sent under "id".
        return mDeviceService.getCircuitTreeList(stationId)
                .map(new Func1<CommonResponse<List<Device>>, List<Device>>() {
                    @Override
                    public List<Device> call(CommonResponse<List<Device>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<McuInfo>> mcusOfStations(int station_id, String mcu_type, String fields) {
        // The MCU type filter and field list are passed through as strings under "mcutypes" and
        // "fields".
        return mDeviceService.mcus(station_id, mcu_type, fields)
                .map(new Func1<CommonResponse<List<McuInfo>>, List<McuInfo>>() {
                    @Override
                    public List<McuInfo> call(CommonResponse<List<McuInfo>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<CommonResponse> bindMcuParam(long mcuId, String mcuParam) {
        // The request body is a fresh McuInfo with only the id and parameter set. Every other
        // field keeps its default value.
        McuInfo mcuInfo = new McuInfo();
        mcuInfo.mcu_info_id = mcuId;
        mcuInfo.mcuparam = mcuParam;
        // The id is sent both in the URL path of the PUT and inside the body. This call resolves
        // to the (long, McuInfo) overload of mcus, not the GET overload.
        return mDeviceService.mcus(mcuId, mcuInfo)
                .map(new Func1<CommonResponse, CommonResponse>() {
                    @Override
                    public CommonResponse call(CommonResponse commonResponse) {
                        // The whole envelope is returned unchanged, so callers must read success
                        // themselves to tell whether the update was accepted.
                        return commonResponse;
                    }
                });
    }

    @Override
    public Observable<List<ExpireDevice>> expireDeviceNotification(long companyId, long userId, int apptype, String objtype, String stationId, int includeSub) {
        // The object types and station ids are already strings and go out under the plural keys
        // "objtypes" and "stations". includeSub is sent as an int.
        return mDeviceService.expireDeviceNotification(companyId, userId, apptype, objtype, stationId, includeSub)
                .map(new Func1<CommonResponse<List<ExpireDevice>>, List<ExpireDevice>>() {
                    @Override
                    public List<ExpireDevice> call(CommonResponse<List<ExpireDevice>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    interface DeviceService {

        @GET("device")
        Observable<CommonResponse<DeviceInfo>> dev_info(@Query("act") String act, @Query("type") int intType,
                                                        @Query("id") long devId);

        @GET("device")
        Observable<CommonResponse<McuInfo>> das_mcu_info(@Query("act") String act, @Query("id") long devId);

        @GET("device")
        Observable<CommonResponse<DeviceInfo>> dev_info_by_measure(@Query("act") String act, @Query("measurementdatatype") int measurementDataType,
                                                                   @Query("measurementid") long measureId);

        @GET("device")
        Observable<CommonResponse<List<Device>>> dev_tree_station(@Query("act") String act, @Query("station") long stationId);

        @GET("device")
        Observable<CommonResponse<List<Container>>> mcu_tree_station(@Query("act") String act, @Query("station") long stationId);

        @GET("device")
        Observable<CommonResponse<List<DeviceProperty>>> dev_properties(@Query("act") String act, @Query("id") long devId);

        @GET("device")
        Observable<CommonResponse<List<DasfInfo>>> dasf_list_device(@Query("act") String act,
                                                                    @Query("dev_type") int intDevType,
                                                                    @Query("dev_id") long devId);

        @GET("device")
        Observable<CommonResponse<List<DasiInfo>>> dasi_list_device(@Query("act") String act,
                                                                    @Query("dev_type") int intDevType,
                                                                    @Query("dev_id") long devId);

        @GET("device")
        Observable<CommonResponse<List<DasAccInfo>>> dasacc_list_device(@Query("act") String act,
                                                                        @Query("dev_type") int intDevType,
                                                                        @Query("dev_id") long devId);

        @GET("device")
        Observable<CommonResponse<List<DasfInfo>>> dasf_list_mcu(@Query("act") String act,
                                                                 @Query("mcu_info_id") long mcuInfoId);

        @GET("device")
        Observable<CommonResponse<List<DasiInfo>>> dasi_list_mcu(@Query("act") String act,
                                                                 @Query("mcu_info_id") long mcuInfoId);

        @GET("device")
        Observable<CommonResponse<List<DasAccInfo>>> dasacc_list_mcu(@Query("act") String act,
                                                                     @Query("mcu_info_id") long mcuInfoId);

        @GET("device")
        Observable<CommonResponse<List<DevHisLogStatsItem>>> dev_log_stats(@Query("act") String act,
                                                                           @Query("dev_id") long devId);

        /**
         * This overload and the next share the act and "dev_id" key. Java picks between them by
         * argument count, and only this one adds "type".
         */
        @GET("device")
        Observable<CommonResponse<List<DevHisLog>>> dev_logs(@Query("act") String act,
                                                             @Query("dev_id") long devId,
                                                             @Query("type") int year);

        @GET("device")
        Observable<CommonResponse<List<DevHisLog>>> dev_logs(@Query("act") String act,
                                                             @Query("dev_id") long devId);

        /**
         * The act value is supplied by the caller, so the Java method name has no effect on the
         * request.
         */
        @GET("device")
        Observable<CommonResponse<List<DevMaintLog>>> dev_miant_logs(@Query("act") String act, @Query("dev_type") int devType, @Query("dev_id") long devId);

        /**
         * The only POST on the "device" path. The body is the serialized log and the act stays in
         * the query string.
         */
        @POST("device")
        Observable<CommonResponse<Boolean>> add_dev_maint_log(@Query("act") String act, @Body DevMaintLog devMaintLog);

        @GET("device")
        Observable<CommonResponse<DasaccFullName>> das_full_name_line_linechart(@Query("act") String act, @Query("dasf_info_id") long dasf_info_id);

        /**
         * Unlike the previous method, this one uses the "id" key for the same kind of argument.
         */
        @GET("device")
        Observable<CommonResponse<DasaccFullName>> das_full_name_line_barchart(@Query("act") String act, @Query("id") long dasf_info_id);

        @GET("device")
        Observable<CommonResponse<DasfInfo>> unit_name_by_dasf_info_id(@Query("act") String act, @Query("dasf_info_id") long dasf_info_id);

        @GET("device")
        Observable<CommonResponse<List<Circuit>>> dev_station(@Query("act") String act, @Query("station") long station);

        @GET("device")
        Observable<CommonResponse<List<DefectDevice>>> dev_info_by_circuit(@Query("act") String act, @Query("circuit") long circuit);

        /**
         * The type is declared long here, unlike the int "type" keys on the other methods.
         */
        @GET("device")
        Observable<CommonResponse<DeviceDetail>> dev_detail_info(@Query("act") String act, @Query("id") long id, @Query("type") long type);

        //根据设备类型查询设备列表
        @GET("device")
        Observable<CommonResponse<List<DefectCommBean>>> getDevListByList(@Query("act") String act, @Query("type") int type, @Query("station") long station);

        /**
         * 根据电站ID和所属回路查询回路
         */
        @GET("device")
        Observable<CommonResponse<List<DasfInfo>>> circuit_list(@Query("act") String act, @Query("station") long stationId, @Query("type") int objtype);

        /**
         * 根据电站ID查询配电箱所有列表
         */
        @GET("device")
        Observable<CommonResponse<List<Breaker>>> inlineBreaker(@Query("act") String act, @Query("station") long stationId);

        /**
         * 查询具体某个对象信息
         */
        @GET("dataset")
        Observable<CommonResponse<com.google.gson.JsonObject>> readObject(@Query("act")String act, @Query("objtype") int objtype, @Query("objid") int objid);

        /**
         * 查询有子节点的对象信息
         *
         * @param act 自定义动作
         * @param fields 自定义字段
         * @param where 条件
         * @param objtype 对象类型
         * @param tableInfo 自定义数据
         */
        @GET("dataset")
        Observable<CommonResponse<com.google.gson.JsonArray>> readRecorder(@Query("act") String act, @Query("fields") String fields, @Query("where") String where, @Query("objtype") int objtype, @Query("tableInfo") String tableInfo);

        /**
         * The v2 endpoints use their own paths and carry no act parameter.
         */
        @GET("v2/device/tree")
        Observable<CommonResponse<List<Device>>> getCircuitTreeList(@Query("id") long stationId);

        /**
         * This and the next method share the name mcus. Java tells them apart by parameter types:
         * (int, String, String) selects this GET, and (long, McuInfo) selects the PUT.
         */
        @GET("v2/device/mcu/station")
        Observable<CommonResponse<List<McuInfo>>> mcus(@Query("station") int station_id, @Query("mcutypes") String mcutypes, @Query("fields") String fields);

        /**
         * The {id} segment is filled from mcuId, and the McuInfo body is serialized by the
         * configured converter.
         */
        @PUT("v2/device/mcu/{id}")
        Observable<CommonResponse> mcus(@Path("id") long mcuId, @Body McuInfo mcuInfo);

        /**
         * The notification query takes six parameters. The object types and stations are passed as
         * preformatted strings.
         */
        @GET("v2/device/notification")
        Observable<CommonResponse<List<ExpireDevice>>> expireDeviceNotification(@Query("company") long company,
                                                            @Query("user") long user,
                                                            @Query("apptype") int apptype,
                                                            @Query("objtypes") String objtypes,
                                                            @Query("stations") String stations,
                                                            @Query("includeSub") int includeSub);
    }

}
