/*
 * Application-scoped feedback repository that receives two FeedbackDataSource implementations,
 * told apart by the Local and Remote qualifiers. It answers both contract calls by forwarding them
 * unchanged to the remote one and returns that source's Observable as is.
 */
package com.jalnolin.common.data.feedback;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.FeedBack;
import com.jalnolin.common.model.FeedBackExtend;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@PerApp
public class FeedbackRepository implements FeedbackDataSource {
    private final FeedbackDataSource mFeedbackLocalDataSource;
    private final FeedbackDataSource mFeedbackRemoteDataSource;

    @Inject
    public FeedbackRepository(@Local FeedbackDataSource feedbackLocalDataSource,
                              @Remote FeedbackDataSource feedbackRemoteDataSource) {
        this.mFeedbackLocalDataSource = feedbackLocalDataSource;
        this.mFeedbackRemoteDataSource = feedbackRemoteDataSource;
    }

    @Override
    public Observable<Boolean> createFeedback(FeedBack feedBack) {
        // Passes the item straight through, so the result, including any error, comes entirely
        // from the remote source's stream.
        return mFeedbackRemoteDataSource.createFeedback(feedBack);
    }

    @Override
    public Observable<List<FeedBackExtend>> feedbackList(long myCompanyId, int page, int pagesize) {
        // page and pagesize are passed on as given, and no range check happens at this layer.
        return mFeedbackRemoteDataSource.feedbackList(myCompanyId, page, pagesize);
    }
}
