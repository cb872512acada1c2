/*
 * Search response with an int code, a message and a list of string maps, each read by
 * SearchAdapter through its "name" and "code" keys.
 */
package com.dalberix.dxw.startmarket.setstrange.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class SearchBean extends NoProguard {

    public int code;
    public String msg;
    public DataBean data;

    public boolean isSuccess(){
        // Only code 10000 counts as success.
        return 10000 == code;
    }

    public static class DataBean extends NoProguard {

        //股票集合
        public List<HashMap<String, String>> stock_list;

    }
}
