/*
 * Describes one chat message row: the sender, timestamps, read state, message kind, an optional
 * quoted message, attachments, and an image or video. msg_type picks how the row is treated, with
 * helpers for deleted and voice-call messages. isImg decides whether the image field is usable.
 */
package com.dalberix.dxw.uc.message.bean;

import android.text.TextUtils;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TopicAttachmentInfo;

import java.util.List;

public class CallCenterList extends NoProguard {

    public String id;
    public String user_id; // 消息收发者uid
    public String name;
    public String nickname; // 发消息者昵称
    public String avatar;
    public long ctime; // 时间戳
    public String time;
    public String read_status;
    public int is_not_ref;
    public int is_refuse;
    public int is_customer_service;
    public int msg_type; // 消息类型 0-消息 1-删除消息 2-语音呼叫
    public MsgRefIem ref; // 引用的消息
    public List<TopicAttachmentInfo> attachment; //用户消息—附件，图文经解析放到这个列表
    public String confirm;
    public String type;
    public String text; // 消息体 ，语音类型-提示文本，图文类型-文字内容
    public Param param;//用户消息—图文跳转
    public ImageUrlBean img;
    public String video_url;
    public String refuse_content; //黑名单文本

    /**
     * Only a status of "2" changes, to "1"; any other value, null included, is left as it is.
     */
    public void setReadStatus() {
        if ("2".equals(read_status)) {
            read_status = "1";
        }
    }

    public boolean isCustomService() {
        return is_customer_service == 1;
    }


    // 是否是删除消息
    public boolean isDeleteMsg() {
        return msg_type == 1;
    }

    // 是否是语音消息
    public boolean isVoiceCall() {
        return msg_type == 2;
    }

    /**
     * True only when the image object exists and its url is neither null nor empty.
     */
    public boolean isImg() {
        return (img != null && !TextUtils.isEmpty(img.url));
    }

}
