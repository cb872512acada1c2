/*
 * Converts an app distribution channel name into the app_market value that the trading service
 * expects. A fixed lookup table is filled once when the class loads, and getHuaxiMarket reads from
 * it.
 */
package com.dalberix.fragmework.securities;

import android.text.TextUtils;

import java.util.HashMap;

public class ChannelHuaxi {
	
	public static final String ChanelTecent = "tencent"; // 腾讯应用市场
	public static final String ChanelTest = "test";
	public static final String ChanelUpdate = "update";
	
	public static final String ChanelAnzhi = "anzhi";
	public static final String ChanelBaidu = "baidu";
	/**
	 * The channel key starts with an underscore, but its market value is the plain "360".
	 */
	public static final String Chanel360 = "_360";
	public static final String ChanelHuawei = "huawei";
	public static final String ChanelJinli = "jinli";
	public static final String ChanelWebsite = "website";
	public static final String ChanelWandoujia = "wandoujia";
    public static final String ChanelVivo = "vivo";
    public static final String ChannelOppo = "oppo";
    public static final String ChanelXiaomi = "xiaomi";
    public static final String ChanelFlyme = "flyme";
	
	private static HashMap<String, String> channelMarkets = new HashMap<String, String>();
	
	static {
		channelMarkets.put(ChannelOppo, "oppo");
        channelMarkets.put(ChanelWandoujia, "wandoujia");
        channelMarkets.put(Chanel360, "360");
        channelMarkets.put(ChanelBaidu, "baidu");
        channelMarkets.put(ChanelXiaomi, "xiaomi");
        channelMarkets.put(ChanelTecent, "Tecent");
        channelMarkets.put(ChanelHuawei, "huawei");
        channelMarkets.put(ChanelAnzhi, "anzhi");
        // The website, update and test channels all share the market value "web".
        channelMarkets.put(ChanelWebsite, "web");
        channelMarkets.put(ChanelVivo, "vivo");
        channelMarkets.put(ChanelFlyme, "meizu");
        channelMarkets.put(ChanelJinli, "jinli");
        channelMarkets.put(ChanelUpdate, "web");
        channelMarkets.put(ChanelTest, "web");
	}
	
	/**
	 * 根据渠道获取华西app_market参数
	 * @param channel
	 * @return
	 */
	public static String getHuaxiMarket(String channel) {
		// A null or empty channel returns an empty string rather than going to the table.
		if (TextUtils.isEmpty(channel)) {
			return "";
		}
		
		// A channel that is not in the table gets null here, because HashMap.get returns null for
		// an absent key.
		return channelMarkets.get(channel);
	}
}
