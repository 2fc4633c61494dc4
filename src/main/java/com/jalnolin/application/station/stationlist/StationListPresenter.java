/*
 * Fetches the user's stations off the main thread and posts them to the view on the main thread,
 * showing the refresh spinner for the fetch. A pull-to-refresh marks the repository for refresh
 * and then runs the same fetch. The presenter registers itself with the view as soon as it is
 * built.
 */
package com.jalnolin.application.station.stationlist;

import android.content.Context;
import android.widget.ImageView;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the stations of the user, a pull reloading them from the server.
 */
public class StationListPresenter implements StationListContract.Presenter {

    private final Logger mLogger = Logger.getLogger(getClass());
    private final StationListContract.View mView;
    private final StationsRepository mStationsRepository;
    private final QiniuService mQiniuService;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    private final long mUserId;

    @Inject
    StationListPresenter(StationListContract.View view, StationsRepository stationsRepository, QiniuService qiniuService,
                         PermissionsController permissionsController, UserCompanyManager userCompanyManager,
                         @UserId long userId) {
        mView = view;
        mStationsRepository = stationsRepository;
        mQiniuService = qiniuService;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mUserId = userId;
        // The view gets its presenter during construction, so injection alone wires both sides.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The spinner is turned off on both paths, after the list is set or after the error toast.
        mView.setRefreshing(true);
        mStationsRepository.getStationListOfUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first; then the spinner stops and
                        // the message is shown.
                        super.onError(e);
                        mView.setRefreshing(false);
                        mView.toast(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<Station> stations) {
                        mView.setStations(stations);
                        mView.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Order matters: the repository is told to refresh before start asks it for the list
        // again.
        mStationsRepository.refreshStations();
        start();
    }

    @Override
    public void loadImageInto(Context context, String imageKey, ImageView imageView) {
        // The context argument is not used; the image is fetched by its key through the Qiniu
        // service.
        mQiniuService.loadImage(imageKey, imageView);
    }
}
