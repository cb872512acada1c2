/*
 * Declares what a message source offers: starting it, paging newer and older messages, entering
 * and leaving, sending text with a result bean and a callback, tear-down and logout.
 */
package com.dalberix.dxw.community.author;

import com.dalberix.dxw.sns.im.MessageEvent;
import com.dalberix.dxw.sns.im.bean.IMMessageBean;
import com.dalberix.library.listener.OperateListener;

public interface MessageProvider {
    public void start();
    public void setMessageListener(MessageEvent listener);
    public void loadNextMsg();
    public void loadPrevMsg();
    public void onEnter();
    public void onExit();
    public void destory();
    public void sendMessage(String msg, IMMessageBean resultBean, OperateListener listener);
    public void logout();
}
