/*
 * Describes a user shown next to content: name, name color, V level, extra info, avatar and a jump
 * param for opening that user.
 */
package com.dalberix.dxw.community.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

/**
 * 用户信息 */
public class GuideInfo extends NoProguard {
    public String name = ""; // 名称
    public String color = ""; // 昵称颜色  #d80000|#000000|#9b9b9b|#ff8201
    public int level; // V等级。0~4
    public String extra = ""; // 补充信息
    public int is_show_tips = 0; //	是否显示量化榜提示。0:不显示，1:显示
    public String avatar = ""; //头像图片
    public Param param; // 跳转参数
    public String confirm_info;
    public List<SimpleKeyValue> list;

    /**
     * True only when is_show_tips is exactly 1; 0 and any other value hide the tips.
     */
    public boolean isShowTips(){
        return is_show_tips == 1;
    }
}
