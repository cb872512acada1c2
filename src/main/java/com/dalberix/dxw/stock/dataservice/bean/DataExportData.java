/*
 * Groups an intro, a list of purchasable items, the user's avatar, nickname and email, an
 * email_status code and a list of TabItem types.
 */
package com.dalberix.dxw.stock.dataservice.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DataExportData extends NoProguard {
    public DataIntro intro;
    public DataItemInfo item_info;
    public DataUserInfo user_info;

    public int email_status;
    public List<TabItem> item_type;
}
