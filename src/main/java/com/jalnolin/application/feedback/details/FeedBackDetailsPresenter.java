/*
 * Builds the label/value rows and photo keys shown for one feedback record. loaddata shows
 * loading, fetches the submitter's teams on an IO thread, and handles the result on the main
 * thread only while the view is still attached. It then refills the row list, replaces the photo
 * keys with those split from imgurl and filtered by FeedBackDetailsFragment.filterImage, and
 * passes the record to the view. getList and getPhotoList return the same list instances that
 * loaddata changes in place, so callers that keep them see each reload.
 */
package com.jalnolin.application.feedback.details;

import android.app.Application;
import android.text.TextUtils;

import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.FeedBackExtend;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackDetailsPresenter extends MvpBasePresenter<FeedBackDetailsView>
        implements MvpPresenter<FeedBackDetailsView> {

    /**
     * Passed to every SimpleSubscriber this presenter creates.
     */
    private final Logger mLogger = Logger.getLogger(FeedBackDetailsPresenter.class);

    private final Application context;
    /**
     * Each entry pairs a display label with its value. The instance is final in practice: loaddata
     * clears and refills it rather than replacing it.
     */
    private List<TempBean> list = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private final QiniuService qiniuService;
    private final SysManRepository sysManRepository;

    @Inject
    public FeedBackDetailsPresenter(Application context, QiniuService qiniuService, SysManRepository sysManRepository) {
        this.context = context;
        this.qiniuService = qiniuService;
        this.sysManRepository = sysManRepository;
    }

    public List<TempBean> getList() {
        return list;
    }

    /**
     * Does nothing unless a view is attached. The loading state is shown before the team request
     * starts, and showContent is called only when that request delivers a non-null list.
     */
    public void loaddata(FeedBackExtend feedBack, boolean pullToRefresh) {
        if (getView() != null) {
            if (isViewAttached()) {
                getView().showLoading(false);
                sysManRepository.teamListOfUser(feedBack.company, feedBack.user)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<List<Team>>(mLogger) {
                            @Override
                            public void onNext(List<Team> teamList) {
                                // The view can detach while the request runs, so the check is
                                // repeated on delivery.
                                if (getView() != null && isViewAttached()) {
                                    // A null team list leaves the previous rows, photos and view
                                    // state as they were.
                                    if (teamList != null) {
                                        list.clear();
                                        list.add(new TempBean("反馈描述", feedBack.content == null ? " " : feedBack.content.trim()));
                                        list.add(new TempBean("反馈人    ", feedBack.username + "    " + feedBack.phone.trim()));
                                        list.add(new TempBean("运维公司", feedBack.companyname));
                                        // Names are joined with a leading comma, which
                                        // substring(1) drops. For example, teams "A" and "B" give
                                        // ",A,B", which becomes "A,B". With no teams the row is
                                        // left out, so substring never runs on an empty string.
                                        String teamName = "";
                                        if (teamList.size() > 0) {
                                            for (Team item : teamList
                                                    ) {
                                                teamName += ("," + item.name);
                                            }
                                            list.add(new TempBean("所属班组", teamName.substring(1)));
                                        }
                                        list.add(new TempBean("提交时间", feedBack.time()));

                                        // Photo keys replace the contents of imageList, keeping
                                        // the same instance.
                                        imageList.clear();
                                        imageList.addAll(FeedBackDetailsFragment.filterImage(getImageList(feedBack.imgurl)));
                                        getView().setData(feedBack);
                                        getView().showContent();
                                    }
                                }
                            }
                        });


            }
        }
    }



    /**
     * Splits a comma-separated key string into a new list. A null or empty input gives an empty
     * list. For example, "a.jpg,b.jpg" gives [a.jpg, b.jpg]. String.split drops trailing empty
     * pieces but keeps inner ones, so "a,,b," gives [a, "", b].
     */
    public ArrayList<String> getImageList(String imgurl) {
        ArrayList<String> list = new ArrayList<>();
        if (imgurl != null && !TextUtils.isEmpty(imgurl)) {
            String keys = imgurl;
            String [] photos = keys.split(",");
            for (int i = 0 ; i < photos.length ; i++){
                list.add(photos[i]);
            }
        }
        return list;
    }

    /**
     * Returns the live list that loaddata refills, not a copy.
     */
    public List<String> getPhotoList() {
        return imageList;
    }

    /**
     * Exposes the injected QiniuService instance to callers of the presenter.
     */
    public QiniuService qiniuService() {
        return qiniuService;
    }

}
