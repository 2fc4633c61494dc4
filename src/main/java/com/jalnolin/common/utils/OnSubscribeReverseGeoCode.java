/*
 * Looks up the address of one point with the Baidu GeoCoder as an Rx OnSubscribe. Each
 * subscription creates its own GeoCoder and starts the query. The callback then destroys the
 * GeoCoder, emits the address if the search succeeded and completes. The constructor takes
 * longitude first, but LatLng takes latitude first.
 */
package com.jalnolin.common.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import rx.Observable;
import rx.Subscriber;

/**
 * 百度地图坐标 (经度, 纬度) 反查地址: 查到时发出地址, 查不到时只结束
 */
public class OnSubscribeReverseGeoCode implements Observable.OnSubscribe<String> {

    private final double mLon;
    private final double mLat;

    public OnSubscribeReverseGeoCode(double lon, double lat) {
        mLon = lon;
        mLat = lat;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        // A new GeoCoder for each subscription, so subscribing again runs a fresh query.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroyed before anything else, so it is released even when the subscriber has
                // already unsubscribed.
                geoCoder.destroy();
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // A failed search or a null result emits nothing but still completes; this
                // listener never calls onError.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    subscriber.onNext(result.getAddress());
                }
                subscriber.onCompleted();
            }
        });
        // LatLng takes latitude first, so mLat and mLon swap back from the constructor's order.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(mLat, mLon)));
    }
}
