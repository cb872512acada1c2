/*
 * A tab item extended with a red-dot flag, a tag and a list of sub-options; the selected
 * sub-option gives the current query value.
 */
package com.dalberix.dxw.common.bean;

import com.dalberix.dxw.base.bean.TabItem;

import java.util.List;

public class CommonTabItem extends TabItem {

    /**
     * 1-展示红点
     */
    public int red_spot_status;

    public String tag;

    /**
     * 查询条件列表
     */
    public List<TabItem> query_list;

    public CommonTabItem() {
        red_spot_status = 0;
    }

    public String getQueryType() {
        // Returns v of the first selected option, or an empty string when the list is null, empty
        // or has nothing selected.
        String query = "";
        if (query_list != null && query_list.size() != 0) {
            for (TabItem item : query_list) {
                if (item.isSelected()) {
                    query = item.v;
                    break;
                }
            }
        }
        return query;
    }


    public boolean isShowRedPoint() {
        return red_spot_status == 1;
    }
}
