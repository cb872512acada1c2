package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 股票K线信息.
 * 
 */
public class StockKLineDataLite extends NoProguard {
	/** 收盘价	 */
	public float close = 0;
	/**	主图：20140929格式; 副图：年 2014; 月 201401; 日:20140121; 周：20140131; 五分钟：20140121*/
	public int date = 0;
	/**主图：最高价*/
	public float high = 0;
	/** 主图：最低价*/
	public float low = 0;
	/**主图：5日均线*/
	public float ma5 = 0;
	/** 主图：10日均线*/
	public float ma10 = 0;
	/**主图：20日均线*/
	public float ma20 = 0;
	/** 主图：开盘价*/
	public float open = 0;
	/**主图：涨幅*/
	public float p_change = 0;
	/** 涨跌*/
	public float price_change = 0;

	/**
	 * Has no doc and defaults to zero, so an absent previous close cannot be told apart from zero.
	 */
	public float pre_close = 0;
	/** 主图：成交量*/
	public float volume = 0;
	/** 主图：成交额*/
	public float amount = 0;
	/**
	 * volume and amount above are floats holding about seven significant digits: 123456789 is
	 * stored as 123456792.
	 */
	public String code = "";
	public String ktype = "";
	
	/**
	 * A string, unlike the int date above; empty when absent.
	 */
	public String timestamp = "";
	public int	id = 0;//6-2,1-3
	/**0 1：买 2：卖*/
	public String bs = "0";

	/** 主力净流入元*/
	public float main_net_amount = 0f;
	/** 主力净流入占比*/
	public String main_net_percent = "";

	/** macd 12日指数平均*/
	public float macd_ema12 = 0f;
	/** macd 26日指数平均*/
	public float macd_ema26 = 0f;
	/** macd 讯号*/
	public float macd_dea = 0f;

	/** 收盘后的当天下限价格*/
	public float lower_price = 0;
	/** 收盘后的当天上限价格*/
	public float upper_price = 0;

	/** 收盘后的下一天上限价格*/
	public String next_upper_price = "";
	/** 收盘后的下一天下限价格*/
	public String next_lower_price = "";

	/** 成交量百分比排行	*/
	public float vol_rank = 0f;

	/** 仅日线才有, 涨停测试获得, 保留两位小数 */
	public float p_rank = 0f;

	/** 历史涨停才有, 封单金额 */
	public List<KLineTagsBean> tags = null;

}
