/*
 * One collapsible month group in FundListData: summary strings plus a nested SimpleListData of
 * rows. isOpen and setOpen map the int is_open to a boolean, with only 1 meaning expanded.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;

public class MonthProfitListGroupData extends NoProguard {
    public String date;
    public String profit;
    public String zhishu;
    // 是否展示 0 不展示 1 展示
    public int is_open;
    public SimpleListData<ListContentItem> list;

    /**
     * 是否展开
     * @return
     */
    public boolean isOpen() {
        // A server value such as 2 reads as collapsed; setOpen always normalises the field to 1 or
        // 0.
        return is_open == 1;
    }

    /**
     * 设置展开
     * @param isOpen
     */
    public void setOpen(boolean isOpen) {
        is_open = isOpen ? 1 : 0;
    }
}
