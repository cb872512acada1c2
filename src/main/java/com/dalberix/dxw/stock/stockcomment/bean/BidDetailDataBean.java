/*
 * Holds the detail payload for one paid comment, mostly raw server fields. Helper methods parse
 * balance and cash into ints, falling back to 0. isLongBi chooses the currency, and
 * getPayMoneyString uses it to format the price label. showUnPayLayout decides whether the unpaid
 * layout is needed from the price and any attached subscription.
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.pay.YuanFenTrans;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class BidDetailDataBean extends NoProguard {

    public String balance;
    public String cash;
    public String read_pay_type;

    public String item_id;
    public String code;
    public String name;
    public String author;
    public String avatar = "";

    public String type;
    public String date;
    public String asker;
    public int asker_count;

    public String reward_num;
    public String reward_type;
    /**
     * The JSON key "reward_list" is read into this camel-case field.
     */
    @SerializedName("reward_list")
    public List<RewardListBean> rewardList;
    public String desc_url = "";

    public String desc_title;
    public String header;
    public String t1;
    public String t2;

    public int pay;
    public SubscribeInfo subscribe;
    public List<EnquiryListListDesc> desc;

    /**
     * Integer.valueOf throws NumberFormatException for null or non-integer text such as "12.5" or
     * "", and that exception is caught. So an unparseable balance returns 0 rather than failing;
     * getCash below follows the same rule.
     */
    public int getBalance(){
        int totleCash = 0;
        try {
            totleCash = Integer.valueOf(balance);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return totleCash;
    }

    public int getCash(){
        int totleCash = 0;
        try {
            totleCash = Integer.valueOf(cash);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return totleCash;
    }

    public int getPayMoneyNumber(){
        int payMoney = 0;
        try {
            payMoney = Integer.valueOf(pay);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return payMoney;
    }

    public String getPayMoneyString(){
        // When isLongBi is true, pay is passed to YuanFenTrans.fenToYuanString before the "龙币"
        // suffix is added. For type "2", pay is printed as is, so pay 150 gives "150积分".
        if(isLongBi()){
            return YuanFenTrans.fenToYuanString(pay)+"龙币";
        }else{
            return pay+"积分";
        }
    }

    /**
     * 评论的付费类别是否是龙币，type为"2"时不是，其余情况都是
     */
    public boolean isLongBi(){
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    return true;
                case "2":
                    return false;
            }
        }
        return true;
    }

    /**
     * 评论的付费金额是否不大于0
     */
    public boolean isPayEmpty(){
        return pay <=0;
    }

    /**
     * 是否要显示未付费布局，true 显示，false不显示
     */
    public boolean showUnPayLayout(){
        boolean isShowLayout = false;
        int sumMoney = 0;
        try {
            sumMoney = Integer.valueOf(pay);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Either condition is enough. Pay 0 with a non-null subscribe still returns true, and pay
        // 0 with no subscribe returns false.
        if(sumMoney>0 || subscribe != null){
            isShowLayout = true;
        }
        return isShowLayout;
    }
}
