/*
 * Registers the device with Honor push. init first checks support, then initialises the client and
 * asks for a token asynchronously. On success the token is prefixed, reported through
 * DeviceReportManager and saved under "DEVICE_TOKEN" in SPUtils. That key is also written by the
 * Huawei receiver, so the most recent write wins.
 */
package com.dalberix.dxw.sns.push.honor;

import android.content.Context;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.dalberix.dxw.app.device.DeviceReportManager;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

public class HonorPushUtils {

    public static void init(final Context context) {
        boolean support = isSupport(context);
        KLog.i("HonorPushUtils", "isSupport:"+(support));
        if (support) {
            // Initialisation has to come before getPushToken below; the token request is only made
            // on supported devices.
            HonorPushClient.getInstance().init(context, false);
            HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String deviceToken) {
                    KLog.i("HonorPushUtils", "deviceToken:"+deviceToken);
                    DeviceReportManager manager = new DeviceReportManager(context);
                    // The prefixed value is what gets both reported and stored; for example, token
                    // "abc" becomes "HONORRabc".
                    deviceToken = "HONORR" + deviceToken;
                    manager.reportDeviceInfo(deviceToken);
                    SPUtils.putString(context, "DEVICE_TOKEN", deviceToken);
                }

                @Override
                public void onFailure(int code, String errorString) {
                    // A failure is only logged; nothing here retries the token request.
                    KLog.i("HonorPushUtils", String.format("code:%d,msg:%s", code, errorString));
                }
            });
        }
    }

    public static boolean isSupport(Context context) {
        // 设备是否支持Push能力。true=支持；false=不支持
        return HonorPushClient.getInstance().checkSupportHonorPush(context);
    }
}
