/*
 * Serves as the handler for RxJava's retryWhen: each upstream error is mapped either to a
 * one-second timer, whose emission makes retryWhen resubscribe, or to an error that ends the
 * stream. Only IOExceptions are retried, and only while this instance's counter stays within
 * MAX_RETRIES.
 */
package com.dalberix.dxw.base.net.okhttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 配合 retryWhen 使用：网络异常（IOException）时间隔1秒重试，最多重试3次；
 * 其他异常或重试次数用完后，把异常交给订阅者
 */
public class RetryOnFailure implements Function<Observable<Throwable>, ObservableSource<?>> {

    private static final int MAX_RETRIES = 3;
    private static final long RETRY_DELAY_MILLIS = 1000;

    /**
     * Counts retries across every error this instance handles and is never reset here, so a fresh
     * instance is needed for a fresh budget.
     */
    private int retryCount = 0;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                // The increment happens before the comparison and only for IOExceptions, thanks to
                // &&. The 1st to 3rd IOExceptions get counts 1 to 3 and are retried; the 4th gets
                // 4 and is passed on, so there are at most four attempts in all.
                if (throwable instanceof IOException && ++retryCount <= MAX_RETRIES) {
                    return Observable.timer(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
