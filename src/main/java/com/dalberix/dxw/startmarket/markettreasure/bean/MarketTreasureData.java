/*
 * A response model whose grouped list can be flattened into single_list. process walks each
 * StareGroupItem, copies its date onto every item as time_day and appends the item. addSingleList
 * appends an already flat list and skips null. Neither method clears single_list first, so the
 * order of the calls sets the order of its items.
 */
package com.dalberix.dxw.startmarket.markettreasure.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextParam;

import java.util.ArrayList;
import java.util.List;

public class MarketTreasureData extends NoProguard {
    public List<MarketTreasureItem> single_list = new ArrayList<>();
    public List<StareGroupItem> list;

    public int refresh_time;

    public CouponBannerData coupon;
    public BannerTipsInfo xufei_tips;
    public DialogTipsInfo tips;
    public TextParam set_param;

    public List<RemindBean> remind;
    public List<TabItem> tab_list;
    public List<TabItem> sub_tab_list;

    public void addSingleList(List<MarketTreasureItem> stock_list) {
        if (stock_list == null) {
            return;
        }
        single_list.addAll(stock_list);
    }

    /**
     * Counts the items across all groups, so groups of 3 and 2 items give 5; a null list gives 0.
     */
    public int getSize() {
        if (list == null) {
            return 0;
        }
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            size += list.get(i).list.size();
        }
        return size;
    }

    /**
     * Each item gets its group's date before it is appended, so flattened items still carry their
     * day.
     */
    public void process() {
        if(list == null) return;
        for(int i = 0; i < list.size(); i++) {
            StareGroupItem groupItem = list.get(i);
            for(int j = 0; j < groupItem.list.size(); j++) {
                MarketTreasureItem subItem = groupItem.list.get(j);
                subItem.time_day = groupItem.date;
                single_list.add(subItem);
            }
        }
    }
}
