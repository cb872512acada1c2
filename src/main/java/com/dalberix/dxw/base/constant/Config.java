/*
 * Holds application-wide settings as static fields that any page reads directly, plus helpers that
 * keep them current. updateVersionConfig copies the upgrade fields from a VersionBean, and
 * checkNeedUpgrade compares latest_version with app_version part by part. The remembered sub-tab
 * index of each page kind is persisted through SPUtils under a fixed key, and each key has its own
 * getter and setter sharing getTab and setTab.
 */
package com.dalberix.dxw.base.constant;

import android.text.TextUtils;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.update.bean.VersionBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TimeRegion;
import com.dalberix.library.utils.SPUtils;

import java.util.List;

/**
 * 应用运行时配置。大部分字段由前台切换时拉取的升级配置（UpdateBean）写入，各页面直接读取；
 * 个股详情各类页面上次选中的子tab保存在SharedPreferences中，下次打开时恢复。
 */
public class Config {

    // 当前应用版本，与清单中的versionName一致
    public static String app_version = "6.1.4";

    // 加载框是否可取消
    public static boolean progress_dlg_cancelable = true;

    // 是否允许新浪微博分享
    public static boolean admitSinaShare = false;

    // 1：禁用第三方登录
    public static int is_disable_third_login = 0;
    // 1：板块详情使用新的导航样式
    public static int bk_nav_style = 0;
    // 注销账号提示
    public static String sAccountUnRegisterTips;
    // 绑定手机提示
    public static String bind_mobile_text;
    // 可同步cookie的信任域名
    public static List<String> cookie_trust_domains;
    // 1：隐藏北向高管
    public static int is_hide_north_high = 0;
    // AI、数据免责声明
    public static String disclaimers_ai;
    public static String disclaimers_data;
    // 1：登录页协议默认勾选
    public static int is_agreement_auto_checked = 0;
    // 客服入口参数
    public static Param custom;
    // 1：已有自定义分组
    public static int has_custom_group = 0;
    // "1"：开启自动刷新
    public static String refresh = "1";
    // "1"：今天是交易日
    public static String is_trading_day;
    // 当日交易时间段
    public static TimeRegion trading_time_in_day;

    // 升级配置：1 强制升级，2 可选升级，其他不升级
    public static int upgrade = 0;
    /**
     * Title, text, target version and package address of the upgrade, all written by
     * updateVersionConfig.
     */
    public static String upgrade_title;
    public static String upgrade_text;
    public static String latest_version;
    public static String latest_apk_url;
    // 1：优先跳转应用市场升级
    public static int is_market_first = 0;

    /**
     * Preference keys for the remembered sub-tab of each page kind; each key belongs to exactly
     * one getter and setter pair below.
     */
    private static final String KEY_STOCK_SUB_TAB = "KeyConfigStockSubTab";
    private static final String KEY_STOCK_EVENT_SUB_TAB = "KeyConfigStockEventSubTab";
    private static final String KEY_STOCK_BLOCK_SUB_TAB = "KeyConfigStockBlockSubTab";
    private static final String KEY_STOCK_INDEX_SUB_TAB = "KeyConfigStockIndexSubTab";
    private static final String KEY_BOND_SUB_TAB = "KeyConfigBondSubTab";
    private static final String KEY_BOND_EVENT_SUB_TAB = "KeyConfigBondEventSubTab";
    private static final String KEY_FUND_SUB_TAB = "KeyConfigFundSubTab";

    /**
     * 更新升级配置
     */
    public static void updateVersionConfig(VersionBean versionBean) {
        // A null bean leaves all previous upgrade values in place.
        if (versionBean == null) {
            return;
        }
        // Fields are copied one by one, so a bean with null text replaces earlier text with null.
        upgrade = versionBean.upgrade;
        upgrade_title = versionBean.upgrade_title;
        upgrade_text = versionBean.upgrade_text;
        latest_version = versionBean.latest_version;
        latest_apk_url = versionBean.latest_apk_url;
        is_market_first = versionBean.is_market_first;
    }

    /**
     * 最新版本是否高于当前版本。版本号按"."分段逐段比较数字，如 6.2.0 高于 6.1.4，6.1.10 高于 6.1.9；
     * 没有最新版本号时不升级。
     */
    public static boolean checkNeedUpgrade() {
        // A null or empty latest version means no upgrade.
        if (TextUtils.isEmpty(latest_version)) {
            return false;
        }
        // split takes a regular expression, so the dot is escaped; an unescaped dot would match
        // every character.
        String[] latest = latest_version.trim().split("\\.");
        String[] current = app_version.trim().split("\\.");
        // The shorter version is padded with zeros. For example, 6.1 against 6.1.0 compares 6,1,0
        // with 6,1,0 and finds them equal.
        int length = Math.max(latest.length, current.length);
        for (int i = 0; i < length; i++) {
            int l = i < latest.length ? parseVersionPart(latest[i]) : 0;
            int c = i < current.length ? parseVersionPart(current[i]) : 0;
            // The first differing part decides. For 6.1.10 against 6.1.9, the third parts 10 and 9
            // differ, so the result is true.
            if (l != c) {
                return l > c;
            }
        }
        // Equal versions need no upgrade.
        return false;
    }

    private static int parseVersionPart(String part) {
        try {
            // A part that is not a plain number, such as 4-beta, counts as 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean hasCustomGroup() {
        // Only the value 1 counts as true.
        return has_custom_group == 1;
    }

    public static int getStockSubTab() {
        return getTab(KEY_STOCK_SUB_TAB);
    }

    public static void setStockSubTab(int index) {
        setTab(KEY_STOCK_SUB_TAB, index);
    }

    public static int getStockEventSubTab() {
        return getTab(KEY_STOCK_EVENT_SUB_TAB);
    }

    public static void setStockEventSubTab(int index) {
        setTab(KEY_STOCK_EVENT_SUB_TAB, index);
    }

    public static int getStockBlockSubTab() {
        return getTab(KEY_STOCK_BLOCK_SUB_TAB);
    }

    /**
     * Saves under the block key, which getStockBlockSubTab reads back.
     */
    public static void setStockBLockSubTab(int index) {
        setTab(KEY_STOCK_BLOCK_SUB_TAB, index);
    }

    public static int getStockIndexSubTab() {
        return getTab(KEY_STOCK_INDEX_SUB_TAB);
    }

    public static void setStockIndexSubTab(int index) {
        setTab(KEY_STOCK_INDEX_SUB_TAB, index);
    }

    public static int getBondSubTab() {
        return getTab(KEY_BOND_SUB_TAB);
    }

    public static void setBondSubTab(int index) {
        setTab(KEY_BOND_SUB_TAB, index);
    }

    public static int getBondEventSubTab() {
        return getTab(KEY_BOND_EVENT_SUB_TAB);
    }

    public static void setBondEventSubTab(int index) {
        setTab(KEY_BOND_EVENT_SUB_TAB, index);
    }

    public static int getFundSubTab() {
        return getTab(KEY_FUND_SUB_TAB);
    }

    public static void setFundSubTab(int index) {
        setTab(KEY_FUND_SUB_TAB, index);
    }

    // 未保存过时为第一个tab
    private static int getTab(String key) {
        return SPUtils.getInt(DxwApp.instance(), key, 0);
    }

    private static void setTab(String key, int index) {
        SPUtils.putInt(DxwApp.instance(), key, index);
    }
}
