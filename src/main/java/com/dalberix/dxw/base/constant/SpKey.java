/*
 * Names the keys used for local storage. Each key is a public static final String inside a static
 * nested class named after a feature, and no class holds state or methods. The value, not the
 * field name, identifies stored data: several fields differ from their values, and changing a
 * value leaves data saved under the old string out of reach.
 */
package com.dalberix.dxw.base.constant;

/**
 * 本地存储的键
 */
public class SpKey {

    /**网络配置*/
    public static class Net{
        /**
         * Keys for the network mode and the server address; each value is the same as its field
         * name.
         */
        public final static String KeyNetMode = "KeyNetMode";
        public final static String KeyServerIp = "KeyServerIp";
    }

    public static class App {
        // 夜间模式
        public final static String KeyThemeNight = "KeyThemeNight";
    }

    /**字体设置*/
    public static class FontSetting{
        //标题大小(档)
        public final static String KeyTitleFontSize = "KeyTitleFontSize";
        //内容大小(档)
        public final static String KeyContentFontSize = "KeyContentFontSize";
    }


    public static class UserTransaction{
        /**
         * The value is prefixed with UserTransaction, which the field name leaves out.
         */
        public final static String KeyLastViewTime = "UserTransactionLastViewTime";
    }

    public static class RecommendList{
        /**
         * Three recommend-time keys, one each for event, optional and transaction, and each value
         * is identical to its field name.
         */
        public final static String SP_KEY_RECOMMEND_TIME_EVENT = "SP_KEY_RECOMMEND_TIME_EVENT";
        public final static String SP_KEY_RECOMMEND_TIME_OPTIONAL = "SP_KEY_RECOMMEND_TIME_OPTIONAL";
        public final static String SP_KEY_RECOMMEND_TIME_TRANSACTION = "SP_KEY_RECOMMEND_TIME_TRANSACTION";
    }

    //引导
    public static class Guide {
        public final static String GUIDE_MY_SCREEN_LIGHTED = "GUIDE_MY_SCREEN_LIGHTED";
        public final static String GUIDE_BLOCK_DETAIL_STOCK_SCROLL = "GUIDE_BLOCK_DETAIL_STOCK_SCROLL";
        public final static String GUIDE_BLOCK_DETAIL_STOCK_FILTER = "GUIDE_BLOCK_DETAIL_STOCK_FILTER";
        public final static String GUIDE_REALTIME_RANK = "GUIDE_REALTIME_RANK";
        public final static String GUIDE_OPTIONAL_ADD4 = "GUIDE_OPTIONAL_ADD4";
    }

    public static class OptionalIndex{
        public final static String OPTIONAL_INDEX_CODE = "OPTIONAL_INDEX_CODE";
        public final static String OPTIONAL_INDEX_ISSHOW = "OPTIONAL_INDEX_ISSHOW";
    }

    public static class Screen{
        /**
         * Stored under "KeepSreenOn" exactly, without the Key prefix that the field name has.
         */
        public final static String KeyKeepSreenOn = "KeepSreenOn";
    }

    public static class HubiInfo{
        /**
         * The value drops the Key prefix; the stored key is "HubiTipsLastTime".
         */
        public final static String KeyHubiTipsLastTime = "HubiTipsLastTime";
    }

    public static class MessageCenter{
        /**
         * The field name says CallCenter, but the stored key is "MessageCenterLastReceiveTime".
         */
        public final static String KeyCallCenterLastTime = "MessageCenterLastReceiveTime";
        public final static String KeyMessageLastTime = "KeyMessageLastTime";
        public final static String KeyTipsLastShowTime = "KeyTipsLastShowTime";
    }

    public static class Splash {
        public final static String APK_VERSION_NAME = "APK_VERSION_NAME";
    }

    public static class RealTimeLhb{
        /**
         * This has the same field name as StockDetail.KeyShowTimeSeek, but the values differ, so
         * the two groups store separate entries.
         */
        public final static String KeyShowTimeSeek = "KeyShowTimeSeek";
    }

    public static class StockDetail{
        public final static String KeyShowTimeSeek = "KeyStockDetailShowTimeSeek";
    }

    public static class DeviceToken{
        public final static String DEVICE_TOKEN = "DEVICE_TOKEN";
    }

    public static class Search{
        public final static String KeyMode = "KeyMode";
    }

    /**市场评价弹窗**/
    public static class MarketDialog{
        /**
         * Five keys that together track the market rating dialog: current version code, showed
         * flag, install time, inited flag and open count.
         */
        public final static String KEY_MARKET_CURRENT_VERSION_CODE = "KEY_MARKET_CURRENT_VERSION_CODE";
        public final static String KEY_MARKET_DIALOG_SHOWED = "KEY_MARKET_DIALOG_SHOWED";
        public final static String KEY_MARKET_INSTALL_TIME = "KEY_MARKET_INSTALL_TIME";
        public final static String KEY_MARKET_INITED = "KEY_MARKET_INITED";
        public final static String KEY_MARKET_OPEN_COUNT = "KEY_MARKET_OPEN_COUNT";
    }
    public static class AlertDialog{
        /**
         * A single key for an alert dialog id; the group has no other member.
         */
        public final static String KEY_ALERT_DIALOG_ID = "KEY_ALERT_DIALOG_ID";

    }

    public static class Event{
        public final static String KEY_EVENT_SELECT_TAB = "KEY_EVENT_SELECT_TAB";
        /**
         * This value is lowercase, unlike its uppercase sibling in this class, and must be matched
         * exactly.
         */
        public final static String KEY_EVENT_ALERT_DIALOG_SHOWED = "key_event_alert_dialog_showed";
    }

    public static class Kanpan{
        public final static String KEY_KANPAN_SELECT_TAB = "KEY_KANPAN_SELECT_TAB";
    }


    public static class Community{
        public final static String KEY_EXPRESS_CLOSE_TIME = "KEY_EXPRESS_CLOSE_TIME";
        public final static String KEY_COMMUNITY_ENTER_TIME = "KEY_COMMUNITY_ENTER_TIME";
        public final static String KEY_FOLLOW_DIALOG_SHOW_TIME = "KEY_FOLLOW_DIALOG_SHOW_TIME";

    }

    public static class Login{
        public final static String KEY_LOGIN_TIPS = "KEY_LOGIN_TIPS";
    }


    public static class Trade{
        public final static String KEY_ASHARE_RECORD_PV = "KEY_ASHARE_RECORD_PV";
        public final static String KEY_TRADE_INFO = "KEY_TRADE_INFO";
        public final static String KEY_DISABLE_TRADE = "KEY_DISABLE_TRADE";
    }

    public static class Follow{
        public final static String KeyFollowReqeustTimePrev = "KeyFollowReqeustTimePrev";
    }

    public static class Remind{
        public final static String KeyRemindCloseTime = "KeyRemindCloseTime";
    }

    public static class DingPan{
        /**
         * The stored string is "KeyLastStockDingPanTime", which differs from the field name.
         */
        public final static String KeyLastStockPingPanTime = "KeyLastStockDingPanTime";
    }

    public static class Advert{
        /**
         * Keeps the previous splash ad id and its show time, and also the recommend-team show
         * time.
         */
        public final static String KeyPrevSplashADId = "KeyPrevSplashADId";
        public final static String KeyPrevRecommendTeamShowTime = "KeyPrevRecommendTeamShowTime";

        public final static String KeyPrevSplashADShowTime = "KeyPrevSplashADShowTime";

    }


}
