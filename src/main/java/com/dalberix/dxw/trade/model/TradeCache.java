/*
 * Persists one trade list and one key string in shared preferences through SPUtils, using the
 * application instance. The list is stored as Gson JSON under its own preference name.
 */
package com.dalberix.dxw.trade.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.trade.bean.TradeBean;
import com.dalberix.library.utils.SPUtils;

public class TradeCache {

    public static final String KEY_TRADE_LIST_CACHE = "KEY_TRADE_LIST_CACHE";
    public static final String VALUE_TRADE_LIST_CACHE = "VALUE_TRADE_LIST_CACHE";

    public static void saveKey(String key) {
        SPUtils.putString(DxwApp.instance(), KEY_TRADE_LIST_CACHE, key);
    }

    public static void saveValue(TradeBean.ListBean list) {
        // The stored value is cleared first, so passing null leaves an empty string behind and
        // getValue then returns null.
        SPUtils.putString(DxwApp.instance(), VALUE_TRADE_LIST_CACHE, "");
        if (list == null) {
            return;
        }

        String value = new Gson().toJson(list, TradeBean.ListBean.class);
        SPUtils.putString(DxwApp.instance(), VALUE_TRADE_LIST_CACHE,value);
    }

    public static String getKey() {
        return SPUtils.getString(DxwApp.instance(), KEY_TRADE_LIST_CACHE,"");
    }

    public static TradeBean.ListBean getValue() {
        String value =  SPUtils.getString(DxwApp.instance(), VALUE_TRADE_LIST_CACHE,"");
        TradeBean.ListBean listBean;
        // An empty or missing entry yields null rather than a parsed object.
        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            listBean = gson.fromJson(value, TradeBean.ListBean.class);
            return listBean;
        }
        return null;
    }

    public static boolean hasKey() {
        // True only when a non-empty key string has been saved.
        return !TextUtils.isEmpty(getKey());
    }
}
