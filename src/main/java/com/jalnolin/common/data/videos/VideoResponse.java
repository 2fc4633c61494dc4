/*
 * Wraps a Retrofit-built HTTP client for station video and camera endpoints and exposes each call
 * as an RxJava Observable that unwraps the server's CommonResponse envelope. The constructor has
 * the injected Retrofit implement the nested VideoServer interface once. Every public method then
 * issues one GET through it and maps the envelope to its data, its msg, its success flag or the
 * envelope itself. Older operations share the "video" path and pick the server action through an
 * "act" query value, while newer ones use "v2/..." paths. The two nested enums turn camera control
 * choices into the action and command query values.
 */
package com.jalnolin.common.data.videos;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.HkCameraInfo;
import com.jalnolin.common.model.HkPlayBackRecord;
import com.jalnolin.common.model.VideoCamera;
import com.jalnolin.common.model.VideoChannel;
import com.jalnolin.common.model.VideoInfo;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * The returned Observables do nothing until subscribed, since Retrofit's RxJava adapter starts the
 * request on subscription; each subscription sends its own request.
 */
@PerApp
public class VideoResponse {

    /**
     * Proxy generated by Retrofit from VideoServer; relative paths such as "video" or
     * "v2/hik/cam/preview" resolve against the base URL configured on the injected Retrofit.
     */
    private final VideoServer mVideoServer;

    private final Logger mLogger;


    @Inject
    public VideoResponse(Retrofit retrofit, Logger log) {
        // Retrofit implements VideoServer at runtime, turning each annotated interface method into
        // one GET request.
        this.mVideoServer = retrofit.create(VideoServer.class);
        this.mLogger = log;
    }


    public Observable<List<VideoInfo>> getVideoListByStation(long stationId) {
        // Sends act=get_video_list_by_station and station=stationId, e.g. station 12 gives
        // video?act=get_video_list_by_station&station=12.
        return mVideoServer.getVideoListByStation("get_video_list_by_station", stationId)
                .map(new Func1<CommonResponse<List<VideoInfo>>, List<VideoInfo>>() {
                    @Override
                    public List<VideoInfo> call(CommonResponse<List<VideoInfo>> listCommonResponse) {
                        // No success check happens here; the envelope's data field is emitted as
                        // it stands.
                        return listCommonResponse.data;
                    }
                });
    }

    public Observable<String> getSafeToke(int type) {
        // Query is act=get_safe_token plus the given type; the emitted String is the envelope's
        // data.
        return mVideoServer.getSafeToke("get_safe_token", type)
                .map(new Func1<CommonResponse<String>, String>() {
                    @Override
                    public String call(CommonResponse<String> stringCommonResponse) {
                        return stringCommonResponse.data;
                    }
                });
    }

    public Observable<List<VideoCamera>> getCameraInfo(String did, int videoType) {
        // did goes out as deviceSerial and videoType as type.
        return mVideoServer.get_camera_info_list("get_camera_info_list", did, videoType)
                .map(new Func1<CommonResponse<List<VideoCamera>>, List<VideoCamera>>() {
                    @Override
                    public List<VideoCamera> call(CommonResponse<List<VideoCamera>> ezCameraInfoCommonResponse) {
                        return ezCameraInfoCommonResponse.data;
                    }
                });
    }


    public Observable<String> addDeviceByStation(long sID, String did, String code, int videoType, String videoName){

        // Passes register=0; addDeviceToStation below is identical except that it passes
        // register=1.
        return mVideoServer.add_device_by_station("add_device_by_station", sID, did, code, videoType, videoName, 0)
                .map(new Func1<CommonResponse<Object>, String>() {
                    @Override
                    public String call(CommonResponse<Object> addVideoCommonResponse) {
                        // The result is a text, not data: a null msg gives "success", a msg of
                        // "exists" gives "exists"; the envelope's success flag is not consulted.
                        return addVideoCommonResponse.msg == null? "success" : addVideoCommonResponse.msg;
                    }
                });
    }

    public Observable<String> addDeviceToStation(long sID, String did, String code, int videoType, String videoName){

        // register=1 is the only difference from addDeviceByStation.
        return mVideoServer.add_device_by_station("add_device_by_station", sID, did, code, videoType, videoName, 1)
                .map(new Func1<CommonResponse<Object>, String>() {
                    @Override
                    public String call(CommonResponse<Object> addVideoCommonResponse) {
                        return addVideoCommonResponse.msg == null? "success" : addVideoCommonResponse.msg;
                    }
                });
    }

    public Observable<VideoInfo> addVideoToStation(long videoId, long stationId, int videoType, String deviceDesc){
        // Targets v2/video/add, which takes no act value and names its parameters videoId,
        // stationId, videoType and videoDesc.
        return mVideoServer.addVideoToStation(videoId, stationId, videoType, deviceDesc)
                .map(new Func1<CommonResponse<VideoInfo>, VideoInfo>() {
                    @Override
                    public VideoInfo call(CommonResponse<VideoInfo> response) {
                        return response.data;
                    }
                });
    }

    public Observable<CommonResponse> offDevice(int videoType, String deviceSerial, String code){
        // Sends act=off_device with type, deviceSerial and code.
        return mVideoServer.offVideoToStation("off_device",videoType, deviceSerial, code)
                .map(new Func1<CommonResponse, CommonResponse>() {
                    @Override
                    public CommonResponse call(CommonResponse commonResponse) {
                        // Identity mapping: the raw envelope passes through unchanged, so the
                        // caller reads success and msg itself.
                        return commonResponse;
                    }
                });
    }

    public Observable<CommonResponse> deleteVideo(String videoId){

        // No map step here; the server's envelope is emitted directly, and videoId is sent as the
        // ids query value.
        return mVideoServer.deleteVideo("delete_video", videoId);

    }

    public Observable<CommonResponse> updateVideoName(long sID, String name, String did, int type){
        // Argument order differs from the method's own: sID goes to station, did to deviceSerial,
        // name to deviceName and type to type.
        return mVideoServer.updateVideoName("update_video_name", sID, did, name, type)
                .map(new Func1<CommonResponse, CommonResponse>() {
                    @Override
                    public CommonResponse call(CommonResponse commonResponse) {
                        return commonResponse;
                    }
                });
    }

    public Observable<CommonResponse> updateChannelName(String name, String did, int type, int channelNo){
        // did goes to deviceSerial, name to channelName and channelNo to channelNo; unlike
        // updateVideoName there is no station argument.
        return mVideoServer.updateVideoChannelName("update_video_channel_name", did, name, type, channelNo)
                .map(new Func1<CommonResponse, CommonResponse>() {
                    @Override
                    public CommonResponse call(CommonResponse commonResponse) {
                        return commonResponse;
                    }
                });
    }

    //region---------------------------------------------------------------------旧海康账号部分---------------------------------------------------------------------/

    public Observable<List<VideoChannel>> getVideoChannels(long stationId) {

        // Calls v2/video/query with stationId and emits the channel list held in data.
        return mVideoServer.query(stationId)
                .map(new Func1<CommonResponse<List<VideoChannel>>, List<VideoChannel>>() {
                    @Override
                    public List<VideoChannel> call(CommonResponse<List<VideoChannel>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });

    }


    //endregion

    //region-------------------------------------------------------------------海康账号id----------------------------------------------------------------------
    public Observable<List<HkCameraInfo>> getHkCamerasByStation(long stationId) {
        // Calls v2/hik/cam/list_by_station and emits the camera list held in data.
        return mVideoServer.getHkCamerasByStation(stationId)
                .map(new Func1<CommonResponse<List<HkCameraInfo>>, List<HkCameraInfo>>() {
                    @Override
                    public List<HkCameraInfo> call(CommonResponse<List<HkCameraInfo>> hkCameraInfoCommonResponse) {
                        return hkCameraInfoCommonResponse.data;
                    }
                });
    }

    public Observable<String> getHkCameraUrl(int streamType, String cameraIndexCode){
        // The protocol is fixed to "rtsp"; the emitted String is the envelope's data.
        return mVideoServer.getHkCameraUrl(streamType, cameraIndexCode, "rtsp")
                .map(new Func1<CommonResponse<String>, String>() {
                    @Override
                    public String call(CommonResponse<String> stringCommonResponse) {
                        return stringCommonResponse.data;
                    }
                });
    }

    public Observable<Boolean> control(String cameraIndexCode, HKAction action, HKCommond command, int speed, int presetIndex){
        // Enums are sent by value: action as an int and command as its string, e.g. START with
        // ZOOM_IN, speed 4 and presetIndex 0 yields
        // action=0&command=ZOOM_IN&speed=4&presetIndex=0.
        return mVideoServer.control(cameraIndexCode, action.getValue(), command.getValue(), speed, presetIndex)
                .map(new Func1<CommonResponse<String>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<String> stringCommonResponse) {
                        // Emits the success flag rather than data, so callers learn only whether
                        // the server accepted the command.
                        return stringCommonResponse.success;
                    }
                });
    }

    public Observable<HkPlayBackRecord> hkPlayBackList(String cameraIndexCode, int startTime, int endTime, int streamType){
        // Converts seconds to milliseconds; the long literal 1000l makes each product a long, so
        // 1,600,000,000 s becomes 1,600,000,000,000 ms instead of overflowing int.
        return mVideoServer.playbackList(streamType, cameraIndexCode, "rtsp", startTime*1000l, endTime*1000l)
                .map(new Func1<CommonResponse<CommonResponse<HkPlayBackRecord>>, HkPlayBackRecord>() {
                    @Override
                    public HkPlayBackRecord call(CommonResponse<CommonResponse<HkPlayBackRecord>> commonResponseCommonResponse) {
                        // The reply nests one envelope inside another and both data fields are
                        // read; a null outer data throws a NullPointerException, which RxJava's
                        // map delivers as onError.
                        return commonResponseCommonResponse.data.data;
                    }
                });
    }

    interface VideoServer {
        // 获取站点视频列表
        @GET("video")
        Observable<CommonResponse<List<VideoInfo>>> getVideoListByStation(
                @Query("act") String act,
                @Query("station") long stationId);

        @GET("video")
        Observable<CommonResponse<String>> getSafeToke(
                @Query("act") String act,
                @Query("type")int type);

        @GET("video")
        Observable<CommonResponse<List<VideoCamera>>> get_camera_info_list(
                @Query("act") String act,
                @Query("deviceSerial") String deviceSerial,
                @Query("type") int vdoType);

        /**
         * register carries the 0 or 1 chosen by the two add-device wrappers.
         */
        @GET("video")
        Observable<CommonResponse<Object>> add_device_by_station(
                @Query("act") String act,
                @Query("station") long station,
                @Query("deviceSerial") String deviceSerial,
                @Query("validateCode") String validateCode,
                @Query("type") int type,
                @Query("deviceName") String deviceName,
                @Query("register") int register
        );

        /**
         * Declared with the raw CommonResponse type, so no data type is bound for this reply.
         */
        @GET("video")
        Observable<CommonResponse> offVideoToStation(
                @Query("act") String act,
                @Query("type") int type,
                @Query("deviceSerial") String deviceSerial,
                @Query("code") String code);

        @GET("video")
        Observable<CommonResponse> updateVideoName(
                @Query("act") String act,
                @Query("station") long stationId,
                @Query("deviceSerial") String deviceSerial,
                @Query("deviceName") String name,
                @Query("type") int type);


        @GET("video")
        Observable<CommonResponse> updateVideoChannelName(
                @Query("act") String act,
                @Query("deviceSerial") String deviceSerial,
                @Query("channelName") String name,
                @Query("type") int type,
                @Query("channelNo") int channelNo);

        @GET("video")
        Observable<CommonResponse> deleteVideo(
                @Query("act") String act,
                @Query("ids") String ids);

        @GET("v2/video/add")
        Observable<CommonResponse<VideoInfo>> addVideoToStation(
                @Query("videoId") long videoId,
                @Query("stationId") long stationId,
                @Query("videoType") int type,
                @Query("videoDesc") String desc);

        //region--------------------------------------------------------海康账号-------------------------------------------------------------------

        @GET("v2/video/query")
        Observable<CommonResponse<List<VideoChannel>>> query(@Query("stationId") long stationId);

        //endregion

        //region-----------------------------------------------------海康账号------------------------------------------------------------------
        /**
         * 查询监控列表
         */
        @GET("v2/hik/cam/list_by_station")
        Observable<CommonResponse<List<HkCameraInfo>>> getHkCamerasByStation(@Query("stationId") long stationId);


        /**
         * The preview address comes back as a plain String in the envelope's data.
         */
        @GET("v2/hik/cam/preview")
        Observable<CommonResponse<String>> getHkCameraUrl(@Query("streamType") int streamType, @Query("cameraIndexCode") String cameraIndexCode
                                                          , @Query("protocol") String protocol);

        /**
         * 镜头控制
         */
        @GET("v2/hik/cam/control")
        Observable<CommonResponse<String>> control(@Query("cameraIndexCode")String cameraIndexCode,
                                                   @Query("action")int action, @Query("command")String command,
                                                   @Query("speed")int speed, @Query("presetIndex")int presetIndex);

        /**
         * 查询回放录像
         */
        @GET("v2/hik/cam/playback")
        Observable<CommonResponse<CommonResponse<HkPlayBackRecord>>> playbackList(@Query("streamType")int streamType, @Query("cameraIndexCode")String cameraIndexCode,
                                         @Query("protocol")String protocol, @Query("beginTime")long beginTime, @Query("endTime")long endTime);
        //endregion
    }

    /**
     * Its values are sent as the int action query of control: START as 0, STOP as 1.
     */
    public enum HKAction {
        START(0),
        STOP(1);

        /**
         * The default 0 is always overwritten by the constructor.
         */
        private int value = 0;

        HKAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Each constant's value is the same text as its name and is sent as the command query of
     * control.
     */
    public enum HKCommond {
        LEFT("LEFT"), // 云台左摇
        RIGHT("RIGHT"), // 云台右摇
        UP("UP"), // 云台上移
        DOWN("DOWN"), // 云台下移
        LEFT_UP("LEFT_UP"), // 云台左上
        LEFT_DOWN("LEFT_DOWN"), // 云台左下
        RIGHT_UP("RIGHT_UP"), // 云台右上
        RIGHT_DOWN("RIGHT_DOWN"), // 云台右下
        ZOOM_IN("ZOOM_IN"), // 焦距变大
        ZOOM_OUT("ZOOM_OUT"), // 焦距变小
        FOCUS_NEAR("FOCUS_NEAR"), // 焦点前移
        FOCUS_FAR("FOCUS_FAR"), // 焦点后移
        IRIS_ENLARGE("IRIS_ENLARGE"), // 光圈扩大
        IRIS_REDUCE("IRIS_REDUCE");// 光圈缩小

        /**
         * The default "" is always replaced by the constructor.
         */
        private String value = "";

        HKCommond(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
