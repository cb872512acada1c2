package com.dalberix.library.http;

/**
 * Callbacks of one request, each told the request's type (RequestAttributes.setType):
 * onStart, then onProgress while a file is sent, and finally onSuccess with the converted
 * reply, onFailed or onCancel. Every callback does nothing here; subclasses override what they
 * need.
 */
public abstract class QuRequestListener<T> {

    public void onStart(int requestType) {
    }

    /**
     * @param progress part sent so far, 0..1
     * @param total    size of what is sent, in bytes
     */
    public void onProgress(int requestType, float progress, long total) {
    }

    public void onSuccess(int requestType, T result) {
    }

    /**
     * Success with an extra object that the request carried along.
     */
    public void onSuccess(int requestType, T result, Object extra) {
    }

    /**
     * @param msg        the text to show the user
     * @param errObject  what came back with the failure, if anything
     * @param url        the request's url
     * @param method     the request's method where the caller knows it, else ""
     * @param e          the exception, or null
     */
    public void onFailed(int requestType, String msg, Object errObject, String url, String method, Throwable e) {
    }

    public void onCancel(int requestType) {
    }
}
