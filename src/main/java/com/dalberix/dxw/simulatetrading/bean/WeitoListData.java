/*
 * Wraps one SimpleListData of generic ListContentItem rows.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;

public class WeitoListData extends NoProguard {
    public SimpleListData<ListContentItem> list;
}
