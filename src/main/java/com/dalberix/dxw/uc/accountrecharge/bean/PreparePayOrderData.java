package com.dalberix.dxw.uc.accountrecharge.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

/**
 * Response of lhbapp/account/dodeposit: a WeChat recharge order. The presenter parses it only when
 * code is 10000; payData holds the server-signed fields for the WeChat SDK.
 */
public class PreparePayOrderData extends NoProguard {
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public DataBean data;

    public static class DataBean extends NoProguard {
        @SerializedName("order_id")
        public String orderId;

        @SerializedName("pay_data")
        public PayDataBean payData;

        public static class PayDataBean extends NoProguard {
            public String appid;
            public String partnerid;
            public String prepayid;
            @SerializedName("package")
            public String packageX;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
    }
}
