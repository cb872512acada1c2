/*
 * Bean for a video topic page holding like and collect state, share and payment data, and the
 * author. reverseLike and reverseCollect flip that state locally.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.dxw.author.bean.AuthorBaseData;
import com.dalberix.dxw.bigv.bean.FloatAdvert;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.player.bean.VideoItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ShareTextBean;

import java.util.Map;

public class VideoTopicData extends NoProguard {
    public VideoItem video; // 视频等
    public String title;
    public String tag;
    public String pub_time;
    public String read_desc;
    public int is_collect;
    public int is_like;
    public int like_count;
    public PayTips subscribe_info;
    public ShareTextBean share_info;
    public Map<String, String> collect_param; // collect 收藏
    public Map<String, String> like_param;    // like 点赞
    public FloatAdvert ad; // 广告
    public SubscribeInfo subscribe; // 付费
    public AuthorBaseData author; // 作者


    public static class PayTips extends NoProguard {
        public String content;          // pay内容
        public String button_text;
    }

    public boolean isLike(){
        return is_like == 1;
    }

    public boolean isCollect(){
        return is_collect == 1;
    }

    /**
     * Adjusts like_count together with is_like and clamps it at 0. For example, is_like 1 with a
     * count of 0 becomes is_like 0 and count 0, not -1.
     */
    public void reverseLike(){
        if(isLike()){
            like_count--;
            is_like = 0;
        }else{
            like_count++;
            is_like = 1;
        }
        if(like_count < 0){
            like_count = 0;
        }
    }

    public void reverseCollect(){
        // Any value other than 1 counts as not collected, so it becomes 1.
        is_collect = isCollect()? 0:1;
    }
}
