/*
 * One option that can be bought: name, icon, price and unit texts, and a SubscribeInfo pay_info.
 * It also carries each platform's support, plus gift, coupon and countdown data.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 商品信息
 */
public class ProductPayOption extends NoProguard {

    //1 为选中状态
    public int current;
    //商品名称
    public String text = "";
    public String icon = "";
    //支付价格
    public String price = "";
    public String unit = "";
    //折扣说明，可能为空
    public String discounts = "";
    public String tag;
    public SubscribeInfo pay_info;
    //支付宝支付说明
    public PlatformPayDesc alipay_support;
    //微信支付说明
    public PlatformPayDesc wxpay_support;
    public String subscribe_cycle;
    //礼包
    public ProductGift gift_product;
    //优惠券
    public ProductCouponData coupon_data;
    //倒计时
    public CountEventData event;

    public void setSelect(boolean select) {
        // Writes 1 for selected and 0 otherwise. A reader must test current for 1.
        this.current = select ? 1 : 0;
    }
}
