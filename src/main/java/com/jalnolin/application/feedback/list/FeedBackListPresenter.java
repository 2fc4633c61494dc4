/*
 * Loads the current company's feedback records into a list that the fragment's adapter shares.
 * loadFirst shows loading, resets IDX and replaces the list contents, while loadMore appends to
 * them. Each request first resolves the company id, then asks the repository for records using
 * arguments 0 and 100. Results arrive on the main thread and are dropped if the view has detached.
 * A batch smaller than 100 marks the end of data. An empty first load is reported to the view as
 * an error.
 */
package com.jalnolin.application.feedback.list;

import com.jalnolin.common.data.feedback.FeedbackRepository;
import com.jalnolin.common.model.FeedBackExtend;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedBackListPresenter extends MvpBasePresenter<FeedBackListView>
        implements MvpPresenter<FeedBackListView> {
    /**
     * Reset to 0 by loadFirst and raised by 100 after each non-empty batch. For example, two
     * delivered batches leave it at 200.
     */
    public int IDX = 0;

    private final Logger mLogger = Logger.getLogger(FeedBackListPresenter.class);

    private final FeedbackRepository mFeedbackRepository;
    private final UserCompanyManager userCompanyManager;

    /**
     * Shared with the fragment through getList, so it is changed in place and never reassigned.
     */
    private List<FeedBackExtend> list = new ArrayList<>();


    @Inject
    public FeedBackListPresenter(FeedbackRepository feedbackRepository, UserCompanyManager userCompanyManager) {
        mFeedbackRepository = feedbackRepository;
        this.userCompanyManager = userCompanyManager;
    }

    public List<FeedBackExtend> getList() {
        return list;
    }

    public void loadFirst() {
        if (getView() != null) {
            if (isViewAttached()) {
                getView().showLoading(false);
                IDX = 0;
                loadData(false);
            }
        }
    }

    /**
     * Unlike loadFirst, this does not check the view or show loading; the view check happens only
     * when results arrive.
     */
    public void loadMore() {
        loadData(true);
    }

    /**
     * loadMore decides whether the list is cleared first and how an empty batch is reported.
     */
    private void loadData(final boolean loadMore) {
        userCompanyManager.currentCompanyId().flatMap(new Func1<Long, Observable<List<FeedBackExtend>>>() {
            @Override
            public Observable<List<FeedBackExtend>> call(Long company) {
                // The same fixed arguments are sent on every call, whether it is a first load or a
                // load-more.
                return mFeedbackRepository.feedbackList(company, 0, 100);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<FeedBackExtend>>(mLogger) {
            @Override
            public void onNext(List<FeedBackExtend> feedBacks) {
                if (getView() != null) {
                    if (isViewAttached()) {
                        if (feedBacks != null && !feedBacks.isEmpty()) {
                            // For example, a first load of 100 records followed by a load-more of
                            // 40 leaves 140 in the list and calls noMoreData once.
                            if (!loadMore) {
                                list.clear();
                            }
                            list.addAll(feedBacks);
                            getView().setData(list);
                            getView().showContent();
                            IDX += 100;
                            // A full batch of 100 leaves load-more open, even if no records
                            // remain.
                            if (feedBacks.size() < 100) {
                                getView().noMoreData();
                            }
                        } else {
                            if (loadMore) {
                                getView().noMoreData();
                            } else {
                                getView().showError(new Exception("无数据"), false);
                            }
                        }

                    }
                }
            }
        });
    }
}
