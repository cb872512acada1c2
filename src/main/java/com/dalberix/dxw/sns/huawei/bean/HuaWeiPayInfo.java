/*
 * Plain holder of Huawei payment request fields with no behaviour; amount is kept as a String and
 * only sdkChannel is numeric.
 */
package com.dalberix.dxw.sns.huawei.bean;

import com.dalberix.library.bean.NoProguard;

public class HuaWeiPayInfo extends NoProguard {
    public String requestId;
    public String url;
    public String urlVer;
    public String sign;
    public String merchantId;
    public String applicationID;
    public String productName;
    public String productDesc;
    public String amount;
    public String serviceCatalog;
    public String country;
    public String currency;
    public String merchantName;
    public int sdkChannel;
}
