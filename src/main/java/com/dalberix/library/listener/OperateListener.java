package com.dalberix.library.listener;

/**
 * Result of an operation that may fail: onSuccess with its result, or onError with a message.
 */
public interface OperateListener<T> {
    void onSuccess(T t);

    void onError(String msg);
}
