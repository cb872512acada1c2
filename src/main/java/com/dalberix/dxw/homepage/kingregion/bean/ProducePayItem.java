/*
 * KingRegionActivity.startPay receives id; a null or empty id means the click opens no payment.
 */
package com.dalberix.dxw.homepage.kingregion.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 可购买的一个商品：名称、图标、价格、说明；id 为支付时的商品类型
 */
public class ProducePayItem extends NoProguard {
    public String name;
    public String icon;
    public String price;
    public String desc;
    public String id;
}
