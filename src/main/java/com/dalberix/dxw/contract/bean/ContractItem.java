/*
 * Holds one contract entry from the contract list response, including its nested agreements.
 */
package com.dalberix.dxw.contract.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

/**
 * 我的签约
 */
public class ContractItem extends NoProguard {
    public String title;                /// 标题
    public String avatar;               /// 头像
    public int type;                    /// 类型 2 已签名
    public Param param;                 /// 跳转
    public String date;                 /// 日期
    public List<ContractAgreenmentItem> list;

    /**
     * Only type 2 counts as signed, and every other value, 0 included, shows as pending.
     */
    public boolean isSigned() {
        return type == 2;
    }
}
