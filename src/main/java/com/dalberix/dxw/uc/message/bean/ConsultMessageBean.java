/*
 * Carries the display data for one consult conversation row: avatar, user tags, last content, time
 * and unread count. It also holds the Param and map values used when the row, the user tag or the
 * user is tapped, plus an optional purchase label with its jump target.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public class ConsultMessageBean extends NoProguard {

    public String avatar;
    public Map<String, String> read_param;
    public List<String> user_img_tags;// 统一用户图标右下角标签
    public List<ButtonStyle> user_tags;// 用户标签
    public String name;
    public String group_tag;
    public Param param;
    public Param user_tag_param;
    public Param user_detail_param;// 用户ip点击详情跳转
    public String content;
    public String time;
    public String msg_count;
    public String tag;// 购买文本
    public String tag_url;// 购买跳转
}
