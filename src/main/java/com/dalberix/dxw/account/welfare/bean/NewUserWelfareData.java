/*
 * Parsed data for the new-user welfare page: a banner list, the welfare gift section with its
 * tips, training courses, guests, AI products, teaching items and the tab list, each kept in a
 * public field.
 */
package com.dalberix.dxw.account.welfare.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.course.bean.CourseListItem;
import com.dalberix.dxw.product.ai.bean.AIProduct;
import com.dalberix.dxw.teach.bean.SimpleTeachItem;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.library.bean.ListData;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class NewUserWelfareData extends NoProguard {
    /**
     * Banner
     */
    public ListData<BannerItem> banner;

    /**新手福利*/
    public WelfarePartData gift;

    /**培训*/
    public ListData<CourseListItem> train;

    /**大V*/
    public ListData<GuestItem> bigv;

    /**AI*/
    public ListData<AIProduct> ai;

    /**教学*/
    public ListData<SimpleTeachItem> teaching;

    /**tab*/
    public List<TabItem> tab_list;

}
