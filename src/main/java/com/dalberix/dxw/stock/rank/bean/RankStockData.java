package com.dalberix.dxw.stock.rank.bean;

import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

/**
 * Page data for one rank list. tab_list and group_list share the RankTabItem type.
 */
public class RankStockData extends NoProguard {
    public Param ke_fu;    // 榜单 - 客服
    public Map<String, String> set_page_param;    // 榜单 - 设置页面参数
    public List<StockDateListItem> stock_list;    // 榜单 - 个股列表
    public BannerTipsInfo xufei_tips;    // 榜单 - 续费Tips
    public String tips_html;    // 榜单 - 提示Tips Html
    public String title;    // 榜单 - 标题
    public String min_day;    // 榜单 - 最小日期
    public String stock_tips;    //  - 股票Tips
    public String max_day;    // 榜单 - 最大日期
    public int stock_count;    // 榜单 - 个股数量
    public Param usage_intro;    // 榜单 - 使用说明H5
    public List<RankTabItem> tab_list;
    public List<RankTabItem> group_list;
    public DxwEventAdvert ad;
    public IconTextBean header_banner;
    public DialogTipsInfo tips;

    /**
     * day starts as an empty string, not null, for instances created with new.
     */
    public String day = "";

}
