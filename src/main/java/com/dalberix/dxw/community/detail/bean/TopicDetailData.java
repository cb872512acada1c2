/*
 * Holds the data of a topic detail page on top of TopicItemCompactData, and presents its author to
 * the floating author header through AuthorFloatInfo in the same way as ComunityDetailData. It
 * also carries the collect flag that TopicShareWrap shows through isCollected, the comment bottom
 * bar data, and advert settings. Follow state is delegated to the base class through isFollowed
 * and super.setFollow.
 */
package com.dalberix.dxw.community.detail.bean;

import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.sns.advert.AdvertShowConfig;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ShareTextBean;

import java.util.List;
import java.util.Map;

public class TopicDetailData extends TopicItemCompactData implements AuthorFloatInfo{
    public String author_id;
    public int is_show_follow_tips;
    public int show_follow_interval;
    public int show_follow_read_duration;
    public String view_not_allow_tips;
    public ShareTextBean share_info;
    public String fans_desc;
    public String topic_title;
    public List<String> author_tag;
    /**
     * 1 means collected. TopicShareWrap shows this flag as the selected state of its collect text.
     */
    public int is_collect;
    public DxwEventAdvert ad;
    /**
     * Read by isShowComment, where only 1 counts as showing comments.
     */
    public int is_show_comment;
    public CommentBottomData bottom_data;
    public List<StockBase> html_stock_list;
    public AdvertShowConfig show_advertisement;

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Param getAuthorParam() {
        return author;
    }

    @Override
    public List<String> getTag() {
        return author_tag;
    }

    @Override
    public String getFuans() {
        return fans_desc;
    }

    @Override
    public String getFunsNum() {
        return fans_num;
    }

    @Override
    public String getReadNum() {
        return read_num;
    }

    @Override
    public String getArticleNum() {
        return article_num;
    }

    @Override
    public String getLikeNum() {
        return like_num;
    }

    @Override
    public Map<String, String> getFollowParam() {
        return follow_param;
    }

    public boolean isCollected() {
        return is_collect == 1;
    }

    public boolean isShowComment() {
        return is_show_comment == 1;
    }

    @Override
    public void setFollow(boolean isFollow) {
        super.setFollow(isFollow);
    }

    @Override
    public boolean isFollow() {
        return isFollowed();
    }

    /**
     * Maps 1 to 0 and any other value to 1 (for example 0 -> 1), so after a call the field is 0 or
     * 1.
     */
    public void reverseCollect() {
        is_collect = is_collect == 1 ? 0 : 1;
    }
}
