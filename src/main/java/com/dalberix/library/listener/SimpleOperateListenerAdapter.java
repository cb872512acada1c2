package com.dalberix.library.listener;

/**
 * An OperateListener that does nothing; subclasses override what they need.
 */
public class SimpleOperateListenerAdapter<T> implements OperateListener<T> {
    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(String msg) {
    }
}
