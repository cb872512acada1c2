/*
 * Pairs a list of table setting items with a type string, using plain getters and setters and no
 * checks.
 */
package com.dalberix.dxw.stock.commonkeysort.bean;

import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CommonKeySortBean extends NoProguard {
    private List<TableSettingBean.ListBean> list;
    private String type;

    public List<TableSettingBean.ListBean> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    /**
     * The list is stored as given, so the caller and this bean share the same instance.
     */
    public void setList(List<TableSettingBean.ListBean> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
