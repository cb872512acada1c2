/*
 * Delegate for ContentQcgWebView that forwards page-finished events to the view's listener. It
 * lets the listener claim URLs the base delegate did not handle, and opens processed URLs in a web
 * screen.
 */
package com.dalberix.dxw.h5;

import android.content.Context;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.h5.bean.H5Bean;

class ContentQcgWebViewDelegate extends QcgWebView.QcgDelegate {

    private final Context context;
    private final ContentQcgWebView contentView;

    ContentQcgWebViewDelegate(ContentQcgWebView contentQcgWebView, Context context) {
        // Qualified super call: QcgDelegate is an inner class of QcgWebView, so the given view
        // becomes its enclosing instance.
        contentQcgWebView.super();
        this.contentView = contentQcgWebView;
        this.context = context;
    }

    /** 页面加载完毕 */
    @Override
    public void onPageFinished(QcgWebView view, String url) {
        super.onPageFinished(view, url);
        if (contentView.mListener == null)
            return;
        contentView.mListener.onPageFinished();
    }

    @Override
    public boolean overLoadUrl(QcgWebView view, String url) {
        if(super.overLoadUrl(view, url)) {
            return true;
        }

        // Only URLs that WebviewUtils turns into an H5Bean reach the listener; returning false
        // reports the URL as not handled here.
        H5Bean h5Bean = WebviewUtils.getNativeParamsFromUrl(url);
        if (h5Bean != null && contentView.mListener != null) {
            if (contentView.mListener.onInterceptUrl(h5Bean)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean process(QcgWebView view, String url, String act) {
        ActivitySwitchCenter.switchToWeb(context, url);
        return true;
    }
}
