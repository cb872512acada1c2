package com.dalberix.dxw.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient of QcgWebView. Every navigation goes first to the page delegate
 * (overLoadUrl: the jbridge:// messages of the JS bridge), then to WebviewUtils.canFilterByTag
 * (native jumps, pdf, tel:, weixin:, alipay, new pages), which hands the remaining http links to
 * the delegate's process(). Page start and finish are passed on to the delegate.
 */
public class QcgWebViewClient extends WebViewClient {

    private final Context mContext;
    private final QcgWebView mWebView;
    private QcgWebView.WebPageInterface mWebDelegate;

    /**
     * @param refer the refer of the page that opened the web view when it was created; the links
     *              handed to process() carry the current refer, which canFilterByTag reads itself.
     */
    public QcgWebViewClient(Context context, QcgWebView webView, String refer, QcgWebView.WebPageInterface webDelegate) {
        this.mContext = context;
        this.mWebView = webView;
        this.mWebDelegate = webDelegate;
    }

    public void setWebDelegate(QcgWebView.WebPageInterface webDelegate) {
        this.mWebDelegate = webDelegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) return false;
        if (mWebDelegate != null && mWebDelegate.overLoadUrl(mWebView, url)) {
            return true;
        }
        return WebviewUtils.canFilterByTag(mContext, mWebView, url, mWebDelegate);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mWebDelegate != null) {
            mWebDelegate.onPageStarted(mWebView, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mWebDelegate != null) {
            mWebDelegate.onPageFinished(mWebView, url);
        }
    }
}
