/*
 * Holds the data for a live course screen, with integer flags, course, train and subscription
 * details, recommended courses, outline entries, parameter maps and prompt dialogs. The helper
 * methods turn the integer flags into booleans by comparing each one with a single fixed value, so
 * any other number, including the default 0, reads as false.
 */
package com.dalberix.dxw.community.live.course.bean;

import com.dalberix.dxw.account.account.bean.PopDialogData;
import com.dalberix.dxw.author.bean.AuthorBaseData;
import com.dalberix.dxw.community.live.bean.VhAccountInfo;
import com.dalberix.dxw.course.bean.CourseInfo;
import com.dalberix.dxw.course.bean.CourseItemNewBean;
import com.dalberix.dxw.course.bean.CourseSubscribeInfo;
import com.dalberix.dxw.course.bean.CourseTrainInfo;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class CourseLiveData extends NoProguard {
    //提示在说话前是否需要关注
    public  String  talk_follow_tips;
    public DialogTipsInfo tips;

    /**
     * Read through isShowChat and isShowOutline, where only the value 1 means shown.
     */
    public int is_show_chat;
    public int is_show_outline;
    public int is_hide_bottom;
    public String intro;
    public CourseInfo course_info;
    public CourseTrainInfo train;
    public CourseSubscribeInfo subscribe;
    public List<CourseItemNewBean> recommend_list;
    /**
     * Outline entries of the type that the outline fragment lists.
     */
    public List<LiveCourseOutlineItem> outline_list;
    public int choice_tab;
    /**
     * 是否需要关注才能聊天
     */
    public int is_talk_need_follow;

    /**
     * 权限不够的 播放界面的提示
     */
    public  String view_not_allow_tips;
    /**
     * Key-value parameter maps kept as strings and left as null when absent.
     */
    public Map<String,String> ad_param;
    public Map<String,String> msg_param;
    public AuthorBaseData author_info;
    public VhAccountInfo  vh_account_info;
    public String user_name;
    public String user_email;

    /**
     * Optional dialog contents, one for a login prompt and one for an authorisation prompt.
     */
    public PopDialogData login_promt;
    public PopDialogData authorize_promt;
    /**
     * 播放方式：2：阿里云
     */
    public int play_way;
    /**
     * 按钮文案
     */
    public String button_text;
    public int book_type;

    public int is_sub;
    /**
     * Only is_sub equal to 1 counts as subscribed; 0, 2 or any other value does not.
     */
    public boolean isSubscribed(){
        return is_sub == 1;
    }
    public boolean isShowOutline(){
        return is_show_outline == 1;
    }
    public boolean isShowChat(){
        return is_show_chat == 1;
    }
    /**
     * Only play_way 2 selects this playback path, and every other value returns false.
     */
    public boolean isAliyunPlay(){
        return play_way == 2;
    }
}
