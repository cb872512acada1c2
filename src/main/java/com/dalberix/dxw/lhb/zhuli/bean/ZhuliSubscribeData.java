/*
 * PayBoxData plus a JifenSubscribe; FragmentZhuliTab pays through jifen for the first button and
 * through id and param otherwise.
 */
package com.dalberix.dxw.lhb.zhuli.bean;

import com.dalberix.dxw.pay.bean.PayBoxData;

public class ZhuliSubscribeData extends PayBoxData {

    public JifenSubscribe jifen;

}
