package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.TagBean;

import java.util.List;

/**
 * 股票交易信息<br/>
 * is_zx:是否自选股:0,非自选股;1,是自选股;<br/>
 * is_dy:是否订阅股:0,非订阅股;1,是订阅股;<br/>
 * precision:价格精度<br/>.
 */

public class StockDealInfo extends StockBase {

    /**
     * -1000 is the constructor's marker for "no value yet", so a missing figure can be told apart
     * from a real zero. These are not final, so reassigning one changes the defaults of every
     * instance built afterwards.
     */
    public static int defaultInt = -1000;
    public static long defaultLong = -1000;
    public static float defaultFloat = -1000;
    public static double defaultDouble = -1000;
    /**
     * Parceling goes through the inherited StockBase.writeToParcel, which writes only base fields.
     * None of the fields declared here survive, and CREATOR rebuilds a plain StockBase.
     */
    public int is_zx;
    public int is_dy;
    public int precision;
    public int has_panhou;
    public float pb                = defaultFloat;// PB 市净率
    public String panhou_header;
    public String alias;
    public String bond_name;
    public String bond_code;
    public float bond_price;// 价格
    public String bond_value;// 底价
    public String rise_count;
    public String fall_count;
    public String flat_count;
    public String dqsh_price;// 强赎价？
    public String sh_price;// 赎回价
    public String hs_price;// 回售价
    public float zg_value;// 转股价
    public float zg_price;// 转股价
    public float zg_yjl;// 溢价率
    public float bond_yjl;// 溢价率
    public float bond_zdf;
    public float last_share;// 剩余规模
    public float last_scale;// 剩余比例
    public double jltsz;// 正股市值
    public String stock_code;// 正股代码
    public String stock_name;// 股票名字
    public float stock_pre_close;// 正股前收
    public float stock_price;// 正股现价
    public float stock_zdf;// 正股涨跌幅
    public String pinyin;// 拼音
    public int is_tp;// 是否停牌
    public boolean is_zxb;// 是否中小板
    public boolean is_cyb;// 是否创业板
    public boolean is_hs300;// 是否沪深300
    public long totalcapital;// 总股本 单位万股
    public long currcapital;// 流通股本
    public long invol;//内盘
    public long outvol;//外盘
    public int date;// 日期
    public float pre_close;// 昨收
    public float open;// 开盘
    public float price;// 现价
    public float high;// 最高
    public float low;// 最低
    public float p_change;// 涨跌幅%
    public float price_change;// 涨跌
    public float zf;// 涨幅==涨跌幅
    public float bid;// 买入
    public float ask;// 卖出
    public String mgjzc;// 每股净资产
    public String syl_j;// 动态市盈率？
    public String syl_d;// 静态市盈率？
    public double totalShare;// 总股数
    public double csv;// 流通股数
    public long volume;// 总量(手)
    public double amount;// 总金额
    public float turnover;// 换手率 0.06这样展示为百分比
    public float actual_turnover_rate;// 实际换手率 0.06这样展示为百分比
    public float pe;// PE 市盈率
    public float limit_up;// 涨停价
    public float limit_down;// 跌停价
    public List<TagBean> tags;// 涨停描述
    public float jhjj_turnover; //竞价换手率
    public float jhjj_zzl; //竞价增长率
    /**
     * Private with a getter and setter, unlike the public fields; starts at 0.
     */
    private int min;

    public String lb;        // 量比
    public long a5_v;         // a5卖出量
    public float a5_p;         // a5卖出价格
    public long a4_v;         // a4卖出量
    public float a4_p;         // a4卖出价格
    public long a3_v;         // a3卖出量
    public float a3_p;         // a3卖出价格
    public long a2_v;         // a2卖出量
    public float a2_p;         // a2卖出价格
    public long a1_v;         // a1卖出量
    public float a1_p;         // a1卖出价格
    public long b1_v;         // b1买入量(手)
    public float b1_p;         // b1买入价格
    public long b2_v;         // b2买入量
    public float b2_p;        // b2买入价格
    public long b3_v;         // b3买入量
    public float b3_p;         // b3买入价格
    public long b4_v;         // b4买入量
    public float b4_p;         // b4买入价格
    public long b5_v;         // b5买入量
    public float b5_p;         // b5买入价格

    /**
     * Not every field gets the -1000 marker. bid, ask, pe, csv and both capital counts start at
     * zero, so zero there may also mean missing.
     */
    public StockDealInfo() {
        pb = defaultFloat;
        actual_turnover_rate = defaultFloat;
        limit_up = defaultFloat;
        limit_down = defaultFloat;

        a5_v = defaultLong;        // a5卖出量
        a4_v = defaultLong;        // a4卖出量
        a3_v = defaultLong;        // a3卖出量
        a2_v = defaultLong;        // a2卖出量
        a1_v = defaultLong;        // a1卖出量
        b1_v = defaultLong;        // b1买入量(手)
        b2_v = defaultLong;        // b2买入量
        b3_v = defaultLong;        // b3买入量
        b4_v = defaultLong;        // b4买入量
        b5_v = defaultLong;        // b5买入量

        amount = defaultDouble;
        volume = defaultLong;
        pinyin = "";
        is_tp = defaultInt;

        is_zxb = false;
        is_cyb = false;
        is_hs300 = false;

        totalcapital = 0;
        currcapital = 0;
        date = defaultInt;

        pre_close = defaultFloat;// 昨收
        open = defaultFloat;// 开盘
        price = defaultFloat;// 现价
        high = defaultFloat;// 最高
        low = defaultFloat;// 最低
        p_change = defaultFloat;// 涨跌幅%
        price_change = defaultFloat;// 涨跌
        zf = defaultFloat;// 涨幅==涨跌幅

        bid = 0;// 买入
        ask = 0;// 卖出

        totalShare = defaultDouble;// 总股数
        csv = 0;// 流通股数
        turnover = defaultFloat;// 换手率
        pe = 0;// PE 市盈率

        invol = defaultLong;
        outvol = defaultLong;

        // The counts start as the string "0" rather than null or empty.
        rise_count = "0";
        fall_count = "0";
        flat_count = "0";
        min = 0;
        lb = "";
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * True only for precision 3; any other value, including an unset 0, is false.
     */
    public boolean isThreeDigit() {
        return precision == 3;
    }

    /**
     * Only 1 counts as true; 0 and any other value are false.
     */
    public boolean hasPanhou() {
        return has_panhou == 1;
    }
}
