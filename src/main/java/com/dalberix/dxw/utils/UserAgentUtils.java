/*
 * Builds identification strings that go with network requests: a pipe-separated agent line of app,
 * OS, device, screen, identifier and channel fields, a cookie string read from the persistent
 * cookie store, and a JSON object of page-view statistics for an activity. The three static
 * methods are independent of each other, hold no state of their own, and read shared app state
 * through DxwApp.instance() and StatisticsReport.
 */
package com.dalberix.dxw.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.device.DeviceInfo;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.net.okhttp.MyPersistentCookieStore;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.fragmework.uniqueid.MiitHelper;
import com.dalberix.library.utils.AppUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class UserAgentUtils {
    /**
     * Each segment is appended as key:value followed by " | ", except the final uuid segment, so
     * the returned string has no trailing separator.
     */
    public static String getAgentParams(){
        StringBuilder sb = new StringBuilder();
        sb.append(ResUtils.getStringResource(R.string.report_app_name) + ":" + DxwApp.instance().getVersionName() + "." + DxwApp.instance().getVersionCode() + " | ");
        sb.append("android:" + Build.VERSION.RELEASE + " | ");
        String brand = Build.BRAND;
        // The brand is URL-encoded because it may contain spaces or non-ASCII characters; if UTF-8
        // encoding throws, the segment falls back to the literal default.
        try {
            brand = URLEncoder.encode(brand, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            brand = "default";
        }
        sb.append(brand + ":" + Build.MODEL + " | ");
        // Screen size is reported as width then height, each passed through px2dip from the pixel
        // size, joined by a comma.
        sb.append("sc:" + ScreenUtils.px2dip(DxwApp.instance(), ScreenUtils.getScreenW(DxwApp.instance())) + "," +
                ScreenUtils.px2dip(DxwApp.instance(),ScreenUtils.getScreenH(DxwApp.instance()))+ " | ");
        sb.append("did:" + URLEncoder.encode(DeviceInfo.getDeviceId(DxwApp.instance())) + " | ");

        sb.append("oaid:" + MiitHelper.getInstance().getOaid() + " | ");

        sb.append("vaid:" + MiitHelper.getInstance().getVaid() + " | ");
        sb.append("did:" + URLEncoder.encode(DeviceInfo.getDeviceId(DxwApp.instance())) + " | ");
        sb.append("idfa:" + " | ");
        String qd = AppUtils.getUmengChannelName(DxwApp.instance());
        // A null or empty channel name is reported as unknown, so this segment is never blank.
        sb.append("qd:" + (TextUtils.isEmpty(qd) ? "unknown" : qd) + " | ");
        sb.append("av:8.9" +  " | ");
        sb.append("uid:" + DxwApp.instance().getQtString()+  " | ");
        sb.append("uuid:" + StatisticsReport.getUUid());
        return sb.toString();
    }

    /**
     * Result is name=value; pairs joined with no spaces and ending in a semicolon, e.g. a=1;b=2;
     * and it is an empty string when the store or URI is unavailable or no cookie qualifies.
     */
    public static String getCookieString() {
        String cookieStr = "";

        MyPersistentCookieStore store = MyPersistentCookieStore.getInstance(DxwApp.instance().getApplicationContext());
        if (store == null) {
            return cookieStr;
        }

        URI uri = null;
        try {
            uri = new URI("http://api.service.example");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (uri == null) {
            return cookieStr;
        }

        // Only scheme and host are set, so the store is queried for the host's root path.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(uri.getScheme())
                .host(uri.getHost()).build();
        if (null == httpUrl) {
            return cookieStr;
        }

        Iterator<Cookie> it = store.get(httpUrl).iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            // Null cookies and cookies with empty values are skipped, so no bare name= entry is
            // produced.
            if(cookie == null || TextUtils.isEmpty(cookie.value()))
                continue;

            cookieStr += cookie.name() + "=" + cookie.value() + ";";
        }
        return cookieStr;
    }

    /**
     * Gson serializes the map to a flat JSON object; HashMap gives no key order, and Gson by
     * default omits entries whose value is null, such as a missing refer or url.
     */
    public static String getStatisticsPara(BaseActivity activity) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("domain", ResUtils.getStringResource(R.string.report_domain));
        parameter.put("uuid", StatisticsReport.getUUid());
        parameter.put("sid", StatisticsReport.getSid());
        parameter.put("chid", StatisticsReport.createChid());
        parameter.put("refer", activity.getReferUrl());
        parameter.put("url", activity.getPVUrl());
        return new Gson().toJson(parameter);
    }
}
