/*
 * An RxJava subscriber that ignores items and completion and only logs errors. Subclasses override
 * onNext to use results.
 */
package com.jalnolin.common.utils;

import org.apache.log4j.Logger;

import rx.Subscriber;

/**
 * 只关心结果的订阅者: 完成时不做事, 出错时记录日志.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    protected final Logger mLogger;

    public SimpleSubscriber() {
        // With no class given, errors are logged under this class's logger. Pass the caller's
        // class to get its name in the log.
        this(SimpleSubscriber.class);
    }

    public SimpleSubscriber(Class<?> clazz) {
        this(Logger.getLogger(clazz));
    }

    public SimpleSubscriber(Logger logger) {
        mLogger = logger;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The message is empty, so the throwable carries all detail.
        mLogger.error("", e);
    }

    @Override
    public void onNext(T t) {
    }
}
