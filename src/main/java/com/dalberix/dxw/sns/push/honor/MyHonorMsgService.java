/*
 * Honor SDK message service whose token-refresh and message callbacks are empty. Refreshed tokens
 * are not reported here, unlike the getPushToken path in HonorPushUtils.
 */
package com.dalberix.dxw.sns.push.honor;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

public class MyHonorMsgService extends HonorMessageService {
    /**
     * token刷新时的回调
     * @param token
     */
    @Override
    public void onNewToken(String token) {

    }

    /**
     * Push消息接收时的回调
     * @param honorPushDataMsg
     */
    @Override
    public void onMessageReceived(HonorPushDataMsg honorPushDataMsg) {

    }
}
