/*
 * Carries one xiwei_id string set once in the constructor, with a getter and no setter.
 */
package com.dalberix.dxw.base.event.subscribe;

/**
 * 选择订阅 营业部 删除
 */
public class SubscribeSalesDelete {
    private String xiwei_id;

    public SubscribeSalesDelete(String xiwei_id) {
        this.xiwei_id = xiwei_id;
    }

    public String getXiwei_id() {
        return xiwei_id;
    }
}
