/*
 * Talks to the feedback endpoint over HTTP through a Retrofit-built FeedbackService proxy. Both
 * operations POST to the same feedback path and are told apart by the act query parameter. Each
 * server reply arrives in a CommonResponse envelope that map unwraps, to its success flag for
 * creation and to its data list for listing.
 */
package com.jalnolin.common.data.feedback.remote;

import com.jalnolin.common.data.feedback.FeedbackDataSource;
import com.jalnolin.common.model.FeedBack;
import com.jalnolin.common.model.FeedBackExtend;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class FeedbackRemoteDataSource implements FeedbackDataSource {

    private final FeedbackService mFeedbackService;
    private final Logger mLogger;

    @Inject
    public FeedbackRemoteDataSource(Retrofit retrofit, Logger logger) {
        // Retrofit builds the proxy once here; the Retrofit instance's base URL and converters
        // decide the full URL and how bodies are serialized.
        this.mFeedbackService = retrofit.create(FeedbackService.class);
        mLogger = logger;
    }

    @Override
    public Observable<Boolean> createFeedback(FeedBack feedBack) {

        // Sends act=feedback with the FeedBack serialized as the request body by Retrofit's
        // converter; the emitted value is the envelope's success field, while HTTP or conversion
        // failures arrive as onError.
        return mFeedbackService.add_feedback("feedback", feedBack)
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse commonResponse) {
                        return commonResponse.success;
                    }
                });
    }

    @Override
    public Observable<List<FeedBackExtend>> feedbackList(long myCompanyId, int page, int pagesize) {
        // Sends act=feedback_list with company, idx=page and retsize=pagesize as query parameters,
        // e.g. (7, 2, 20) becomes feedback?act=feedback_list&company=7&idx=2&retsize=20.
        return mFeedbackService.feedback_list("feedback_list", myCompanyId, page, pagesize)
                .map(new Func1<CommonResponse<List<FeedBackExtend>>, List<FeedBackExtend>>() {
                    @Override
                    public List<FeedBackExtend> call(CommonResponse<List<FeedBackExtend>> data) {
                        return data.data;
                    }
                });
    }

    /**
     * Both methods share one path and rely on act to select the server action; add_feedback
     * returns a raw CommonResponse, so only its success field is read.
     */
    interface FeedbackService {
        @POST("feedback")
        Observable<CommonResponse> add_feedback(@Query("act") String signin, @Body FeedBack feedBack);
        @POST("feedback")
        Observable<CommonResponse<List<FeedBackExtend>>> feedback_list(@Query("act") String signin, @Query("company") long company, @Query("idx") int idx, @Query("retsize") int retsize);
    }
}
