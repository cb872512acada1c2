/*
 * Turns a tapped push's data map into navigation. handleClick records the tap (Foreground flags,
 * saved last_msg_time, a stored PushInfo, a click statistic, an optional read-id upload), strips
 * backslashes from url and back_url, then getPara builds the map ActivitySwitchCenter routes by.
 * In the foreground getPara opens the pushed url; in the background with a back_url it opens the
 * back target and carries the pushed one along under TARGET_PARA and URL_TARGET_* keys. The last
 * PushInfo is held in a static field for getPushInfo.
 */
package com.dalberix.dxw.sns.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.foreground.Foreground;
import com.dalberix.dxw.base.manage.foreground.MyForegroundListener;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.sns.push.bean.PushInfo;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class PushMessageCommonHandler {
    /**
     * Shared process-wide; null until handleClick or setPush stores one, and each call replaces
     * it.
     */
    private static PushInfo pushInfo;

    /**
     * 生成跳转参数: 前台时跳转推送目标, 后台时若有back_url则先跳转back目标并附带原目标
     */
    public static Map<String, String> getPara(Map<String, String> map) {
        Map<String, String> newMap = new HashMap<>();
        String type = map.get("type");
        // Concatenating with "" turns a missing url into the text "null" rather than null.
        String url = "" + map.get("url");
        String para = map.get("para");

        String backType = map.get("back_type");
        String backUrl = map.get("back_url");
        String backPara = map.get("back_para");

        // The foreground path ignores the back_* keys; for html, type=html and url=X give
        // intent_url=X, PUSH_ACTIVITY=1 and url=html, so routing uses the tag "html".
        if (MyForegroundListener.isForeground) {
            newMap = MapUtils.getMapParamsFromUrl(para);
            if ("html".equals(type)) {
                newMap.put("intent_url", url);
                newMap.put("PUSH_ACTIVITY", "1");
                newMap.put("url", "html");
            } else {
                newMap.put("url", url);
            }
            // src1 is set only here, while src=push_bg is added at the end on both paths, so
            // foreground maps carry both keys.
            newMap.put("src1", "push_fg");
        } else {

            // With a back_url the params come from back_para, and the pushed para, url and type
            // are stashed below, e.g. back_url=B, url=U, type=html gives url=B, URL_TARGET_URL=U,
            // URL_TARGET_TYPE=html.
            if (TextUtils.isEmpty(backUrl)) {
                newMap = MapUtils.getMapParamsFromUrl(para);
            } else {
                newMap = MapUtils.getMapParamsFromUrl(backPara);
            }

            boolean isAddTarget = false;
            if (!TextUtils.isEmpty(backUrl)) {
                isAddTarget = true;
                if (para != null) {
                    newMap.put("TARGET_PARA", para);
                }
                newMap.put("URL_TARGET_URL", url);
                if (type != null) {
                    newMap.put("URL_TARGET_TYPE", type);
                }
            }
            // type switches to back_type only when a back_url exists, so the html check below
            // applies to the back target.
            if (isAddTarget) {
                type = backType;
            }

            if (!TextUtils.isEmpty(backUrl)) {
                url = backUrl;
            }

            // Same html mapping as the foreground path, applied to whichever target was chosen.
            if (type.equals("html")) {
                newMap.put("intent_url", url);
                newMap.put("PUSH_ACTIVITY", "1");
                newMap.put("url", "html");
            } else {
                newMap.put("url", url);
            }
        }


        // Added unconditionally, overwriting any src taken from para.
        newMap.put("src", "push_bg");
        return newMap;
    }


    public static PushInfo getPushInfo() {
        return pushInfo;
    }



    /**
     * A null map returns at once; an empty effective type (back_type when back_url is set, else
     * type) returns after the tags, saved time, PushInfo and statistic are recorded but before
     * upload and navigation.
     */
    public static void handleClick(Map<String, String> map) {
        if (map == null) {
            return;
        }
        Foreground.getInstance().setEnterByPushForPushDialogTag(true);
        Foreground.getInstance().setEnterByPushForAcertTag(true);
        // Saved under KeyMessageLastTime only when non-empty and the app instance exists.
        final String mapLastMsgTime = map.get("last_msg_time");
        if (!TextUtils.isEmpty(mapLastMsgTime) && DxwApp.instance() != null) {
            SPUtils.putString(DxwApp.instance(), "KeyMessageLastTime", mapLastMsgTime);
        }
        String type = map.get("type");
        String url = map.get("url");
        final String para = map.get("para");
        final String backType = map.get("back_type");
        final String backUrl = map.get("back_url");
        final String backPara = map.get("back_para");

        // Records the raw url and type, before back_* substitution and backslash removal.
        setPush(new PushInfo(url, type, "push_bg"));

        final String finalUrl = url;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reported on the main thread as url and para joined by "?", e.g. url=a, para=b=1
                // gives "a?b=1".
                StatisticsReport.reportClickedEvent("push_read_bg", "-", finalUrl + "?" + para, new HashMap<>());
            }
        });
        // Mirrors getPara's background choice of type, used here only for the empty check.
        boolean isAddTarget = false;
        if (!TextUtils.isEmpty(backUrl)) {
            isAddTarget = true;
        }
        if (isAddTarget) {
            type = backType;
        }

        if (TextUtils.isEmpty(type)) {
            return;
        }

        String id = map.get("id");


        MapUtils.logMapParams(map);
        // Only a non-empty id is uploaded; the response's remaining count is broadcast by
        // ReadMsgSubscriber.
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("id", id);
            HttpHelper.getInstance().uploadPushMsgId(mapParams, new ReadMsgSubscriber(null, false));
        }

        // Backslash escapes are stripped from both the target and the back url, as getPara
        // navigates to either, depending on the foreground state.
        map = new HashMap<>(map);
        // The copy above leaves the caller's map unchanged; e.g. a\/b becomes a/b.
        for (String key : new String[]{"url", "back_url"}) {
            if (!TextUtils.isEmpty(map.get(key))) {
                map.put(key, map.get(key).replace("\\", ""));
            }
        }
        map = getPara(map);
        MapUtils.logMapParams(map);
        // Routes by the final "url" value, which is "html" for html targets.
        ActivitySwitchCenter.switchAllActivityByTag(map.get("url"), map);
    }

    public static void setPush(PushInfo p) {
        pushInfo = p;
    }

}
