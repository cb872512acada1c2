/*
 * Keeps cookies in a ConcurrentHashMap mirrored into a private SharedPreferences file, so they
 * survive app restarts. Each cookie is keyed by name@domain+path and stored as JSON under the
 * cookie_ prefix. The constructor reloads every such entry once, inside the double-checked
 * singleton. add replaces an entry, or deletes it when the cookie is already expired. get returns
 * matching live cookies and prunes expired ones from both memory and disk; writes use apply, so
 * the file is updated in the background.
 */
package com.dalberix.dxw.base.net.okhttp;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化的cookie存储：cookie按 名称+域名+路径 区分，同一个cookie再次写入时覆盖，
 * 全部保存在SharedPreferences中，应用重启后仍然有效；过期的cookie在写入或读取时删除。
 */
public class MyPersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * volatile is needed for double-checked locking, so no thread can see a partly built instance.
     */
    private static volatile MyPersistentCookieStore instance;

    private final SharedPreferences cookiePrefs;
    /**
     * Keys are cookieKey values without the prefix; a concurrent map lets add and get run from
     * different network threads without locking.
     */
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();

    private MyPersistentCookieStore(Context context) {
        // Uses the application context, so the singleton keeps no Activity alive.
        cookiePrefs = context.getApplicationContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // 读出上次保存的cookie
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Skips keys without the prefix and non-String values, so other entries in the same
            // file are ignored.
            if (!entry.getKey().startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            // A value that fails to decode is left out of memory but stays in the file.
            Cookie cookie = decodeCookie((String) entry.getValue());
            if (cookie != null) {
                // Stripping the prefix restores the in-memory key, e.g. cookie_sid@host/ becomes
                // sid@host/.
                cookies.put(entry.getKey().substring(COOKIE_NAME_PREFIX.length()), cookie);
            }
        }
    }

    /**
     * Only the first call's context is used; later calls return the same store whatever context
     * they pass.
     */
    public static MyPersistentCookieStore getInstance(Context context) {
        if (instance == null) {
            synchronized (MyPersistentCookieStore.class) {
                if (instance == null) {
                    instance = new MyPersistentCookieStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * 保存cookie；已过期的cookie表示删除
     */
    public void add(HttpUrl url, Cookie cookie) {
        if (cookie == null) {
            return;
        }
        // url is not used: the key depends only on the cookie, so a cookie with the same name,
        // domain and path overwrites the earlier one whichever URL sent it.
        String key = cookieKey(cookie);
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // A cookie that arrives already expired, as a server sends when deleting one, removes the
        // stored entry instead of saving it.
        if (isExpired(cookie)) {
            cookies.remove(key);
            editor.remove(COOKIE_NAME_PREFIX + key);
        } else {
            cookies.put(key, cookie);
            editor.putString(COOKIE_NAME_PREFIX + key, encodeCookie(cookie));
        }
        // apply writes in the background; the map is already updated, so get sees the change at
        // once.
        editor.apply();
    }

    /**
     * 适用于该地址的所有未过期cookie
     */
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<String> expiredKeys = new ArrayList<>();
        // Expired keys are collected first, so all removals share one editor and one apply.
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            Cookie cookie = entry.getValue();
            if (isExpired(cookie)) {
                expiredKeys.add(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (!expiredKeys.isEmpty()) {
            SharedPreferences.Editor editor = cookiePrefs.edit();
            for (String key : expiredKeys) {
                cookies.remove(key);
                editor.remove(COOKIE_NAME_PREFIX + key);
            }
            editor.apply();
        }
        return result;
    }

    private static boolean isExpired(Cookie cookie) {
        // expiresAt is in epoch milliseconds; OkHttp gives a non-persistent cookie a far-future
        // value, so such cookies count as live and are persisted across restarts like the rest.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private static String cookieKey(Cookie cookie) {
        // Example: name sid, domain host and path / give the key sid@host/.
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    /**
     * Records every field decodeCookie needs to rebuild the cookie; on a JSONException the error
     * is only logged and the JSON built so far is returned.
     */
    private static String encodeCookie(Cookie cookie) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("expiresAt", cookie.expiresAt());
            json.put("persistent", cookie.persistent());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private static Cookie decodeCookie(String encoded) {
        try {
            JSONObject json = new JSONObject(encoded);
            // getString throws if name, value, path or domain is missing, and Cookie.Builder
            // throws on invalid values; both reach the catch block below.
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .path(json.getString("path"));
            String domain = json.getString("domain");
            // Restoring hostOnly keeps exact-host matching distinct from domain-and-subdomain
            // matching.
            if (json.optBoolean("hostOnly")) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            // Only persistent cookies get expiresAt back; the rest keep the builder's default
            // far-future expiry.
            if (json.optBoolean("persistent")) {
                builder.expiresAt(json.getLong("expiresAt"));
            }
            if (json.optBoolean("secure")) {
                builder.secure();
            }
            if (json.optBoolean("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
