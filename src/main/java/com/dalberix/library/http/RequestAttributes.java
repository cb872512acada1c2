package com.dalberix.library.http;

import android.content.Context;

import com.dalberix.library.http.converter.BaseConverter;

/**
 * What a request needs: the context it belongs to, its url and parameters, the converter that
 * turns the reply into the listener's result (T is the data type of that result), a type handed
 * back to every listener callback, and whether it is sent as an AJAX request.
 */
public class RequestAttributes<T> {

    /** Version of the server API the app speaks; set once at start-up. */
    public static String api_version = "";

    private final Context mContext;
    private String mUrl;
    private RequestParams mParams;
    private BaseConverter<?> mConverter;
    private int mType;
    private boolean mAJAX;

    public RequestAttributes(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public RequestParams getParams() {
        return mParams;
    }

    public void setParams(RequestParams params) {
        mParams = params;
    }

    public BaseConverter<?> getConverter() {
        return mConverter;
    }

    public void setConverter(BaseConverter<?> converter) {
        mConverter = converter;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isAJAX() {
        return mAJAX;
    }

    /**
     * An AJAX request carries the "X-Requested-With: XMLHttpRequest" header.
     */
    public void setAJAX(boolean AJAX) {
        mAJAX = AJAX;
    }
}
