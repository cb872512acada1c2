/*
 * Carries one xiwei_id string that is fixed at construction and exposed only through its getter.
 */
package com.dalberix.dxw.base.event.subscribe;

/**
 * 选择订阅 营业部 新增
 */
public class SubscribeSalesAdd {
    private String xiwei_id;

    public SubscribeSalesAdd(String xiwei_id) {
        this.xiwei_id = xiwei_id;
    }

    public String getXiwei_id() {
        return xiwei_id;
    }
}
