package com.dalberix.dxw.community.common.utils;

import android.text.TextUtils;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.library.utils.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子进入记录: the time the server gave for each community the last time the user opened it.
 * The record goes to the server as quanzi_record, so it can tell which communities have new
 * topics since then.
 */
public class TopicEnterManager {
    private static final String KeyCommunityTime = "KeyCommunityEnterTime";

    /**
     * The record as JSON, community id to time, e.g. {"12":"1650000000"}; "{}" before any
     * community was opened.
     */
    public static String getCommunityTime(BaseActivity context) {
        return GsonHelper.getGson().toJson(readRecord(context));
    }

    /**
     * Stores the time for the community. A missing id or time changes nothing.
     */
    public static void updateCommunityTime(BaseActivity context, String time, String communityId) {
        if (context == null || TextUtils.isEmpty(communityId) || TextUtils.isEmpty(time)) {
            return;
        }
        Map<String, String> record = readRecord(context);
        record.put(communityId, time);
        SPUtils.putString(context, KeyCommunityTime, GsonHelper.getGson().toJson(record));
    }

    private static Map<String, String> readRecord(BaseActivity context) {
        Map<String, String> record = null;
        if (context != null) {
            String json = SPUtils.getString(context, KeyCommunityTime, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    record = GsonHelper.getGson().fromJson(json, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return record == null ? new HashMap<String, String>() : record;
    }
}
