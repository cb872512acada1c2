/*
 * Poll reply: the message to show, if any, and refresh_time in seconds.
 */
package com.dalberix.dxw.app.floatmsg.bean;

import com.dalberix.library.bean.NoProguard;

public class AppMsgData extends NoProguard {
    public AppMsgItem message;
    public int refresh_time;
}
