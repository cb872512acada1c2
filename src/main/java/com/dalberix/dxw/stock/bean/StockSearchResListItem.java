/*
 * One search result group; its type string decides where StockSearchResData.parseType files its
 * items.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 *
 *     初始搜索结果 Item数据bean
 */

public class StockSearchResListItem extends NoProguard{
    public String title = "";
    public String type = "";
    public List<SearchCommonItem> list;
    public String keyword;
    public String tab;
    public int is_show_more;
    /**
     * True only when is_show_more equals 1.
     */
    public boolean isShowMore(){
        return is_show_more == 1;
    }
}
