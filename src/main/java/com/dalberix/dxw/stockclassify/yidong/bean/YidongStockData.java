/*
 * Holds the payload that FragmentYidong's listener receives from FragmentYidongStock. yd_num
 * becomes the tab badge, teach_param becomes the tutorial button target, and list holds titled
 * groups of stock layout data.
 */
package com.dalberix.dxw.stockclassify.yidong.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.interfaces.StockListContainer;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class YidongStockData extends NoProguard {

    /**
     * tab_list : [{"id":"1","name":"PE估值"},{"id":"11","name":"业绩30"}]
     * teach_param : {"ac":"tutorialpage","key":"ifx7o8zm"}
     * yd_num : 4
     * list : []
     * refresh_time : 3
     */

    public Param teach_param;
    public int yd_num;
    public int refresh_time;
    public List<TabItem> tab_list;
    public List<YidongGroupItem> list;

    /**
     * Each titled group hands its layout to list code through StockListContainer; getStockList
     * returns data unchanged.
     */
    public static class YidongGroupItem extends NoProguard implements StockListContainer {
        public String title;
        public StockListChLayoutBean data;

        @Override
        public StockListChLayoutBean getStockList() {
            return data;
        }
    }

}
