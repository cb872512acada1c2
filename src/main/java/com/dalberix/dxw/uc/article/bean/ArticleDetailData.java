/*
 * Holds the data for one article's detail view: content, author, share, coupon, related articles
 * and rewards, plus 0/1 flags read through boolean getters that treat only 1 as true. The like and
 * collect flags can be flipped locally, with the like count kept in step.
 */
package com.dalberix.dxw.uc.article.bean;

import com.dalberix.dxw.community.common.bean.GuestRewardData;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ShareTextBean;

import java.util.List;

/**
 * 文章详情
 */

public class ArticleDetailData extends NoProguard {

    public List<String> body;

    public String html_filter_js;
    /**
     * 这是文章内容
     */

    public String html_content;

    public List<String> html_img;

    public String url;

    public int is_show_advert;

    public boolean isShowAdvert() {
        return is_show_advert == 1;
    }

    public String sub_title;


    /**
     * 发表时间
     */

    public String pub_time;

    /**
     * 标题
     */

    public String title;

    /**
     * 阅读数量
     */

    public String read_num;

    public int is_like;

    public boolean isLiked() {
        return is_like == 1;
    }

    /**
     * The count moves before the flag flips, because the direction depends on the old state;
     * is_like 0 with like_num 5 becomes is_like 1 with like_num 6.
     */
    public void reverseLikeState() {
        if (isLiked()) {
            like_num--;
        } else {
            like_num++;
        }

        is_like = is_like == 1 ? 0 : 1;
    }

    public int like_num;

    public int show_login_button;

    public boolean isShowLoginButton() {
        return show_login_button == 1;
    }

    public String show_login_button_text;

    public int is_collect;

    public boolean isCollected() {
        return is_collect == 1;
    }

    /**
     * Any value other than 1 reads as not collected and flips to 1.
     */
    public void reverseCollected() {
        is_collect = is_collect == 1 ? 0 : 1;
    }

    public ArticleAuthorBean author_info;

    public CouponBannerData coupon;

    public ShareTextBean share_info;

    public List<ArticleSimpleBean> related_articles;

    public GuestRewardData reward_list;
}
