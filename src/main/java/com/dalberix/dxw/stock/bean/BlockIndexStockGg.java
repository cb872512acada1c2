/*
 * Block index stock list response that Gson fills with flat table lists, date range fields and
 * flags. The constructor gives the four table lists empty defaults. process() then wraps config,
 * head_info, multi and stock_list into the inherited list layout, so it must run after parsing and
 * before anything reads list.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.main.fragment4.bean.SelectItemBean;
import com.dalberix.dxw.startmarket.transaction.bean.DateFilterBean;

import java.util.ArrayList;
import java.util.List;

public class BlockIndexStockGg extends BaseStockListData {

    public DateFilterBean input_date;
    // 可选择的日期列表
    public List<String> day_list;
    // 当前展示的日期
    public String day = "";
    public String max_day;
    public String min_day;
    public String cz_url;
    public String cz_last_udp;
    public String basedata_url = "";
    public String basedata_last_udp = "";
    public int only_lt;
    public int ai;
    public List<SelectItemBean> filter_date;
    public String percent;
    public int is_follow;
    public TableSettingBean table_setting;
    public String last_time;
    public int only_hot_lt;

    public List<ConfigBean> config;
    public List<HeadInfoBean> head_info;
    public List<String> multi;
    public List<List<ListBean >> stock_list;


    public BlockIndexStockGg()
    {
        // These empty lists stay in place when the JSON lacks the keys, because Gson builds the
        // object through this no-argument constructor.
        config = new ArrayList<>();
        head_info = new ArrayList<>();
        multi = new ArrayList<>();
        stock_list = new ArrayList<>();
    }

    @Override
    public void process() {
        super.process();

        // Each call makes a new layout object that holds the same four list references rather than
        // copies, so a later change to stock_list also shows in list.list.
        list = new StockListChLayoutBean();
        list.config = config;
        list.list = stock_list;
        list.head_info = head_info;
        list.multi = multi;
    }
}
