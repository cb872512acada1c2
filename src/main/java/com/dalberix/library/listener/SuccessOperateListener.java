package com.dalberix.library.listener;

/**
 * Told only when an operation succeeds.
 */
public interface SuccessOperateListener<T> {
    void onSuccess(T t);
}
