/*
 * Connects OkHttp's CookieJar to MyPersistentCookieStore: each cookie from a response is added to
 * the store one by one, and each request gets the store's unexpired cookies that match its URL.
 */
package com.dalberix.dxw.base.net.okhttp;

import com.dalberix.dxw.app.DxwApp;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp的cookie管理：响应里的cookie存入MyPersistentCookieStore，请求时带上匹配的cookie
 */
public class MyCookieManager implements CookieJar {

    private final MyPersistentCookieStore cookieStore;

    public MyCookieManager(MyPersistentCookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies == null) {
            return;
        }
        for (Cookie cookie : cookies) {
            cookieStore.add(url, cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    /**
     * 当前保存的登录cookie（web_qtstr）的值，没有时为""
     */
    public static String getQtStr() {
        // The value comes from DxwApp, not from the cookie store this class wraps.
        return DxwApp.instance().getQtString();
    }
}
