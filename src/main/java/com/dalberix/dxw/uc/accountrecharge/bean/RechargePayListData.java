/*
 * Models the pay-list response: a code and message wrapping data with pay options, amount choices
 * and a list of text segments with optional links. Gson fills the fields through the
 * SerializedName keys, while t_list and the TlistBean fields bind by their own names.
 */
package com.dalberix.dxw.uc.accountrecharge.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RechargePayListData extends NoProguard {
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public DataBean data;

    public static class DataBean extends NoProguard {
        @SerializedName("pay_list")
        public List<String> payList;

        @SerializedName("a_url")
        public String aUrl;

        @SerializedName("a_t1")
        public String aT1;

        @SerializedName("a_t2")
        public String aT2;

        @SerializedName("money_list")
        public List<MoneyListBean> moneyList;

        public List<TlistBean> t_list;

        public static class TlistBean extends NoProguard {
            public String t;
            public String url;
        }

        public static class MoneyListBean extends NoProguard {
            @SerializedName("amount")
            private int amount;

            /**
             * Converts the stored amount by payType: "2" divides by 10 and any other type by 100,
             * and integer division drops the remainder. For amount 1234 this gives "123" or "12".
             * For amount 50 with type "1" the result 0 becomes an empty string.
             */
            public String getAmountString(@NonNull String payType) {
                String amountStr = "0";
                try {
                    if ("2".equals(payType)) { // 虎币
                        int result = amount / 10;
                        amountStr = "" + result;
                    } else {
                        int result = amount / 100;
                        amountStr = "" + result;
                    }
                } catch (Exception e) {
                }
                return "0".equals(amountStr) ? "" : amountStr;
            }

            /**
             * 获取以分为单位的金额
             * @return 分为单位的整数值
             */
            public int getAmountint() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }
    }
}
