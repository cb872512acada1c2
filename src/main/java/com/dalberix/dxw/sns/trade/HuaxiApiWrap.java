/*
 * Sends the app's broker trading actions to HuaxiHelper: the trade home page, account opening,
 * buy, sell and withdrawal. Every action method first checks DxwApp's login state. A logged-out
 * user is sent to the login screen and nothing else happens. Otherwise the method calls the
 * matching HuaxiHelper method with sAppContext, the caller's screen and DxwApp's getQtString
 * value, then reports a click path on the caller. init hands the application and that same string
 * to HuaxiHelper.init.
 */
package com.dalberix.dxw.sns.trade;

import android.app.Application;
import android.content.Context;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.fragmework.securities.HuaxiHelper;

public class HuaxiApiWrap {

    /**
     * Passed as the first argument of every HuaxiHelper call in this class.
     */
    public static Application sAppContext;

    public static void init(Application context) {
        HuaxiHelper.init(context, DxwApp.instance().getQtString());
    }

    public static void openTradeIndex(BaseActivity currentActivity) {
        // A logged-out user goes to login and the method returns, so HuaxiHelper is only reached
        // with a logged-in session.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return ;
        }
        HuaxiHelper.openTradeIndex(sAppContext, currentActivity, DxwApp.instance().getQtString());
        // HuaxiHelper is called even when currentActivity is null; the null check guards only the
        // click report.
        if (currentActivity != null) {
            currentActivity.reportClickEvent("/third/huaxi/trade");
        }
    }

    public static void openAccount(Context mContext) {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return ;
        }
        HuaxiHelper.openAccount(sAppContext, mContext, DxwApp.instance().getQtString());
        // Only a BaseActivity can report clicks, so any other Context opens the account page
        // without a report.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).reportClickEvent("/third/huaxi/account");
        }
    }

    public static void buy(BaseActivity currentActivity, String stockId) {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return ;
        }
        HuaxiHelper.buy(sAppContext, currentActivity, stockId, DxwApp.instance().getQtString());
        if (currentActivity != null) {
            // Buy, sell and withdrawal all report the same "/third/huaxi/trade_stock" path, so the
            // reports cannot tell these three apart.
            currentActivity.reportClickEvent("/third/huaxi/trade_stock");
        }
    }

    public static void sell(BaseActivity currentActivity, String stockId) {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return ;
        }
        HuaxiHelper.sell(sAppContext, currentActivity, stockId, DxwApp.instance().getQtString());
        if (currentActivity != null) {
            currentActivity.reportClickEvent("/third/huaxi/trade_stock");
        }
    }

    public static void openWithdrawal(BaseActivity currentActivity) {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return ;
        }
        HuaxiHelper.openWithdrawal(sAppContext, currentActivity, DxwApp.instance().getQtString());
        if (currentActivity != null) {
            currentActivity.reportClickEvent("/third/huaxi/trade_stock");
        }
    }
}
