/*
 * Keeps one shared copy of trading-day data and answers trading-day queries from it. process()
 * runs on a new thread; it loads the JSON cached under KeyTradingDayInfo when nothing is in
 * memory, then requests data when the copy is missing, invalid or has a different version. A
 * successful response replaces both the in-memory copy and the cache. Until data exists, every
 * date counts as a trading day.
 */
package com.dalberix.dxw.app.date;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.net.AppModel;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Discription: 缓存交易日数据
 * <p/>
 * 请求参数：
 * version：(必传) 版本号（上次拉取到的版本号）
 * 返回数据：
 * version：(交易日数据的)版本号
 * list：年 -> 月 -> 每天的标记
 * 1/0：1表示交易日，0表示非交易日
 */

public class TradingDayManager {
    private TradeDateData tradeDateData;

    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static TradingDayManager INSTANCE = new TradingDayManager();

    public static TradingDayManager getInstance() {
        return INSTANCE;
    }

    /**
     * 获取上一个或者下一个交易日的日期
     *
     * @param dateStr yyyymmdd
     * @param isBackward 是否查询上一个
     */
    public static String getTradingDay(String dateStr, boolean isBackward) {
        Date date = DateUtils.parseDate(dateStr, "yyyyMMdd");
        if (date == null) {
            return dateStr;
        }

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        long time = date.getTime();
        // Steps one day per pass and returns the first trading day after or before the start,
        // never the start itself. With no data loaded, that is simply the adjacent calendar day.
        // Dates outside the loaded data count as trading days, so the loop ends at the latest when
        // it leaves that range.
        while (true) {
            if(isBackward) {
                time -= 24 * 60 * 60 * 1000;
            } else {
                time += 24 * 60 * 60 * 1000;
            }
            calendar.setTimeInMillis(time);
            int y = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based; adding 1 passes 1 to 12.
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            if(getInstance().isTradeDay(y, m, d)) {
                // time is in milliseconds, while this formatter takes seconds.
                return DateUtils.formatDateForSeconds(time / 1000, "yyyyMMdd");
            }
        }
    }

    private void fetchTradeDateData(final String version) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", version);
        AppModel.getTradingDayData(params, new BaseSubscriber<ResBean<TradeDateData>>(null, false) {
            @Override
            public void onSuccess(ResBean<TradeDateData> result) {
                // Any other outcome leaves the current data unchanged.
                if(result.isSuccess()){
                    cacheTradeDateData(result.getData());
                }
            }
        });
    }


    private void cacheTradeDateData(TradeDateData data){
        // Null or invalid data is dropped, so it replaces neither the memory copy nor the stored
        // one.
        if(data != null && data.isValid()){
            tradeDateData = data;
            SPUtils.putString(DxwApp.instance(), "KeyTradingDayInfo", GsonHelper.getGson().toJson(tradeDateData));
        }
    }

    public String getTradingData(){
        // Returns the raw stored JSON, or an empty string if nothing was cached.
        return SPUtils.getString(DxwApp.instance(), "KeyTradingDayInfo", "");
    }

    public boolean isTradeDay(int y, int m, int d){
        // 没有数据时默认为交易日
        if(tradeDateData == null) {
            return true;
        }

        return tradeDateData.isTradeDayInner(y, m, d);
    }

    private TradeDateData loadLocalTradeDateData(){
        String jsonData = SPUtils.getString(DxwApp.instance(), "KeyTradingDayInfo");
        return GsonHelper.getGson().fromJson(jsonData, TradeDateData.class);
    }

    public void process(String uniqueId){
        // A null id becomes an empty string, so it is compared and sent as an empty version.
        final String version = null == uniqueId ? "" : uniqueId;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                KLog.i("");
                if (tradeDateData == null) {
                    tradeDateData = loadLocalTradeDateData();
                    KLog.i("local");
                }

                if (tradeDateData == null || !tradeDateData.isValid() || !version.equals(tradeDateData.version)) {
                    fetchTradeDateData(version);
                    KLog.i("net");
                }
            }
        };

        new Thread(runnable).start();
    }

}
