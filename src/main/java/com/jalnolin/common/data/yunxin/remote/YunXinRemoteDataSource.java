package com.jalnolin.common.data.yunxin.remote;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

/**
 * The YunXin (instant messaging) account calls of the server; the login screen holds it.
 */
public class YunXinRemoteDataSource {

    @Inject
    public YunXinRemoteDataSource(Retrofit retrofit, Logger logger) {
    }
}
