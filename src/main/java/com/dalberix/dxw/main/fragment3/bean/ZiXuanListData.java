/*
 * Holds the watch-list response: a code, a message, and a DataBean with the stock table, filters,
 * recommendations, adverts and range fields. getUseSort and setUserSort read and write the table's
 * use_sort. Both do nothing, or return an empty string, when data or stock_list is missing.
 * DataBean.process fills in table rows for stocks outside list_start_pos..list_end_pos, reusing
 * cached rows by code.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.dxw.base.BaseResBean;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自选-自选列表
 */

public class ZiXuanListData extends BaseResBean {
    public int code;
    public String msg;
    public DataBean data;

    public String getUseSort(){
        if(data != null && data.stock_list != null){
            return data.stock_list.use_sort;
        }
        return "";
    }

    public void setUserSort(String sort){
        if(data != null && data.stock_list != null){
            data.stock_list.use_sort = sort;
        }
    }

    public static class DataBean {
        public int none_zx_stock;// 1-自选为空
        public List<ListBean> list_all_stock_left;
        public StockListChLayoutBean stock_list;
        public List<MarketTreasureItem> ding_pan_list;//盯盘列表数据
        public List<TabItem> filter_table;//筛选表
        public List<FilterType> filter_type;
        public int group_type;//1-综合，2-概念，3-行业
        public RecommendBean recom_list;
        public ZixuanAdvert advert;
        public int refresh_time;
        public int list_start_pos;
        public int list_end_pos;
        public int is_all_data;		//最后一天自选数据，1-是，0-不是
        public ZixuanAdvert wx_advert;
        public boolean isAllData(){
            return is_all_data == 1;
        }
        public TableSettingBean table_setting;

        /**
         * Maps a stock code to its table row. process fills it, and it is emptied only by
         * clearCache, so rows cached by earlier calls can be reused.
         */
        public Map<String, List<ListBean>> cacheMap = new HashMap<String, List<ListBean>>();

        public void clearCache(){
            cacheMap.clear();
        }

        /**
         * 处理大盘股票
         */
        public void process(){
			// Both list_all_stock_left and stock_list must be present; otherwise the table is left
			// as is.
			if(list_all_stock_left == null || list_all_stock_left.size() == 0) return;

            if(stock_list == null) return;

            // Caches the first count rows by the code of their first cell; a row with no cells
            // would throw IndexOutOfBoundsException.
            int count = stock_list.getStockCount();
            for(int i = 0; i < count; i++){
                List<ListBean> subListBeans = stock_list.list.get(i);
                cacheMap.put(subListBeans.get(0).code, subListBeans);
            }
            // Entries before list_start_pos are inserted at index i. With list_start_pos 2,
            // entries 0 and 1 end up in front of the existing rows, in order.
            for(int i = 0; i < list_start_pos; i++){

                ListBean listBean = list_all_stock_left.get(i);
                List<ListBean> subListBeans = cacheMap.get(listBean.code);
                // A stock with no cached row gets its own entry as the first cell plus one "--"
                // cell for each further head_info column. With 5 columns, that is 1 + 4 cells.
                if(subListBeans == null){
                    subListBeans = new ArrayList<>();
                    subListBeans.add(listBean);
                    for(int j = 1; j < stock_list.head_info.size(); j++){
                        ListBean item = new ListBean();
                        item.text = "--";
                        subListBeans.add(item);
                    }
                }
                stock_list.list.add(i, subListBeans);
            }
            // Entries after list_end_pos are appended: with 10 entries and list_end_pos 6, entries
            // 7, 8 and 9 are added. Entries from list_start_pos to list_end_pos are not added
            // here.
            for(int i = list_end_pos + 1; i < list_all_stock_left.size(); i++){
                ListBean listBean = list_all_stock_left.get(i);
                List<ListBean> subListBeans = cacheMap.get(listBean.code);
                if(subListBeans == null){
                    subListBeans = new ArrayList<>();
                    subListBeans.add(listBean);
                    for(int j = 1; j < stock_list.head_info.size(); j++){
                        ListBean item = new ListBean();
                        item.text = "--";
                        subListBeans.add(item);
                    }
                }
                stock_list.list.add(subListBeans);
            }
        }
    }
}
