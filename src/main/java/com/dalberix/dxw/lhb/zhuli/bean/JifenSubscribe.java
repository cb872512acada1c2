/*
 * Adds subscribe_text to ResSubscribeData; FragmentZhuliTab.payJifen reads the inherited
 * subscribe_tips and zx_pay.
 */
package com.dalberix.dxw.lhb.zhuli.bean;

import com.dalberix.dxw.base.bean.ResSubscribeData;

public class JifenSubscribe extends ResSubscribeData {
    public String subscribe_text;
}
