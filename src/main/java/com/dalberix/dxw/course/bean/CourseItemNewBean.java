/*
 * Extends CourseItem with training info, an icon and cover, original and current price data, a
 * live Param, and tags.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.Param;

import java.util.List;

public class CourseItemNewBean extends CourseItem {

    public CourseTrainInfo train;

    public String icon;

    public String cover_url;
    public String origin_price;
    public String amount;
    public Param book_live_param;
    public String price_tips;
    public String price_type;

    public List<String> tags;
    public String tag_img; // 纯图

    /**
     * A course counts as training whenever train is present, whatever its contents.
     */
    public boolean isTrain() {
        return train != null;
    }

}
