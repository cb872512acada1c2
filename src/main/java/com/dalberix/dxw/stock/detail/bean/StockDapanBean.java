/*
 * Groups several result blocks in one object: refresh_time, today_cash as CashflowData,
 * history_cash as CashflowInfoBean, pankou rows, dingpan items, related index and ETF lists,
 * related bk data and rongzi data.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.dxw.stock.bean.CashflowInfoBean;
import com.dalberix.dxw.stock.bean.PankouInfoBean;
import com.dalberix.dxw.stock.detail.gudong.bean.StockRongZiData;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class StockDapanBean extends NoProguard {
    public int refresh_time;
    public List<CashflowData> today_cash;
    public List<CashflowInfoBean> history_cash;
    /**
     * Gson fills this list from the JSON key pankou_info; the Java name differs, so the annotation
     * must stay.
     */
    @SerializedName("pankou_info")
    public List<PankouInfoBean> pankouInfo;
    public List<MarketTreasureItem> dingpan_list;

    public List<RelativeStockItem> related_index_list;
    public List<RelativeStockItem> related_etf_list;
    public RelativeBkData related_bk;
    public StockRongZiData rongzi_data;

    public static class RelativeStockItem extends NoProguard {
        public String name;
        public String zdf;
        public Param param;
    }
}
