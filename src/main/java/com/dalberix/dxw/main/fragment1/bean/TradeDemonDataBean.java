/*
 * Block data with title, more, tag, type, left and right texts, a ParamText bottom_text, a param
 * map and ProductStockBean rows. isEvent is true only when is_event equals 1, so the default 0
 * gives false.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamText;

import java.util.HashMap;
import java.util.List;

public class TradeDemonDataBean extends NoProguard {
    public String tag;

    public String more = "";

    public String title = "";

    public int is_event;
    public String left_text;
    public String right_text;
    public ParamText bottom_text;
    public HashMap<String, String> param;
    public String type;

    public List<ProductStockBean> list;

    public boolean isEvent() {
        return is_event == 1;
    }
}
