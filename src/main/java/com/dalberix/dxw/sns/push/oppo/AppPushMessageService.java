/*
 * HeyTap push service for pass-through DataMessages. processMessage does no handling of its own
 * and forwards each message unchanged to the base class implementation.
 */
package com.dalberix.dxw.sns.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {
	/**
	 * 对于接收到的DataMessage ，此消息在app层被透传过来，开发者可在此处理消息。
	 *
	 * @param context 上下文
	 * @param message 透传的消息
	 */
	@Override
	public void processMessage(Context context, DataMessage message) {
		super.processMessage(context, message);
	}
}
