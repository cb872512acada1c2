package com.dalberix.dxw.behavior;

import android.net.Uri;
import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.net.statistics.StatisticsHelper;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.device.Installation;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 埋点上报: page views go to p.php and events to e.php on the statistics host, through
 * StatisticsHelper. Every report carries the install id (uuid), the session id (sid) and a fresh
 * report id (chid).
 */
public class StatisticsReport {
    /**
     * 会话id. A new one starts with the application and whenever the screen turns on or off.
     */
    private static String sSid;

    public static synchronized void resetSid() {
        sSid = newId();
    }

    public static synchronized String getSid() {
        if (sSid == null) {
            sSid = newId();
        }
        return sSid;
    }

    /**
     * A new id for each report, so the server can tell two identical reports apart.
     */
    public static String createChid() {
        return newId();
    }

    /**
     * The install id, which stays the same until the app's data is cleared. Empty when the
     * application is not created yet.
     */
    public static String getUUid() {
        DxwApp app = DxwApp.instance();
        if (app == null) {
            return "";
        }
        return Installation.id(app);
    }

    public static String getAppName() {
        DxwApp app = DxwApp.instance();
        return app == null ? "" : app.getAppName();
    }

    /**
     * 页面统计: the page the user came from and the page now shown.
     */
    public static void reportAnalysis(String refer, String url) {
        Map<String, String> params = getBaseParams();
        putIfNotNull(params, "refer", refer);
        putIfNotNull(params, "url", url);
        StatisticsHelper.getInstance().reportPVEvent(params);
    }

    /**
     * 事件统计: the page's own parameters go along with the event; the statistics fields win
     * over a page parameter of the same name.
     */
    public static void reportClickedEvent(String action, String refer, String url, Map<String, String> para) {
        Map<String, String> params = new HashMap<>();
        if (para != null) {
            for (Map.Entry<String, String> entry : para.entrySet()) {
                putIfNotNull(params, entry.getKey(), entry.getValue());
            }
        }
        params.putAll(getBaseParams());
        putIfNotNull(params, "action", action);
        putIfNotNull(params, "refer", refer);
        putIfNotNull(params, "url", url);
        StatisticsHelper.getInstance().reportEVEvent(params);
    }

    /**
     * Adds uuid, sid and chid to a page of the app's own domain, so the page can report under the
     * same session. Other urls, and parameters the url already has, are left as they are.
     */
    public static String h5AddReportParam(String url) {
        if (TextUtils.isEmpty(url) || !WebviewUtils.isAppDomianUrl(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uuid", getUUid());
        params.put("sid", getSid());
        params.put("chid", createChid());
        Uri.Builder builder = uri.buildUpon();
        boolean changed = false;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
                changed = true;
            }
        }
        return changed ? builder.build().toString() : url;
    }

    private static Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        putIfNotNull(params, "domain", ResUtils.getStringResource(R.string.report_domain));
        params.put("uuid", getUUid());
        params.put("sid", getSid());
        params.put("chid", createChid());
        return params;
    }

    /**
     * Retrofit refuses a null value in a query map, so null keys and values are left out.
     */
    private static void putIfNotNull(Map<String, String> params, String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
