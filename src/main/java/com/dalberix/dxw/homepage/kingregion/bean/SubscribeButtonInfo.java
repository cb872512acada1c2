/*
 * KingRegionActivity reads id to start a renewal; an empty id does nothing.
 */
package com.dalberix.dxw.homepage.kingregion.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 已购商品的续费按钮：enable 为 1 时可续费，id 为续费时的商品类型
 */
public class SubscribeButtonInfo extends NoProguard {
    public int enable;
    public String id;
}
