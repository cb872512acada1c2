/*
 * One order entry, with price, quantity, amount and a description.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.bean.NoProguard;

public class WeituoItem extends NoProguard {
    public float price;
    public long volumn; // 委托数量
    public float amount; // 委托金额
    public String desc;
}
