/*
 * Static helpers that open a stock detail screen or, for web-type documents, a web view screen.
 */
package com.dalberix.dxw.base.manage;

import android.content.Intent;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.stock.bean.StockDoc;
import com.dalberix.dxw.stock.model.StartStockActivityUtil;
import com.dalberix.library.utils.StrUtils;

public class AtSwitchManager {
	/** 开始股票详情activity*/

    public static void openStockDetailByCode(BaseActivity mActivity, String code, String name) {
		// Silently ignores a null activity or a blank code.
		if(mActivity == null || StrUtils.isBlank(code)) return;
		StartStockActivityUtil.activitySwitch(mActivity, code, name,null,0);
	}

    public static void startSubjectWebView(BaseActivity mActivity, StockDoc stockDoc) {
        if(stockDoc == null) return;
        // 只处理网页类型
        if (stockDoc.type == 2) {
            // The page address is the configured base URL with stockDoc.url appended as given;
            // mActivity is not checked here and must be non-null.
            Intent intent = new Intent(mActivity, QcgWebViewActivity.class);
            intent.putExtra("intent_url", UrlConfig.Base.getBaseUrl() + stockDoc.url);
            intent.putExtra("TYPE_IS_BANER_SHARE", true);
            intent.putExtra("SHOW_WEB_TITLE", true);
            mActivity.startActivity(intent);
        }
    }
}
