/*
 * Aggregates the review payload: date bounds, several list sections, tabs, feedback, baopan and
 * subscription data. process() walks the nested list groups and records on each FupanBanGroupItem
 * whether any of its stocks has non-empty ti_cai, which isShowTicai later reads. Call it after
 * list is filled and before anything asks isShowTicai; until then each group keeps its parsed or
 * default flag.
 */
package com.dalberix.dxw.main.fragment4.bean;

import android.text.TextUtils;

import com.dalberix.dxw.base.bean.ChatParam;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.common.bean.CommonTabItem;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryData;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.startmarket.ztkp.bean.BaopanBean;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

import java.util.List;

public class FupanData extends NoProguard {

    public int refresh_time;
    public String day;
    public String min_day;
    public String max_day;
    public Param nday_ticai_param;
    public StockListChLayoutBean table_list;
    public List<FupanItem> ban_list; // 连板统计
    public List<FupanGroupItem> list; // 分组股票列表
    public List<FupanDabanGroupItem> ztfp_list;
    public List<FupanLhbGroupItem> lhb_list; // 龙虎榜股票列表
    public LotteryData ztdb_list;
    public List<TabItem> filter_list; // 筛选日期
    public List<TabItem> sub_tab_list; // 子tab
    public List<CommonTabItem> tab_list; // tab数据
    public ChatParam feed_back; // 反馈
    public TextParam baopan_param; // 报盘入口参数
    public List<BaopanBean> baopan; // 报盘列表
    public List<FupanItem> zhishu_list; // 底部指数列表
    public List<StockDateListItem> stock_group_list; // 按日期分组的股票列表
    public CompanionHeaderData companion_header_data;
    public DialogTipsInfo tips;
    public String empty_text;
    public int show_type;

    public FupanItem gaobiao;

    public PayBoxData subscribe;
    public int is_show_subscribe;

    /**
     * Only the value 1 returns true; 0 or any other number returns false.
     */
    public boolean isShowSubscribe() {
        return is_show_subscribe == 1;
    }

    public void process() {
        // A null or empty list returns at once. Each group.list and item.list must be non-null, or
        // the loops throw NullPointerException.
        if(list == null || list.size() == 0)
            return;
        for(int i = 0; i < list.size(); i++) {
            FupanGroupItem group = list.get(i);
            for(int j = 0; j < group.list.size(); j++) {
                FupanBanGroupItem item = group.list.get(j);
                boolean isHaveTicai = false;
                // Stops at the first stock with ti_cai set; for rows with ti_cai "", null and "x",
                // the flag becomes 1 after the third is checked.
                for(int k = 0; k < item.list.size(); k++) {
                    StockFupanItem stock = item.list.get(k);
                    if(!TextUtils.isEmpty(stock.ti_cai)) {
                        isHaveTicai = true;
                        break;
                    }
                }

                // Overwrites any parsed is_have_ticai, so the computed value wins.
                item.is_have_ticai = isHaveTicai ? 1 : 0;
            }
        }
    }
}
