/*
 * Holds the type, label, icon and target url of one input-box function, plus text to send
 * automatically.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 输入框外部功能项（聊天及评论回复）
 */
public class InputExtraItem extends NoProguard {

    public int type;
    public String name;
    public String icon;
    public String target_url;
    public String msg_content;// 自动发送消息
}
