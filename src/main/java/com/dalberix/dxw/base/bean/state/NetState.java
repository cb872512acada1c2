/*
 * Keeps auto-refresh intervals in a private SharedPreferences file. init compares the stored app
 * version with the current one and clears the defaults flag when they differ. While that flag is
 * false, init writes 5000 ms for both mobile and Wi-Fi and then sets the flag. It then loads the
 * interval for the current connection into the static refreshTimer, while getRefreshTimer returns
 * the 5000 ms constant and openAutoRefresh returns true.
 */
package com.dalberix.dxw.base.bean.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.utils.NetWorkUtils;

public class NetState extends NoProguard {

	public static final String SP_IS_DEFAULT_SETED = "SP_SETTING_IS_FIRST_SET";
	public static final String SP_SETTINGS_NET_STATUS = "SP_SETTINGS_NET_STATUS";
	public static final String SP_MOBILE_STATUS = "SP_MOBILE_STATUS";
	public static final String SP_WIFI_STATUS = "SP_WIFI_STATUS";
	
	public static final String APP_VERSION_OLD = "APP_VERSION_OLD";

	public static final long REFRESH_TIME_NONE = 0; 
	public static final long REFRESH_TIME_FIVE_SEC = 5000l; //默认刷新时间
	public static final long REFRESH_TIME_FIFTEEN_SEC = 15000l;
	public static final long REFRESH_TIME_HALF_SEC = 30000;
	public static final long REFRESH_TIME_ONE_SEC = 60000;
	
	private static long refreshTimer;
	
	public static void init(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_SETTINGS_NET_STATUS, Context.MODE_PRIVATE);
		String oldVersion = sp.getString(APP_VERSION_OLD, "");
		// Any mismatch, including when no version is stored, clears the flag, so the block below
		// writes both intervals again for the new version.
		if(!oldVersion.equals(DxwApp.instance().getVersionName())) {
			sp.edit().putBoolean(SP_IS_DEFAULT_SETED, false).apply();
			sp.edit().putString(APP_VERSION_OLD, DxwApp.instance().getVersionName()).apply();
		}
		
		// Runs only while the flag is false, so the stored intervals are overwritten once per
		// version and not on every start.
		if(!sp.getBoolean(SP_IS_DEFAULT_SETED, false)){
			try{
				sp.edit().putLong(SP_MOBILE_STATUS, REFRESH_TIME_FIVE_SEC).apply();
				sp.edit().putLong(SP_WIFI_STATUS, REFRESH_TIME_FIVE_SEC).apply();
				sp.edit().putBoolean(SP_IS_DEFAULT_SETED, true).apply();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		readRefreshTimer(DxwApp.instance());
	}

	private static void readRefreshTimer(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_SETTINGS_NET_STATUS, Context.MODE_PRIVATE);
		// Wi-Fi is checked before mobile, and a missing key falls back to 0. If the network is up
		// but neither type matches, refreshTimer keeps its previous value.
		if (NetWorkUtils.isNetWorkAvaliable(context)) {
			if (NetWorkUtils.isWifiConnected(context)) {
				refreshTimer = sp.getLong(SP_WIFI_STATUS, REFRESH_TIME_NONE);
			} else if (NetWorkUtils.isMobileConnected(context)) {
				refreshTimer = sp.getLong(SP_MOBILE_STATUS, REFRESH_TIME_NONE);
			}
		} else {
			refreshTimer = REFRESH_TIME_NONE;
		}
	}
	
	public static synchronized long getRefreshTimer() {
		return REFRESH_TIME_FIVE_SEC;
	}

	public static boolean openAutoRefresh(Context context) {
		return true;
	}
}
