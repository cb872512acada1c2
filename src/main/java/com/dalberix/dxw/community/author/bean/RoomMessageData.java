/*
 * Room message payload: message lists, pinned bottom messages, common phrases, and risk and
 * welcome messages.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.sns.im.bean.IMMessageBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RoomMessageData extends NoProguard {
    public List<IMMessageBean> list; // 消息列表
    public List<IMMessageBean> bottom_list; // 固定消息列表
    public List<String> common_word; // 常用语
    public IMMessageBean risk_tips; //  底席提示
    public List<IMMessageBean> enter_room_list; //  直播间欢迎消息
    public IMMessageBean welcome; //  欢迎用户进入消息
    /**
     * refresh_time is a float in seconds, so a caller that needs milliseconds must multiply it by
     * 1000; for example, 1.5 gives 1500.
     */
    public float           refresh_time; // 消息刷新间隔,单位：秒
}
