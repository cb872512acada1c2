/*
 * Public-field holder for sort fields, rank list filters, tab names and a page id.
 */
package com.dalberix.dxw.stock.commonkeysort.bean;

import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterListBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class KeySortData extends NoProguard{
    public List<TableSettingBean.ListBean> fields;
    public List<RankListSetFilterListBean> filter;
    /**
     * Only page_id has a default (empty), and the list fields start as null.
     */
    public String page_id = "";
    public List<String> tabs;
}
