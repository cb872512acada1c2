/*
 * String codes for pay dialog types, checked by string equality. No constant here uses "3".
 */
package com.dalberix.dxw.pay.bean;

/**
 * 支付弹框的支付类型
 */
public class PayDialogPayTypeBean {
    public static final String H5_TYPE = "1";
    public static final String SINGLE_REVIEW_TYPE = "2";
    public static final String SINGLE_REVIEW_LOOL_TYPE = "5";
    public static final String SINGLE_BID_TYPE = "4";
    public static final String RMB_SINGLE_REWARD = "6";//现金单人悬赏
}
