/*
 * Carries Alipay order data: the order string and its order id.
 */
package com.dalberix.dxw.uc.accountrecharge.bean;

import com.dalberix.library.bean.NoProguard;

public class AlipayOrderData extends NoProguard {
    public String order_info;
    public String order_id;
}
