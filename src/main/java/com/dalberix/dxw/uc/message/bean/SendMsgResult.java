/*
 * Wraps the single result field of a send request: the new message's id.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.NoProguard;

public class SendMsgResult extends NoProguard {

    public String msg_id;// 发送成功后返回的消息id
}
