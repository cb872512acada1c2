/*
 * Routes a trade action (index, buy, sell or withdraw) for the broker whose key is cached in
 * TradeCache. enterTradePageWithCode is the public entry: depending on the key, it sends the user
 * to a fallback route, goes through a login-and-mobile gate, or calls openTradePage directly.
 * openTradePage either calls HuaxiApiWrap and posts EventEnterHuaxiTrade, or takes a URL from the
 * cached bean, appends the code and the broker parameters from TradeH5ParamUtils, and opens it in
 * QcgTradeWebViewActivity.
 */
package com.dalberix.dxw.trade.util;

import android.text.TextUtils;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.trade.EventEnterHuaxiTrade;
import com.dalberix.dxw.h5.QcgTradeWebViewActivity;
import com.dalberix.dxw.sns.trade.HuaxiApiWrap;
import com.dalberix.dxw.trade.bean.TradeBean;
import com.dalberix.dxw.trade.model.SecuritiesEnumType;
import com.dalberix.dxw.trade.model.TradeCache;

public class TradeSwitchHelper {

    private static TradeSwitchHelper instance;

    private TradeSwitchHelper(){

    }

    /**
     * Creates the single instance lazily on the first call; the helper holds no other state.
     */
    public static TradeSwitchHelper getInstance() {
        if(instance == null) {
            instance = new TradeSwitchHelper();
        }
        return instance;
    }

    /**
     * args[0] is read in the buy, sell and URL paths, so callers must pass at least one argument,
     * which may be null or empty.
     */
    private void openTradePage(BaseActivity context, TradeType type, String...args) {
        String key = TradeCache.getKey();
        String url = "";
        TradeBean.ListBean bean = TradeCache.getValue();

        if(SecuritiesEnumType.huaxi.getType().equals(key)) {
            // For this key the login check comes first: a logged-out user only gets the login
            // screen, and no event is posted.
            if(!DxwApp.instance().isLogin()){
                ActivitySwitchCenter.switchToLogin();
                return;
            }
            switch (type) {
                case index:
                    HuaxiApiWrap.openTradeIndex(context);
                    break;
                case buy:
                    HuaxiApiWrap.buy(context, args[0]);
                    break;
                case sell:
                    HuaxiApiWrap.sell(context, args[0]);
                    break;
                case withdraw:
                    HuaxiApiWrap.openWithdrawal(context);
                    break;
                default:
                    break;

            }
            // Posted after every type, including a type that no case handles.
            EventEnterHuaxiTrade event = new EventEnterHuaxiTrade();
            BusProvider.getInstance().post(event);
        } else {
            // Without a cached bean or its URL object, nothing opens and the user gets no
            // feedback.
            if(bean != null && bean.getUrl_obj() != null) {
                switch (type){
                    case index:
                        url = bean.getUrl_obj().getUrl_trade_entry();
                        break;
                    case buy:
                        url = bean.getUrl_obj().getUrl_buy();
                        break;
                    case sell:
                        url = bean.getUrl_obj().getUrl_sell();
                        break;
                    case withdraw:
                        url = bean.getUrl_obj().getUrl_withdraw();
                        break;
                    default:
                        break;

                }


                // The code is concatenated directly onto the selected URL, so the stored URL must
                // already end where the code belongs.
                if (!TextUtils.isEmpty(args[0])) {
                    url += args[0];
                }
                if (SecuritiesEnumType.xinshidai.getType().equals(key)) {
                    url = TradeH5ParamUtils.addXsdTradeParams(context, url);
                } else if (SecuritiesEnumType.hualin.getType().equals(key)) {
                    url = TradeH5ParamUtils.spliceParam(url, TradeH5ParamUtils.getHlzqParams(context));
                } else if (SecuritiesEnumType.huaxi.getType().equals(key)) {
                    url = TradeH5ParamUtils.spliceParam(url, TradeH5ParamUtils.getHxzqParams());
                }
                QcgTradeWebViewActivity.actionStart(context, url);
            }
        }
    }

    /*
    进入交易页面
     */
    public void enterTradePageWithCode(final BaseActivity activity, final TradeType type, final String code) {
        // With no broker key cached, the user goes to the /jiaoyi/fuli route instead of any trade
        // page.
        if(!TradeCache.hasKey()) {
            ActivitySwitchCenter.switchByUrl("/jiaoyi/fuli");
            return;
        }

        String key = TradeCache.getKey();
        if(SecuritiesEnumType.xinshidai.getType().equals(key)) {
            // openTradePage runs only from this callback, that is, only when the user is logged in
            // and a mobile is stored.
            new LoginStatusHelper().operateWithMobile(activity, new LoginStatusHelper.OnMobileListener() {
                @Override
                public void getMobile(String mobile) {
                    openTradePage(activity, type, code);
                }
            });
        } else if(SecuritiesEnumType.huaxi.getType().equals(key) && TradeType.index == type) {
            // The huaxi index action also goes to this route instead of the native trade index.
            ActivitySwitchCenter.switchByUrl("/jiaoyi/fuli");
        } else {
            this.openTradePage(activity, type, code);
        }
    }


    public enum TradeType {
        index,
        buy,
        sell,
        withdraw
    }
}
