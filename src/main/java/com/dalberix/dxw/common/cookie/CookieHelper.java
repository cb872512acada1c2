/*
 * Stores the web_qtstr value from response data as a cookie for the host of the app's base URL, in
 * the persistent cookie store.
 */
package com.dalberix.dxw.common.cookie;

import android.text.TextUtils;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.net.okhttp.MyPersistentCookieStore;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.library.bean.CookieBaseData;

import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieHelper {

    /**
     * 保存 cookie
     */
    public static void savaCookie(CookieBaseData data) {
        // Nothing is stored when data is null or web_qtstr is empty.
        if (data == null || TextUtils.isEmpty(data.web_qtstr)) {
            return;
        }

        String value = data.web_qtstr;

        String cookieUrl = UrlConfig.Base.getBaseUrl();
        URI uri = null;
        try {
            uri = new URI(cookieUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Only the scheme and host are kept, so the cookie is tied to the host rather than to the
        // base URL's path.
        HttpUrl url = new HttpUrl.Builder().scheme(uri.getScheme()).host(uri.getHost()).build();
        Cookie cookie = new Cookie.Builder().name("web_qtstr").value(value).domain(url.host()).build();
        MyPersistentCookieStore.getInstance(DxwApp.instance()).add(url, cookie);
    }
}
