/*
 * Adapts RxJava2's Observer to a callback style. It keeps the Disposable from onSubscribe so the
 * owner can cancel, forwards onSubscribe to onStart and onComplete to onCompleted, and tracks a
 * finished flag. Subclasses override only the callbacks they need.
 */
package com.dalberix.dxw.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava2 的观察者基类：保存订阅句柄，以便页面取消请求。
 * onSubscribe 时调用 onStart，onComplete 时调用 onCompleted；其余回调默认不做任何事。
 */
public abstract class Subscriber<T> implements Observer<T> {

    private Disposable disposable;
    // 已完成或已被取消并结束
    private boolean finished = false;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        onStart();
    }

    /**
     * 订阅开始
     */
    public void onStart() {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // Set before onCompleted runs, so isFinished already returns true inside it.
        finished = true;
        onCompleted();
    }

    /**
     * 请求完成
     */
    public void onCompleted() {

    }

    /**
     * 取消订阅，之后不会再收到回调
     */
    public void disPose() {
        // Does nothing before onSubscribe or when the subscription is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public boolean isDesposed() {
        // False before any subscription.
        return disposable != null && disposable.isDisposed();
    }

    /**
     * 取消订阅并标记为结束
     */
    public void disPoseAndFinish() {
        disPose();
        // Marks the subscriber finished even when nothing had been subscribed.
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
