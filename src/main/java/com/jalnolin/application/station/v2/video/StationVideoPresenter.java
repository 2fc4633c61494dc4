/*
 * Loads a station's video account and turns it into a logged-in session for the view, checking
 * Mosby attachment before each view call. loadVideoInfo clears the shared DataForSqcto login,
 * shows loading and refreshes the add-video menu permission. It then fetches VideoInfo on a new
 * thread; a record with both name and password goes to VideoTask, which posts them as a form to a
 * ClientSignin endpoint off the main thread. A "200" result stores the LoginInfo in the
 * DataForSqcto singleton and hands it to the view, and any other outcome shows an error.
 * addVideoToStation saves a device link and reloads on success.
 */
package com.jalnolin.application.station.v2.video;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.zalrifen.vedio.DataForSqcto;
import cn.com.zalrifen.vedio.LoginInfo;
import cn.com.zalrifen.vedio.utils.CommonFunc;
import cn.com.zalrifen.vedio.utils.Response;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.model.VideoInfo;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.net.URLEncoder;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StationVideoPresenter extends MvpBasePresenter<StationVideoView> implements MvpPresenter<StationVideoView> {

    /**
     * Shared by the subscribers and by VideoTask to log failures.
     */
    Logger mLogger = Logger.getLogger(getClass());
    private final long mStationId;
    private final StationsRepository mStationsRepository;
    private final VideoResponse mVideoResponse;
    private final Application mApplication;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;


    @Inject
    public StationVideoPresenter(@StationId long stationId, StationsRepository stationsRepository
            , VideoResponse videoResponse, UserCompanyManager userCompanyManager
            , PermissionsController permissionsController, Application application) {

        mStationId = stationId;
        mStationsRepository = stationsRepository;
        mVideoResponse = videoResponse;
        mApplication = application;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
    }

    public void loadVideoInfo() {
        //每次进来数据置位null
        DataForSqcto.getInstance().setmLoginInfo(null);
        // The login has already been cleared before this check, so even a call with no attached
        // view drops the old session.
        if (getView() == null || !isViewAttached()) return;
        getView().showLoading(false);
        // Runs independently of the fetch below; its result only affects the options menu.
        getAddVideoPermission();
        // Work runs on a new thread and results arrive on the main thread, so the callbacks can
        // touch the view.
        mStationsRepository.videoInfo(mStationId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<VideoInfo>(mLogger) {
                    @Override
                    public void onError(Throwable e) {

                        // Each callback re-checks attachment because the view may detach while the
                        // request is in flight.
                        if (!isViewAttached()) return;
                        getView().showError(new Exception("\u6570\u636e\u83b7\u53d6\u5931\u8d25"), false);
                    }

                    @Override
                    public void onNext(VideoInfo videoInfo) {

                        if (!isViewAttached()) return;
                        // The checks run in order: null record, empty name, empty password. Each
                        // shows its own error, and only a record with both values reaches the
                        // login.
                        if (videoInfo == null) {
                            getView().showError(new Exception("\u6682\u65f6\u6ca1\u6709\u76d1\u63a7\u89c6\u9891\u4fe1\u606f"), false);
                        } else {
                            if (TextUtils.isEmpty(videoInfo.video_name)) {
                                getView().showError(new Exception("\u672a\u8bbe\u7f6e\u89c6\u9891\u767b\u9646\u8d26\u53f7\u6216\u8005\u672c\u7ad9\u672a\u5b89\u88c5\u89c6\u9891"), false);
                            } else {
                                if (TextUtils.isEmpty(videoInfo.video_passwd)) {
                                    getView().showError(new Exception("\u672a\u8bbe\u7f6e\u89c6\u9891\u767b\u9646\u5bc6\u7801"), false);
                                } else {
                                    // The name goes in params[0] and the password in params[1],
                                    // the order doInBackground reads them.
                                    new VideoTask().execute(new String[]{videoInfo.video_name, videoInfo.video_passwd});
                                }
                            }
                        }

                    }
                });

    }

    /**
     * Looks up the current company id, asks the permissions controller whether that company may
     * add video, and passes the answer to the view's menu.
     */
    public void getAddVideoPermission() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canAddVideo(company);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean o) {
                        if (!isViewAttached()) return;
                        // A null answer is treated as false, hiding the add option.
                        getView().invalidateOptionMenu(o == null ? false : o);
                    }
                });
    }

    public void addVideoToStation(String tvDeviceid, boolean checked, String desc) {
        // Long.parseLong throws NumberFormatException for non-numeric tvDeviceid before any
        // request is made. checked is sent as 1 and unchecked as 2.
        mVideoResponse.addVideoToStation(Long.parseLong(tvDeviceid), mStationId, checked ? 1 : 2, desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<VideoInfo>(mLogger) {
                    // There is no attachment check here: the toasts use the Application context,
                    // and loadVideoInfo returns early by itself when no view is attached.
                    @Override
                    public void onNext(VideoInfo videoInfo) {

                        if (videoInfo != null) {
                            Toast.makeText(mApplication, R.string.save_success, Toast.LENGTH_LONG).show();
                            loadVideoInfo();
                        } else {
                            Toast.makeText(mApplication, R.string.save_fail, Toast.LENGTH_LONG).show();
                        }

                    }
                });

    }


    /**
     * doInBackground runs off the main thread and onPostExecute runs back on it, where the view
     * can be updated.
     */
    class VideoTask extends AsyncTask<String, Integer, LoginInfo> {
        @Override
        protected LoginInfo doInBackground(String... params) {
            LoginInfo loginInfo = null;
            try {
                String mHttpsHost = "http://www.tomybb.com/";
                Response res = new Response(mHttpsHost + "ClientSignin", true);
                // Both credentials are URL-encoded as UTF-8 so that & or = cannot split the form
                // body; for example a name a&b is sent as a%26b.
                res.httpRespose(String.format("MemberName=%1$s&MemberPassword=%2$s", URLEncoder.encode(params[0], "UTF-8"), URLEncoder.encode(params[1], "UTF-8")), null, null, null);
                loginInfo = CommonFunc.getLoginInfo(res);
            } catch (Exception e) {
                mLogger.error("", e);
            }
            return loginInfo;
        }

        @Override
        protected void onPostExecute(LoginInfo loginInfo) {

            super.onPostExecute(loginInfo);
            if (getView() == null || !isViewAttached()) return;
            // Only the result code "200" counts as success; a null info or any other code shows
            // the credentials error.
            if (loginInfo != null && "200".equals(loginInfo.result)) {
                DataForSqcto dataforsqcto = DataForSqcto.getInstance();
                dataforsqcto.setmLoginInfo(loginInfo);
                // 默认登陆显示第一个视频
                dataforsqcto.setIndex(0);
                // The singleton is filled before setData, so anything the view reads from
                // DataForSqcto already sees this login.
                getView().setData(loginInfo);
                getView().showContent();
            } else {
                getView().showError(new Exception("\u8d26\u53f7\u548c\u5bc6\u7801\u6709\u8bef"), false);
            }
        }
    }

}
