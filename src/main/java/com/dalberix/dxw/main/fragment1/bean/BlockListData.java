/*
 * A generic titled block of T items with style, subtitle, more_param and filter tabs. getCount and
 * isEmpty both treat a null list as empty, so a missing list gives 0 and true without a null
 * check.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class BlockListData<T> extends NoProguard {

    public int style;
    public String title;
    public String sub_title;
    public List<T> list;
    public Param more_param;
    public List<TabItem> filter_type;

    public int getCount() {
        return list == null ? 0: list.size();
    }

    public boolean isEmpty() {
        return list == null || list.size() == 0;
    }
}
