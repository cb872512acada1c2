/*
 * A web-view fragment whose view building loads either the URL from getH5Url(), the default mode,
 * or HTML stored earlier through setmHtmlContent; manualRefresh reloads the page.
 */
package com.dalberix.dxw.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.h5.ContentQcgWebView;

import java.util.Map;

public class BaseFragmentH5 extends BaseFragment {
    @BindView(R.id.wv_content)
    ContentQcgWebView wvContent;

    /**
     * Read only in buildContentView, so it must be set before the view is created to take effect.
     */
    private String htmlContent;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_base_h5;
    }


    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        if (isUrlMode()) {
            wvContent.loadUrl(getH5Url());
        } else {
            // In HTML mode, an empty or unset content string leaves the web view unloaded.
            if (!TextUtils.isEmpty(htmlContent)) {
                wvContent.loadHtmlData(htmlContent);
            }
        }
    }

    public void setHtmlData(String html) {
        // Needs the view already bound; before onCreateView the field is null.
        wvContent.loadHtmlData(html);
    }

    @Override
    protected void initViewData() {

    }

    protected boolean isUrlMode() {
        return true;
    }

    protected String getH5Url() {
        return "";
    }

    public void setmHtmlContent(String content) {
        this.htmlContent = content;
    }

    @Override
    public void manualRefresh(Map<String, String> param) {
        super.manualRefresh(param);
        WebView webView = wvContent;
        // Null once the view bindings are cleared, so the reload is skipped then.
        if (webView != null) {
            webView.reload();
        }
    }
}
