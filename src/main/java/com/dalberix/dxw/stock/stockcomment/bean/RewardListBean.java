/*
 * Holds one reward entry; its JSON "url" key is read into the img field.
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

@SuppressWarnings("SpellCheckingInspection")
public class RewardListBean extends NoProguard{

    @SerializedName("url")
    public String img;
}
