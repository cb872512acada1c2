/*
 * Opens a screen that shows one web page: actionStart puts the URL into the launching intent under
 * the "url" extra, and buildContentView reads that extra back and loads it into the layout's
 * WebView.
 */
package com.dalberix.dxw.test;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class TestWebviewActivity extends BaseActivity {
    /**
     * Takes any Context, not only an activity; the "url" key must match the one read in
     * buildContentView.
     */
    public static void actionStart(Context activity, String url){
        Intent i = new Intent(activity, TestWebviewActivity.class);
        i.putExtra("url", url);
        activity.startActivity(i);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_test_webview;
    }

    @Override
    protected void buildContentView() {
        Intent i = getIntent();
        String url = i.getStringExtra("url");

        WebView wv = (WebView) findViewById(R.id.wv);
        wv.loadUrl(url);
    }
}
