package com.dalberix.library.listener;

/**
 * Result of an operation that may fail: onSuccess with its result, or onError with a message. It is
 * also a SuccessOperateListener, which callers that only pass on the success cast it to.
 */
public interface OperateListener<T> extends SuccessOperateListener<T> {
    void onSuccess(T t);

    void onError(String msg);
}
