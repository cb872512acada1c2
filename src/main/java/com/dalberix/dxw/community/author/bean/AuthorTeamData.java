/*
 * Team page data: a topic list of compact topic items, extended with a header image, title, header
 * videos, a header team, courses, an account info object and sub-tabs. Live data is handed out
 * through LiveDataProvider. The nested TeamItem holds one team's display fields, its guest list,
 * gradient colors and a follow flag. RecommendTeamData extends TeamItem.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.live.bean.AuthorVideoBean;
import com.dalberix.dxw.community.live.bean.VhAccountInfo;
import com.dalberix.dxw.course.bean.CourseItemNewBean;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public class AuthorTeamData extends BaseTopicListData<TopicItemCompactData> implements LiveDataProvider {
    public String head_img;
    public String title;
    public List<AuthorVideoBean> header_video_list;
    public TeamItem header_team_data;
    public List<CourseItemNewBean> course_list;

    public VhAccountInfo vh_account_info;

    public List<TabItem> sub_tab_list;

    public LiveData live_data;

    @Override
    public LiveData getLiveData() {
        return live_data;
    }

    public static class TeamItem extends NoProguard {
        /**
         * isFollow is true only for 1, and setFollow writes only 1 or 0.
         */
        public int is_follow;
        public String name;
        public String desc;
        public String icon;
        public String intro;
        public Param  param;
        public List<GuestItem> list;
        public String color_start; // 开始颜色
        public String color_end; // 结束点颜色
        public Map<String, String> follow_param;

        public String tag;
        public String title;

        public boolean isFollow() {
            return is_follow == 1;
        }

        public void setFollow(boolean isFollow) {
            is_follow = isFollow ? 1 : 0;
        }
    }
}
