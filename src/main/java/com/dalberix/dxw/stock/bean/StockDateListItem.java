/*
 * A date-grouped list entry with date styling, bottom tips, subscription box data and a
 * StockListChLayoutBean, which it exposes through StockListContainer.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.stock.interfaces.StockListContainer;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextStyleInfo;

public class StockDateListItem extends NoProguard implements StockListContainer{

    public String date;
    public int date_style;
    public TextStyleInfo date_style_info;
    public String bottom_tips;
    public EventPayBoxData subscribe;

    public StockListChLayoutBean list;
    /**
     * Defaults to 1, so isSubscirbeBoxBottom is true unless the data sets another value.
     */
    public int is_subscribe_box_bottom = 1;

    /**
     * Null-safe: a missing list counts as having no header.
     */
    public boolean hasHeader() {
        return list != null && list.hasHeader();
    }

    public boolean isSubscirbeBoxBottom() {
        return is_subscribe_box_bottom == 1;
    }

    @Override
    public StockListChLayoutBean getStockList() {
        return list;
    }
}
