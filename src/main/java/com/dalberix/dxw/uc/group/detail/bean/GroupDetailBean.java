/*
 * Parsed group detail response; both fragments read info_data, and GroupHistoryFragment also reads
 * history_data, while is_system equal to "1" marks a system group.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 *     Description: 账户-账户-自选组合详情-组合详情
 */

public class GroupDetailBean extends NoProguard{
    public String page_title = "";
    public List<String> tab_list = null;
    public List<HistoryData> history_data = null;
    public InfoData info_data = null;
    public String is_system;
}
