package com.dalberix.dxw.search.bean;

import com.dalberix.library.bean.NoProguard;

public class SearchHintItem extends NoProguard {

    /**
     * bk : null
     * combination : null
     * id : 13093
     * name : 恒大地产
     * code : 03333
     * exchange : H
     */
    public String name = "";
    /**
     * All fields are Strings that default to empty; code kept as text preserves leading zeros such
     * as 03333.
     */
    public String id = "";
    public String exchange = "";
    public String code = "";

}
