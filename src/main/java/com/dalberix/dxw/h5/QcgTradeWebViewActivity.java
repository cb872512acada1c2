package com.dalberix.dxw.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * The web page of a broker's H5 trading or account opening (TradeListActivity, TradeSwitchHelper).
 * It is a QcgWebViewActivity that takes the page title from the web page and always offers the
 * close button, so the user can leave the broker's pages at any depth. The type "TYPE_OPEN" marks
 * the account opening page.
 */
public class QcgTradeWebViewActivity extends QcgWebViewActivity {
    public static final String INTENT_TRADE_TYPE = "trade_type";
    public static final String TYPE_OPEN = "TYPE_OPEN";

    public static void actionStart(Context context, String url) {
        actionStart(context, url, null);
    }

    public static void actionStart(Context context, String url, String type) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, QcgTradeWebViewActivity.class);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(SHOW_WEB_TITLE, true);
        intent.putExtra(INTENT_TRADE_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void buildContentView() {
        super.buildContentView();
        imgClose.setVisibility(View.VISIBLE);
        if (TYPE_OPEN.equals(getIntent().getStringExtra(INTENT_TRADE_TYPE)) && TextUtils.isEmpty(title)) {
            title = "开户";
            txtTitle.setText(title);
        }
    }
}
