/*
 * KingRegionActivity renews through subscribe.id; with subscribe null or its id empty, the renew
 * action does nothing.
 */
package com.dalberix.dxw.homepage.kingregion.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 已购商品：名称、价格、到期日、续费按钮与合同入口（contract_param.text 为入口文字）
 */
public class PaidItem extends NoProguard {
    public String name;
    public String price;
    public String expire_date;
    public SubscribeButtonInfo subscribe;
    public Param contract_param;
}
