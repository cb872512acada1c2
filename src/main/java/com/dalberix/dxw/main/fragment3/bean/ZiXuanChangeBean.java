/*
 * Holds one watchlist change as public fields, filled by the constructor: a stock code, its group
 * id and a status string.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 自选股加入或删除的变化：status 为 "1" 表示加入，其他值表示删除
 */
public class ZiXuanChangeBean extends NoProguard {
    public String code;
    public String group_id;
    public String status;

    public ZiXuanChangeBean(String code, String group_id, String status) {
        this.code = code;
        this.group_id = group_id;
        this.status = status;
    }
}
