/*
 * Gson-mapped head entry for a home item, holding t, type and a param map that is null when
 * absent.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class ItemHeadList extends NoProguard {

//        title	展示
//        type	0 或者空：普通，1: 事件
//        param	类型是事件，直接传参数点击跳转

    @SerializedName("t")
    public String t;

    @SerializedName("type")
    public String type;

    @SerializedName("param")
    public HashMap<String,String> param;


}
