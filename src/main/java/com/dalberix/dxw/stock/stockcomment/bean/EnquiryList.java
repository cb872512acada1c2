/*
 * Holds one enquiry row as received from the server, plus two client-side flags.
 * EnquiryListAdapter reads isFirst to decide whether the row opens a new group with a header. Its
 * openDetailPage uses item_id, detail_type and reward_type to build the detail route.
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

@SuppressWarnings("SpellCheckingInspection")
public class EnquiryList extends NoProguard{

    public String item_id;
    public String code;
    public String name;
    public String author;
    public String type;
    public String date;
    public String asker;
    public String asker_count;
    public String reward_num;
    @SerializedName("reward_list")
    public List<RewardListBean> rewardList;
    public String desc_title;
    public String quota;
    public String t1;
    public String t2;
    public String detail_type;
    public String reward_type;
    public String pay;
    public List<EnquiryListListDesc> desc;

    public boolean isFold = true;
    /**
     * Defaults to false, so a row shows its header only when this flag is set to true.
     */
    public boolean isFirst = false;
}
