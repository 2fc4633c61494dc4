/*
 * Feedback data contract: submitting an item emits a success flag, and listing emits one page of a
 * company's extended feedback.
 */
package com.jalnolin.common.data.feedback;

import com.jalnolin.common.model.FeedBack;
import com.jalnolin.common.model.FeedBackExtend;

import java.util.List;

import rx.Observable;

public interface FeedbackDataSource {
    Observable<Boolean> createFeedback(FeedBack feedBack);
    Observable<List<FeedBackExtend>> feedbackList(long myCompanyId, int page, int pagesize);
}
