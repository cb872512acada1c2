/*
 * One row of a table-like list, holding identity fields, two navigation Params, a nested list of
 * StringAndTagITem cells, and two int flags for a buy/sell menu. The flags treat only 1 as true,
 * so 0 or any other server value reads as false. setTradeMenuShowing writes back 1 or 0, so the
 * menu's open state can be toggled on the row itself.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class ListContentItem extends NoProguard {
    public String group_id;
    public String code;
    public String name;
    // 是否需要显示 买入 卖出 菜单
    public int is_show_trade_menu;
    // 买入 卖出 菜单是否正在显示
    public int is_trade_menu_showing;
    public Param detail_param;
    public Param hangqing_param;
    public List<List<StringAndTagITem>> list;

    /**
     * 是否需要显示交易菜单
     * @return
     */
    public boolean isNeedShowTradeMenu() {
        return is_show_trade_menu == 1;
    }

    /**
     * 是否正在显示交易菜单
     * @return
     */
    public boolean isTradeMenuShowing() {
        return is_trade_menu_showing == 1;
    }


    /**
     * 设置交易菜单是否显示
     * @param isTradeMenuShowing
     */
    public void setTradeMenuShowing(boolean isTradeMenuShowing) {
        is_trade_menu_showing = isTradeMenuShowing ? 1 : 0;
    }
}
