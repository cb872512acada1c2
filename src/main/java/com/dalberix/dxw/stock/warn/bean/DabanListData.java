/*
 * Wraps a list of PushSettingListItem entries; the list stays null until assigned.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DabanListData extends NoProguard {

    public List<PushSettingListItem> list;
}
