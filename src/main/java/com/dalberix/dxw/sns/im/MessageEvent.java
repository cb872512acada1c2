/*
 * Listener for chat messages: onReceiveMsg carries the current list with new, image and deleted-id
 * lists and boundary messages, onReceivePrevMsg carries older ones, and the getters expose the
 * listener's boundary messages.
 */
package com.dalberix.dxw.sns.im;

import com.dalberix.dxw.sns.im.bean.IMMessageBean;

import java.util.List;

public interface MessageEvent {
    /** 接受到消息
     * @param allMsgs   当前消息列表
     * @param firstMsg  最早的一条消息(前端用户最早)
     * @param lastmsg   最后一条消息(前端用户最老)
     */
    void onReceiveMsg(List<IMMessageBean> allMsgs, List<IMMessageBean> msgs, List<IMMessageBean> imageMsgs,
                      List<String> deleteIds, IMMessageBean firstMsg, IMMessageBean lastmsg);

    /** 接受到更早消息
     */
    void onReceivePrevMsg(List<IMMessageBean> msgs);

    IMMessageBean getFirstMsg();

    IMMessageBean getLastMsg();
}
