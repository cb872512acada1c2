/*
 * Pay agreement text, with a title that is empty by default and its Param.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 支付协议说明
 */
public class PayProtocolText extends NoProguard {

    public String title = "";
    public Param param;

}
