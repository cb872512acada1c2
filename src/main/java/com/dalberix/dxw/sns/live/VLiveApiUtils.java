package com.dalberix.dxw.sns.live;

import android.content.Context;
import android.text.TextUtils;

import com.pelvador.business.PelvadorSDK;

/**
 * Vhall直播辅助工具类
 */
public class VLiveApiUtils {

    /**
     * Last pair passed to PelvadorSDK.init; empty until the first init with both values set.
     */
    private static String appId = "";
    private static String appSecret = "";

    /**
     * 初始化Vhall
     */
    public static void init(Context context, String appId, String appSecret) {
        // 校验配置信息的合法性
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            return;
        }

        // Re-initialises only when either value differs from the last call.
        if (VLiveApiUtils.appId.equals(appId) && VLiveApiUtils.appSecret.equals(appSecret)) {
            // 已经设置过,则直接退出
            return;
        }
        // The pair is stored only after init, so an empty pair is never recorded.
        PelvadorSDK.init(context, appId, appSecret);
        VLiveApiUtils.appId = appId;
        VLiveApiUtils.appSecret = appSecret;
    }
}
