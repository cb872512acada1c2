/*
 * Gson-mapped reply of the pay-result query: an outer code and msg wrap a Data payload whose
 * status matches the SUCCESS, PAYING and FAILD strings, while isSuccess judges only the outer
 * code.
 */
package com.dalberix.dxw.uc.payresult.bean;

import com.dalberix.dxw.account.bean.WxAddTips;
import com.dalberix.dxw.pay.bean.GiftCouponData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.library.bean.NoProguard;

public class PayResultData extends NoProguard {

    public static final String SUCCESS = "1";
    public static final String FAILD = "-1";
    public static final String PAYING = "0";

    public String code;
    public String msg;
    public Data data;

    public class Data{

        public String status;// 订单状态 1：交易支付成功 -1：交易支付失败 0：支付中
        public String msg;// 文案
        public String url;// 路由
        public PaySuccessTips tips;// 支付成功提示
        public GiftCouponData coupon; //红包数据
        public WxAddTips wx_param;
    }

    public boolean isSuccess() {
        // Checks the envelope code, not data.status; a null code gives false.
        return "10000".equals(code);
    }
}
