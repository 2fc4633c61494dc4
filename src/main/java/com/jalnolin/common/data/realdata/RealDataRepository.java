/*
 * Talks to the realdata endpoint for one-shot calls and for a polling subscription to changing
 * real-time values. The one-shot methods each send one request and map the wrapped response.
 * realDataObservableTimes registers a subscription on the server, keeps the returned handle, emits
 * the first list and then polls getchange with that handle every DELAY seconds, sending cancel for
 * the handle when the subscriber unsubscribes. Each subscriber is also added to subList, which
 * setCancledSubscribe drains to unsubscribe them all at once.
 */
package com.jalnolin.common.data.realdata;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

@PerApp
public class RealDataRepository {
    private final RealDataService mRealDataService;
    private final Logger mLogger;
    /**
     * Seconds to wait before each getchange poll of one subscription.
     */
    public static final int DELAY = 3;
    /**
     * Subscribers of realDataObservableTimes. Entries are added when each one subscribes and
     * removed only when setCancledSubscribe clears the list; both adding and clearing take the
     * lock of this repository.
     */
    List<Subscriber<? super List<RealData>>> subList = new ArrayList<>();

    /**
     * Every call hits the same realdata path and is told apart by the act query parameter, for
     * example act=getchange with a handle when polling.
     */
    interface RealDataService {
        @POST("realdata")
        Observable<CommonResponse> yk(@Query("act") String type, @Body YK body);


        @POST("realdata")
        Observable<CommonResponse<List<RealData>>> queryPoints(@Query("act") String type, @Body QueryPointsRequest body);

        @GET("realdata")
        Observable<CommonResponse<List<RealData>>> startAccelerateAna(
                @Query("act") String act, @Query("workspace") int workspace,
                @Query("station") long statationId, @Query("last") int last);

        @POST("realdata")
        Observable<CommonResponse<List<RealData>>> subscribe(@Query("act") String type, @Body SubscribeRealData subscribeRealData);

        @GET("realdata")
        Observable<CommonResponse<List<RealData>>> getChangeData(@Query("act") String act, @Query("handle") long handle);

        @GET("realdata")
        Observable<CommonResponse> cancelSubscribe(@Query("act") String act, @Query("handle") long handle);

        @GET("realdata")
        Observable<CommonResponse> updataNodeDB(@Query("act") String act, @Query("workspace") int workspace, @Query("station") long station);

        @GET("realdata")
        Observable<CommonResponse<Integer>> getSubtypeByStation(@Query("act") String act, @Query("station") long station);
    }

    @Inject
    public RealDataRepository(Retrofit retrofit, Logger logger) {
        this.mRealDataService = retrofit.create(RealDataService.class);
        this.mLogger = logger;
    }

    /**
     * Posts the YK body with act=yk and passes the wrapped response through unchanged, leaving any
     * success check to the caller.
     */
    public Observable<CommonResponse> yk(YK yk) {
        return mRealDataService.yk("yk", yk).map(new Func1<CommonResponse, CommonResponse>() {
            @Override
            public CommonResponse call(CommonResponse commonResponse) {
                return commonResponse;
            }
        });
    }


    /**
     * Builds the request body from type and ids, and adds fields only when an array is given.
     */
    public Observable<List<RealData>> queryPoints(int type, int workSpace, List<Long> ids, @Nullable String[] fields) {
        QueryPointsRequest request = new QueryPointsRequest();
        request.type = type;
        request.ids = ids;
        // A fields array such as {"name","value"} becomes the single string "name,value"; with
        // null the fields member is left unset.
        if (fields != null)
            request.fields = TextUtils.join(",", fields);
        return mRealDataService.queryPoints("querypoints", request)
                .map(new Func1<CommonResponse<List<RealData>>, List<RealData>>() {
                    @Override
                    public List<RealData> call(CommonResponse<List<RealData>> queryPoint) {
                        // A null response, null data or a false success flag all become an empty
                        // list, so an observer sees no difference between a failure and no points.
                        if (queryPoint != null && queryPoint.data != null && queryPoint.success) {
                            return queryPoint.data;
                        } else {
                            return new ArrayList<>();
                        }
                    }
                });
    }


    /**
     * Emits only the success flag of the response; any data it carries is dropped.
     */
    public Observable<Boolean> startAccelerateAna(int workSpace, long stationId, int last) {
        return mRealDataService.startAccelerateAna("startAccelerateAna", workSpace, stationId, last).map(new Func1<CommonResponse<List<RealData>>, Boolean>() {
            @Override
            public Boolean call(CommonResponse<List<RealData>> listCommonResponse) {
                return listCommonResponse.success;
            }
        });

    }

    /**
     * Sends the subscribe request and passes the response through unchanged; its handle field is
     * what later getchange and cancel calls use.
     */
    private Observable<CommonResponse<List<RealData>>> subscribe(int type, String table, String fields, String keyField, int workSpace, int[] ids) {
        SubscribeRealData subscribeRealData = new SubscribeRealData();
        subscribeRealData.fields = fields;
        subscribeRealData.keyfield = keyField;
        subscribeRealData.ids = ids;
        subscribeRealData.type = type;
        subscribeRealData.table = table;
        return mRealDataService.subscribe("subscribe", subscribeRealData)
                .map(new Func1<CommonResponse<List<RealData>>, CommonResponse<List<RealData>>>() {
                    @Override
                    public CommonResponse<List<RealData>> call(CommonResponse<List<RealData>> listCommonResponse) {
                        return listCommonResponse;
                    }
                });
    }

    /**
     * Asks the server to drop the subscription for the handle and emits its success flag. It is
     * called from the unsubscribe hook and when a subscribe response arrives after unsubscription.
     */
    private Observable<Boolean> cancleSubscribe(long handle) {
        return mRealDataService.cancelSubscribe("cancel", handle).map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse commonResponse) {
                return commonResponse.success;
            }
        });
    }

    /**
     * Returns the getchange response unchanged so the poll loop can check its success flag itself.
     */
    private Observable<CommonResponse<List<RealData>>> getChangeData(long handle) {
        return mRealDataService.getChangeData("getchange", handle)
                .map(new Func1<CommonResponse<List<RealData>>, CommonResponse<List<RealData>>>() {
                    @Override
                    public CommonResponse<List<RealData>> call(CommonResponse<List<RealData>> listCommonResponse) {
                        return listCommonResponse;
                    }
                });
    }

    /**
     * Continuous variant: polling goes on until the subscriber unsubscribes or a poll fails, and
     * workspace 0 is passed on.
     */
    public Observable<List<RealData>> realDataObservable(int type, String table, String fields, String keyField, int workSpace, int[] ids) {
        return realDataObservableTimes(false, type, table, fields, keyField, 0, ids);
    }

    /**
     * Nothing is sent until the returned observable is subscribed, and each subscriber gets its
     * own server handle. The sequence is a subscribe request and a first emission, then either
     * nothing more (isOnce true) or a poll loop every DELAY seconds.
     */
    public Observable<List<RealData>> realDataObservableTimes(final boolean isOnce, int type, String table
            , String fields, String keyField, int workSpace, int[] ids) {
        return Observable.create(new Observable.OnSubscribe<List<RealData>>() {
            @Override
            public void call(final Subscriber<? super List<RealData>> subscriber) {
                // A one-element array so that the anonymous callbacks below can both read and
                // update the handle; 0 means no server handle yet.
                final long[] handle = {0};
                if (subscriber != null)
                    synchronized (RealDataRepository.this) {
                        // Recorded so that setCancledSubscribe can unsubscribe it later; this is
                        // the same lock that is taken when the list is drained.
                        subList.add(subscriber);
                    }
                // The hook is attached before the subscribe request starts, so unsubscribing at
                // any moment runs it. It sends cancel with whatever handle is stored at that
                // moment, which is still 0 if the subscribe response has not arrived.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        cancleSubscribe(handle[0]).subscribeOn(Schedulers.io()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    mLogger.debug("订阅解除成功");
                                    // The handle is reset to 0 only when the server confirms the
                                    // cancel; a failed cancel leaves it as it was.
                                    handle[0] = 0;
                                } else {
                                    mLogger.debug("订阅解除失败");
                                }
                            }
                        });
                        // This runs right after the cancel request is started and does not wait
                        // for its result.
                        subscriber.onCompleted();
                    }
                }));
                // The subscribe request runs on an io thread, and its errors go straight to the
                // subscriber.
                subscribe(type, table, fields, keyField, workSpace, ids)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SimpleSubscriber<CommonResponse<List<RealData>>>(mLogger) {
                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(CommonResponse<List<RealData>> listCommonResponse) {
                                // Stored first so that the cancel hook sees it. For example,
                                // handle 42 makes a later unsubscribe send cancel for 42.
                                handle[0] = listCommonResponse.handle;
                                // Unsubscribed before this response arrived, so the cancel hook
                                // had no handle yet; cancel this one here.
                                if (subscriber.isUnsubscribed()) {
                                    cancleSubscribe(handle[0]).subscribeOn(Schedulers.io()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                        }
                                    });
                                    return;
                                }
                                subscriber.onNext(listCommonResponse.data);
                                // With isOnce the first list is the only emission, and
                                // unsubscribing here fires the cancel hook for the new handle.
                                // Otherwise polling starts with that handle.
                                if (isOnce) subscriber.unsubscribe();
                                else getChange(handle[0]);
                            }

                            // Polls for changed data every DELAY seconds until unsubscribed
                            private void getChange(final long handle) {
                                // A 0 handle gives polling nothing to ask for, so the subscriber
                                // gets an error instead.
                                if (0 == handle) {
                                    subscriber.onError(new Exception("invalid handle value"));
                                    return;
                                }
                                // Each round waits DELAY (3) seconds and then fetches changes. The
                                // next round is started only from the reply of the current one, so
                                // rounds never overlap and run about 3 seconds plus request time
                                // apart.
                                Observable.just("").delay(DELAY, TimeUnit.SECONDS)
                                        .flatMap(new Func1<String, Observable<CommonResponse<List<RealData>>>>() {
                                            @Override
                                            public Observable<CommonResponse<List<RealData>>> call(String s) {
                                                // Checked again after the wait, because the
                                                // subscriber may have unsubscribed during those
                                                // seconds.
                                                if (subscriber.isUnsubscribed())
                                                    return null;
                                                return getChangeData(handle);
                                            }
                                        }).subscribe(new SimpleSubscriber<CommonResponse<List<RealData>>>(mLogger) {
                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors that arrive after unsubscription are not passed
                                        // on.
                                        if (!subscriber.isUnsubscribed())
                                            subscriber.onError(e);
                                    }

                                    @Override
                                    public void onNext(CommonResponse<List<RealData>> listCommonResponse) {
                                        mLogger.error(listCommonResponse.toString());
                                        // The next poll is scheduled only after a successful
                                        // response. An unsuccessful response or an error ends
                                        // polling and is passed on to the subscriber as an error.
                                        if (listCommonResponse != null && listCommonResponse.success) {
                                            subscriber.onNext(listCommonResponse.data);
                                            getChange(handle);
                                        } else {
                                            subscriber.onError(new Exception("unsuccessful change response"));
                                        }
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Unsubscribes every subscriber recorded so far and returns true at once, without waiting for
     * the unsubscribes to finish.
     */
    public Observable<Boolean> setCancledSubscribe(boolean isCheck) {
        if (subList.size() > 0) {
            final ArrayList<Subscriber<? super List<RealData>>> mSubList = new ArrayList<>();
            // The list is copied and cleared under the lock, so subscribers added while the copy
            // is processed stay in the list for the next call.
            synchronized (this) {
                mSubList.addAll(subList);
                subList.clear();
            }
            // Unsubscribing runs on an io thread. Each unsubscribe fires that subscriber's cancel
            // hook, which sends its own cancel request.
            Observable.just(mSubList).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SimpleSubscriber<ArrayList<Subscriber<? super List<RealData>>>>(mLogger) {
                @Override
                public void onNext(ArrayList<Subscriber<? super List<RealData>>> subscribers) {
                    for (int i = 0; i < subscribers.size(); i++) {
                        // Null entries and subscribers that have already unsubscribed are skipped.
                        if (subscribers.get(i) != null && !subscribers.get(i).isUnsubscribed())
                            subscribers.get(i).unsubscribe();
                    }
                }
            });
        }
        return Observable.just(true);
    }

    /**
     * Sends act=updateNodeDB for the workspace and station and returns the wrapped response as it
     * came.
     */
    public Observable<CommonResponse> updataNodeDB(int workspace, long station) {
        return mRealDataService.updataNodeDB("updateNodeDB", workspace, station).map(new Func1<CommonResponse, CommonResponse>() {
            @Override
            public CommonResponse call(CommonResponse commonResponse) {
                return commonResponse;
            }
        });
    }

    /**
     * Emits only the data field of the response; its success flag is not checked.
     */
    public Observable<Integer> getSubtypeByStation(long stationId) {
        return mRealDataService.getSubtypeByStation("getSubtypeByStation", stationId).map(new Func1<CommonResponse<Integer>, Integer>() {
            @Override
            public Integer call(CommonResponse<Integer> integerCommonResponse) {
                return integerCommonResponse.data;
            }
        });
    }
}
