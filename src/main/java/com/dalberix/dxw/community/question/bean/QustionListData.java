/*
 * A set of questions for one quanzi_id, together with its filter tabs.
 */
package com.dalberix.dxw.community.question.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class QustionListData extends NoProguard {
    public String quanzi_id = "";
    public List<TabItem> filter_type;
    /**
     * Gson fills this field from the JSON key "list", whatever the field is called.
     */
    @SerializedName("list")
    public List<QustionItem> guests;
}
