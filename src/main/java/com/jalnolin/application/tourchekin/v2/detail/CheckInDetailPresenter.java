/*
 * Loads one check-in record by id, the user who made it and the current company name, and pushes
 * each to the attached view as it arrives. Each load is an independent Rx chain that delivers on
 * the main thread. Every callback checks that the view is still attached before touching it. Only
 * a failure of the record load is shown on the view; errors from the other two loads get only
 * SimpleSubscriber's own handling.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 读取一条签到、签到人和公司名。
 */
public class CheckInDetailPresenter extends MvpBasePresenter<CheckInDetailView> {
    private final Logger mLogger = Logger.getLogger(CheckInDetailPresenter.class);
    private final QiniuService mQiniuService;
    private final UserCompanyManager mUserCompanyManager;
    private final SysManRepository mSysManRepository;
    private final TourCheckInRepository mTourCheckInRepository;

    @Inject
    public CheckInDetailPresenter(QiniuService qiniuService, UserCompanyManager userCompanyManager,
                                  SysManRepository sysManRepository, TourCheckInRepository tourCheckInRepository) {
        mQiniuService = qiniuService;
        mUserCompanyManager = userCompanyManager;
        mSysManRepository = sysManRepository;
        mTourCheckInRepository = tourCheckInRepository;
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * Shows loading, then queries the repository and either shows the first record found or shows
     * an error.
     */
    public void loadData(int id) {
        // With no view attached nothing is requested, since the result would have nowhere to go.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading(false);
        // checkInListByIds takes a String, so an id of 42 is passed as "42". The reply is a list
        // even for one id.
        mTourCheckInRepository.checkInListByIds(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TourCheckInDetails>>(mLogger) {
                    @Override
                    public void onNext(List<TourCheckInDetails> list) {
                        // Checked again because the view may have detached while the request was
                        // running.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null or empty list means no record matched. This is reported as a
                        // 签到不存在 error, not as empty content.
                        if (list == null || list.isEmpty()) {
                            getView().showError(new Exception("签到不存在"), false);
                        } else {
                            // Only the first element is shown; any further records are ignored.
                            getView().setData(list.get(0));
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's handling still
                        // happens before the view shows the error.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Fetches the employee record for a user id on the io scheduler. A null record or a detached
     * view leaves the view unchanged, and errors reach only the base subscriber.
     */
    public void getUserInfo(long user) {
        mSysManRepository.employInfo(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SysUser>(mLogger) {
                    @Override
                    public void onNext(SysUser sysUser) {
                        if (isViewAttached() && sysUser != null) {
                            getView().setUserInfo(sysUser);
                        }
                    }
                });
    }

    /** 签到所在公司（当前公司）的名称。 */
    public void getCompanyName(long checkInId) {
        // There is no subscribeOn here, so the company-name source runs on the subscribing thread
        // unless it switches threads itself. Only delivery moves to the main thread.
        mUserCompanyManager.currentCompanyName()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String name) {
                        if (isViewAttached()) {
                            getView().setCompanyName(name);
                        }
                    }
                });
    }
}
