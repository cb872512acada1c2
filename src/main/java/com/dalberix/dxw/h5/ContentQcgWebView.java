/*
 * Cached web view that installs ContentQcgWebViewDelegate during init and exposes an Event
 * listener that the delegate calls for page finish and URL interception.
 */
package com.dalberix.dxw.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalberix.dxw.h5.bean.H5Bean;

public class ContentQcgWebView extends CachedQcgWebview {

    /**
     * Read directly by ContentQcgWebViewDelegate; while it is null, no events are sent.
     */
    public Event mListener;

    public ContentQcgWebView(Context context) {
        super(context);
    }

    public ContentQcgWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentQcgWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 忽略子 View 的焦点请求
    @Override
    public void requestChildFocus(View child, View focused) {
    }

    @Override
    protected void initQcgWebView(Context context) {
        super.initQcgWebView(context);
        // Runs after the parent init and then routes page and URL events through the content
        // delegate.
        setWebDelegate(new ContentQcgWebViewDelegate(this, context));
    }

    public void setmListener(Event mListener) {
        this.mListener = mListener;
    }

    public interface Event {
        boolean onInterceptUrl(H5Bean h5Bean);
        void onPageFinished(); 
    }
}
