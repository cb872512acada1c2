/*
 * One float message; last_msg_id is stored once shown and sent on the next poll, wait_time is in
 * seconds, and is_show_v_tag 1 shows the tag icon.
 */
package com.dalberix.dxw.app.floatmsg.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class AppMsgItem extends NoProguard {
    public String last_msg_id;
    /**
     * 浮窗显示多少秒之后自动隐藏
     */
    public int wait_time;
    public String author_id;
    public String avatar;
    public String name;
    public String time_text;
    public String content;
    public int is_show_v_tag;
    public String count;
    public String button;
    public Param param;
}
