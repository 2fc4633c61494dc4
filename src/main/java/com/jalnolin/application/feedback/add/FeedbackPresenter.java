/*
 * Backs the feedback form with three separate flows. start looks up the current company and
 * whether the user may manage it, stores the answer in mShowRecord and asks the view to rebuild
 * its menu, which then reads showRecord. handleCropResult uploads a cropped photo through
 * QiniuService and passes the returned key to the view. createFeedback builds a FeedBack from the
 * user id, the current company, the text and the image keys. It then reports either the
 * repository's answer or a fixed error message to the view.
 */
package com.jalnolin.application.feedback.add;

import android.content.Intent;
import android.net.Uri;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.feedback.FeedbackRepository;
import com.jalnolin.common.model.FeedBack;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends the user's feedback (text and photo keys) for the current company. The feedback records
 * are shown to those who may manage the company.
 */
public class FeedbackPresenter extends MvpBasePresenter<FeedbackView> {
    /**
     * Passed to each SimpleSubscriber; start and createFeedback share it.
     */
    private final Logger mLogger = Logger.getLogger(getClass());
    private final long mUserId;
    private final QiniuService mQiniuService;
    private final FeedbackRepository mFeedbackRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;
    /**
     * Stays false until start's permission check answers, so showRecord reports false before then.
     */
    private boolean mShowRecord;

    @Inject
    public FeedbackPresenter(@UserId long userId, QiniuService qiniuService,
                             FeedbackRepository feedbackRepository,
                             UserCompanyManager userCompanyManager,
                             PermissionsController permissionsController) {
        mUserId = userId;
        mQiniuService = qiniuService;
        mFeedbackRepository = feedbackRepository;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
    }

    /**
     * If the lookup fails, only SimpleSubscriber's own onError runs and mShowRecord stays false.
     */
    public void start() {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canManageCompany(company);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean canManage) {
                        mShowRecord = canManage;
                        // The view rebuilds its menu now that the permission answer is known.
                        if (isViewAttached()) getView().updataMenu();
                    }
                });
    }

    public boolean showRecord() {
        return mShowRecord;
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * Returns early when the crop produced no file or the view is gone; otherwise the upload runs
     * with the view's fragment manager.
     */
    public void handleCropResult(Intent data) throws IOException {
        Uri croppedFileUri = UCrop.getOutput(data);
        if (croppedFileUri == null || !isViewAttached()) return;
        mQiniuService.upload(new File(croppedFileUri.getPath()), getView().getFragmanger(), new QiniuService.CompleteHandler() {
            @Override
            public void onComplete(File file, String key) {
                // The key reaches the view only if it is still attached when the upload completes.
                if (isViewAttached()) getView().addImageKey(key);
            }
        });
    }

    /**
     * imageKeys is stored unchanged in imgurl as one string.
     */
    public void createFeedback(final String describe, final String imageKeys) {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        // The record is built inside the chain, so it carries the company id that
                        // is current when the feedback is sent.
                        FeedBack feedBack = new FeedBack();
                        feedBack.user = mUserId;
                        feedBack.company = company;
                        feedBack.content = describe;
                        feedBack.imgurl = imageKeys;
                        return mFeedbackRepository.createFeedback(feedBack);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean succ) {
                        // succ is the repository's answer and is passed on unchanged, including
                        // false.
                        if (isViewAttached()) getView().createSucc(succ);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure in either the company lookup or the request shows the same
                        // fixed message.
                        if (isViewAttached()) getView().showSnackbar(R.string.toast_feedback_error);
                    }
                });
    }
}
