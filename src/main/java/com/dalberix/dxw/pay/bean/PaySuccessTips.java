/*
 * Two plain strings, title and desc.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 支付成功提示信息
 */
public class PaySuccessTips extends NoProguard {

    public String title;
    public String desc;
}
