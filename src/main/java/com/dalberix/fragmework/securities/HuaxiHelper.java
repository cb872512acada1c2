/*
 * Static entry points into the embedded trading module: the trade home screen, buy and sell
 * screens, the order-withdrawal screen and account opening. Every trade entry point first calls
 * ensureInitialized. On the first call, that method initializes AppGlobalManager with the
 * Application and registers sKaihuListener, then sets a static flag so later calls skip this step.
 * Buy and sell build an hx168 deep link from the stock code and from a market value. That market
 * value comes from the Umeng channel name through ChannelHuaxi. The listener is captured only at
 * first initialization, so it has to be assigned before any initializing call.
 */
package com.dalberix.fragmework.securities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hx168.newms.android.app.AppGlobalManager;
import com.dalberix.library.utils.AppUtils;

public class HuaxiHelper { 
    
    public static final String UrlSell = "hx168://buysale?type=sale&code=%s&market=%s";
    public static final String UrlBuy = "hx168://buysale?type=buy&code=%s&market=%s";
    
    /**
     * Each %s in the account-opening URLs is filled with an app_market value.
     */
    public static final String UrlOpenFormatTest = "http://203.0.113.10:9110/m/open/views/account/index.html?app_origin=dxw&app_market=%s&cooperate_flag=HXZH&exitkh=true";
    public static final String UrlOPenFormat = "https://z.hx168.com.cn/app-h5/m/open/views/account/index.html?app_origin=dxw&app_market=%s&cooperate_flag=znsd&exitkh=true&sdkVersion=4.0.1";
    
    public static final boolean IsOpenOnlineMode = true;
    
    private static boolean initialized = false;

	public static View.OnClickListener sKaihuListener;

    private static void ensureInitialized(Application app, String source) {
        if (initialized) {
            return;
        }

        AppGlobalManager.getInstance().init(app);
	    // The listener is read only at this point, so a later reassignment of sKaihuListener never
	    // reaches AppGlobalManager.
	    AppGlobalManager.getInstance().setOnOpenAccountClickListener(sKaihuListener);
        initialized = true;
    }
	
	public static void init(Application app, String source) {
	    ensureInitialized(app, source);
	}

    public static void openTradeIndex(Application app, Activity from, String source) {
        ensureInitialized(app, source);

        AppGlobalManager.getInstance().startCommonTradeActivity(from);
    }

    public static void openAccount(Application app, Context from, String source) {
	    // Account opening skips initialization entirely and only fires the listener, passing a
	    // null View. Nothing happens if no listener is set.
	    if (sKaihuListener != null) {
            sKaihuListener.onClick(null);
        }
    }
	
	public static void sell(Application app, Activity from, String code, String source) {
	    ensureInitialized(app, source);

        // For a channel that ChannelHuaxi does not list, market is null and String.format writes
        // the text "null" into the link.
        String market = ChannelHuaxi.getHuaxiMarket(AppUtils.getUmengChannelName(from));

        // The intent carries only a data URI, so Android picks the activity that handles the hx168
        // scheme. startActivity throws ActivityNotFoundException if no activity matches.
        Intent intent = new Intent();
        intent.setData(Uri.parse(String.format(UrlSell, code, market)));
        from.startActivity(intent);
	}
	
	public static void buy(Application app, Activity from, String code, String source) {
        ensureInitialized(app, source);

        String market = ChannelHuaxi.getHuaxiMarket(AppUtils.getUmengChannelName(from));

        Intent intent = new Intent();
        intent.setData(Uri.parse(String.format(UrlBuy, code, market)));
        from.startActivity(intent);
	}
	
	public static void openWithdrawal(Application app, Activity from, String source) {
        ensureInitialized(app, source);

        Intent intent = new Intent();
        intent.setData(Uri.parse("hx168://normaltraderevoke"));
        from.startActivity(intent);
	}
}
