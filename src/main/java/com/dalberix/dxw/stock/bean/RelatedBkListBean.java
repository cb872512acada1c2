/*
 * Related block entry that maps snake_case JSON keys to camelCase fields, with degree and change
 * values kept as strings. isUnfold and isBeyondTwo carry no annotation and start false.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class RelatedBkListBean extends NoProguard{
    @SerializedName("desc")
    public String desc;
    @SerializedName("bk_id")
    public String bkId;
    @SerializedName("stock_id")
    public String stockId;
    @SerializedName("degree")
    public String degree;
    // 5天关联度
    @SerializedName("degree_text")
    public String degreeText;
    @SerializedName("name")
    public String name;
    @SerializedName("concept_code")
    public String conceptCode;
    //昨日涨跌百分比
    @SerializedName("p_change")
    public String pChange;

    public boolean isUnfold;

    public boolean isBeyondTwo;
}
