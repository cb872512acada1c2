/*
 * Filter list payload: the filter items plus an HTML tips string and a title.
 */
package com.dalberix.dxw.stock.rank.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RankFilterData extends NoProguard {
    public List<RankFilterItem> list;
    public String tips_html;
    public String title;
}
