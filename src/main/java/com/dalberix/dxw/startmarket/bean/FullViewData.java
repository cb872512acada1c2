/*
 * Data holder for a list of stock items with a current, earliest and latest day, a refresh
 * interval and parameters for a following request, where each item carries display text plus a
 * flag read as a boolean.
 */
package com.dalberix.dxw.startmarket.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public class FullViewData extends NoProguard{
    public int refresh_time;
    public String day; //当天
    public String min_day; //最早
    public String max_day;

    public List<FullViewData.StockItem> list;
    public Map<String,String> next_request_param;

    public static class StockItem extends NoProguard{
        public String name;
        public String color;
        public String desc;
        public String percent;
        public String time;
        public Param param;
        public int is_zixuan;

        /**
         * True only when is_zixuan is exactly 1; 0, 2 or any other value reads as false.
         */
        public boolean isZixuan() {
            return is_zixuan == 1;
        }
    }

}
