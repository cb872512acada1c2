/*
 * One titled list: its sort options as TabItem entries and its CangWeiItem rows.
 */
package com.dalberix.dxw.cangwei.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CangWeiListData extends NoProguard {

    public String title;
    public List<TabItem> sorts;
    public List<CangWeiItem> list;

}
