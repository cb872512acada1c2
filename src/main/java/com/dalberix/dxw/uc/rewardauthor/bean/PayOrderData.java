package com.dalberix.dxw.uc.rewardauthor.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

/**
 * A pay order from the server (lhbapp/reward/wxpay, user/order/orderCreate, the H5 "pay" bridge):
 * the gateway (wxpay or alipay), the signed WeChat fields or the Alipay order_info, or an H5 pay
 * page. Code 10000 means the order was created.
 */
public class PayOrderData extends NoProguard {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends NoProguard {
        public static final String GATEWAY_WX = "wxpay";

        private String order_id;
        private Boolean paySuccess;
        private PayDataBean pay_data;
        public String gateway;
        public String order_info;
        public String h5_pay_html;
        public int is_check_gift_coupon;

        public String getOrder_id() {
            return order_id;
        }

        /**
         * true when the server already settled the order (e.g. fully paid from the balance).
         */
        public boolean getPaySuccess() {
            return paySuccess != null && paySuccess;
        }

        public PayDataBean getPay_data() {
            return pay_data;
        }

        public void setPay_data(PayDataBean pay_data) {
            this.pay_data = pay_data;
        }

        public boolean isWx() {
            return GATEWAY_WX.equals(gateway);
        }

        /**
         * The order is paid in a web page (h5_pay_html) instead of through an SDK.
         */
        public boolean isH5Pay() {
            return !TextUtils.isEmpty(h5_pay_html);
        }

        public boolean isCheckGiftCoupon() {
            return is_check_gift_coupon == 1;
        }

        public static class PayDataBean extends NoProguard {
            private String appid;
            private String partnerid;
            private String prepayid;
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
