/*
 * Extends TopicItemCompactData with home list extras such as tags, cover, font size and recommend
 * id. isAttachVideo is true whenever attach_video_info is set. isHot is true only when hot equals
 * 1. isEvReport starts false and can be changed freely.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.library.bean.TagBean;

import java.util.List;

public class HomeTopicItem extends TopicItemCompactData {
    public String left_tag;
    public AttachVideoInfo attach_video_info;
    public static final String TypeAdvert = "advert";
    public List<TagBean> tags;
    public String recommend_id = "";
    public int hot;
    public String cover;
    public int font_size;
    public String ev;
    public boolean isEvReport = false;

    public boolean isAttachVideo() {
        return attach_video_info != null;
    }

    public boolean isHot() {
        return hot == 1;
    }
}
