/*
 * Stateless feedback source with an injectable no-argument constructor; both contract methods
 * return null instead of an Observable.
 */
package com.jalnolin.common.data.feedback.local;

import com.jalnolin.common.data.feedback.FeedbackDataSource;
import com.jalnolin.common.model.FeedBack;
import com.jalnolin.common.model.FeedBackExtend;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FeedbackLocalDataSource implements FeedbackDataSource {

    @Inject
    public FeedbackLocalDataSource() {
    }

    @Override
    public Observable<Boolean> createFeedback(FeedBack feedBack) {
        return null;
    }

    @Override
    public Observable<List<FeedBackExtend>> feedbackList(long myCompanyId, int page, int pagesize) {
        return null;
    }
}
