/*
 * Groups the data for warn settings: push settings, tabs, the stock header info, the warn types
 * with their items, the save button, a title, subscription info and a stock parameter.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamText;

import java.util.List;

public class WarnSettingData extends NoProguard {

    public PushSettingListItem push_setting;    // 推送设置页面
    public List<TabItem> tab_list;

    public WarnStockInfo stock_info;
    /**
     * Each WarnTypeInfo carries its own list of WarnItemInfo, so items are reached type by type.
     */
    public List<WarnTypeInfo> type_list;

    // 保存按钮
    public WarnButtonInfo button_info;

    public String title;
    public SubscribeInfo subscribe;
    public ParamText stock_param;
}
