/*
 * Column header for a ListData table, with a label, a sort flag, the key/value pair used for
 * sorting, and a prompt text.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;

public class ListHeaderItem extends NoProguard {
    public String text;
    // 是否可以排序 1 可以排序, 0 不可以排序
    public String sort;
    public String sort_key;
    public String sort_val;
    public String prompt;

    /**
     * 是否可以排序
     * @return
     */
    public boolean isEanbleSort() {
        // Compares as a string, so only exactly "1" enables sorting; null, "0" or " 1" do not.
        return "1".equals(sort);
    }
}
