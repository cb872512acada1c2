/*
 * Builds its WebView in buildContentView, attaching the settings, a navigation client and a chrome
 * client before it loads the extra's url. A page's file request waits in mFileCallback from
 * onShowFileChooser until onActivityResult answers it. A newer request or a failed picker launch
 * answers it with null instead. onDestroy detaches and destroys the WebView, and both back paths
 * check it for null.
 */
package com.dalberix.dxw.h5;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.library.utils.LogUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A web page in the Tencent X5 WebView (ActivitySwitchCenter.switchToWebX5, type "x5_html"), used
 * for the Huaxi account opening. Loads the "intent_url" extra; http(s) links stay in the page,
 * other schemes (tel:, weixin:, alipays: …) go to the system. The page's file inputs (ID photos)
 * are answered from the system image picker. Back goes back in the page history first.
 */
public class X5WebViewActivity extends BaseActivity {
    private static final String TAG = "X5WebViewActivity";

    /**
     * Marks the picker's result in onActivityResult; results with any other code go on to super.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 51430;

    private TitleBarLayout titleBar;
    private WebView mWebView;
    /**
     * The page's pending file request, or null when none is waiting; each stored callback is
     * answered once and then cleared.
     */
    private ValueCallback<Uri[]> mFileCallback;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_x5_webview;
    }

    @Override
    protected void buildContentView() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                goBackOrFinish();
            }

            @Override
            public void onRightClicked(int id, View view) {
            }
        });

        // Built with the activity as context and stretched to fill the fl_x5_web_content frame;
        // onDestroy removes it from that same parent.
        mWebView = new WebView(this);
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) findViewById(R.id.fl_x5_web_content)).addView(mWebView);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Wide viewport with overview mode lays the page out at its declared viewport width, then
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url) || url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    LogUtils.e(TAG, "no app for " + url);
                }
                // True is returned even when no app took the url, so the WebView never tries to
                // load a non-http scheme itself.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    titleBar.setCenterText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (mFileCallback != null) {
                    // An earlier request that is still waiting is answered with null before it is
                    // replaced, so no callback is left unanswered.
                    mFileCallback.onReceiveValue(null);
                }
                mFileCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_PICK);
                // fileChooserParams is not read: the picker asks for a single image whatever the
                // page's input accepts.
                intent.setType("image/*");
                try {
                    startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
                } catch (Exception e) {
                    // With no picker app, the request is dropped and answered with null at once.
                    mFileCallback = null;
                    filePathCallback.onReceiveValue(null);
                }
                return true;
            }
        });

        // A missing intent or an empty extra loads nothing and leaves the page blank.
        String url = getIntent() == null ? null : getIntent().getStringExtra("intent_url");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A cancelled pick answers null, so the page can ask again.
            if (mFileCallback != null) {
                Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
                // A picked image reaches the page as a one-element array; clearing the field lets
                // the next file request start fresh.
                mFileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                mFileCallback = null;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void goBackOrFinish() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its frame before destroy(), and the field is nulled so
            // the back handlers' null checks skip it afterwards.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) parent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
