/*
 * Holds the reward-author reply that the presenter fills with Gson: a string code read back as an
 * int, a message, and a Data block. Data carries the author's user info, the amount options, the
 * balance and the pay ids. Data and MoneyItem pass their integer amounts to
 * YuanFenTrans.fenToYuanString for display text.
 */
package com.dalberix.dxw.uc.rewardauthor.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.pay.YuanFenTrans;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RewardAuthorData extends NoProguard {

    private String code;
    public String msg;
    public Data data;


    /**
     * Parses the string code; a null or non-numeric code is caught and the method returns 0.
     */
    public int getCode() {
        int result = 0;
        try{
            result = Integer.valueOf(code);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public class Data {
        public String text;
        public String a_url;
        public String a_t1;
        public String a_t2;
        @SerializedName("money_list")
        public List<MoneyItem> moneyList;
        /**
         * The activity compares this integer balance with the chosen amount and passes it to the
         * pay dialog.
         */
        public int cash_balance;
        public String type;
        @SerializedName("pay_list")
        public List<String> payList;

        @SerializedName("reward_id")
        public String rewardId;

        @SerializedName("user_info")
        public userInfo userInfo;

        public String getBalanceYuan() {
            return YuanFenTrans.fenToYuanString(this.cash_balance);
        }
    }

    public class userInfo{
        public String img;
        public String name;
        public String time;
    }


    public class MoneyItem {
        @SerializedName("t")
        public String t;
        @SerializedName("amount")
        private int amount;
        @SerializedName("img")
        public String img;

        public int getAmontNum() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        // 得到的格式化后的字符串格式 "0.00龙币"
        public String getAmountString() {
            // Kept as the result when the conversion throws, so callers always get text ending in
            // 龙币.
            String retString = "0.00龙币";
            try {
                retString = YuanFenTrans.fenToYuanString(amount) + "龙币";
            } catch (Exception e) {

            }
            return retString;
        }
    }
}
