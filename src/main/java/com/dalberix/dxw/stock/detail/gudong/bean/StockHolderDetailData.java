/*
 * Bundles the holder detail section: two TabItem choices, the current type and filters, plus
 * holder and withdrew lists with descriptions.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockHolderDetailData extends NoProguard {

    // 标题
    public String title;

    // 十大流通股东
    public TabItem ten_liutong_gudong;

    // 十大股东
    public TabItem ten_gudong;

    // 接口type
    public String type;

    // 筛选条件
    public List<TabItem> filters;

    // 持有股东列表
    public String hold_desc;
    public StockListChLayoutBean holder_list;

    public String withdrew_desc;
    public List<StockHolderItem> withdrew_list;

    /**
     * A null type gives false. Otherwise ten_liutong_gudong must be non-null, since its v is
     * compared to type.
     */
    public boolean isTradableTab() {
        return type != null && type.equals(ten_liutong_gudong.v);
    }
}
