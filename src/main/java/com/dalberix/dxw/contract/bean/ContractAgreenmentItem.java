/*
 * Holds one agreement's title and the Param that opens it when tapped.
 */
package com.dalberix.dxw.contract.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 我的签约
 */
public class ContractAgreenmentItem extends NoProguard {
    public String title;                /// 标题
    public Param param;                 /// 跳转
}
