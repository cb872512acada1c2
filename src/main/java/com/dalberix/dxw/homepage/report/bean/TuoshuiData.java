/*
 * Holds a report page: two recommended stocks, the list of report items, subscription and renewal
 * state, header texts and a target Param.
 */
package com.dalberix.dxw.homepage.report.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class TuoshuiData extends NoProguard {
    public RecommendTuoshuiItem recommend_left;
    public RecommendTuoshuiItem recommend_right;
    public List<TuoshuiBean> list;
    public int is_subscribe;
    public int is_enable_renew;
    public String subscribe_id;
    public String image;
    public String title;
    public String desc;
    public String expired_date;
    public Param target;

    /**
     * Both flags count as set only when they equal 1; any other int reads as false.
     */
    public boolean isEnableRenew() {
        return (is_enable_renew == 1);
    }

    public boolean isSubscribe() {
        return (is_subscribe == 1);
    }
}
