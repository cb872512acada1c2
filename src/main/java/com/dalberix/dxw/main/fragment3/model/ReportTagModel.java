/*
 * Sends the given parameters through the shared HttpHelper as a tag post, and the result reaches
 * the caller only via the subscriber. The method is static, so no instance is needed.
 */
package com.dalberix.dxw.main.fragment3.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 营业部标签上报（lhbapp/follow/addyybtag）
 */
public class ReportTagModel {

    public static void PostYYBTags(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().postYYBTAG(params, subscriber);
    }
}
