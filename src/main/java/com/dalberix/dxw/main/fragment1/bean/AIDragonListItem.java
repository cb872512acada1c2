/*
 * Holds one list block of parsed data: labels, counts, ProductStockBean rows, a bottom ParamText,
 * an event image with its Param, and an is_event flag. isEvent counts only 1 as true. Because
 * is_event defaults to 1, an item reads as an event unless the data sets another value.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ParamText;

import java.util.List;

public class AIDragonListItem extends NoProguard {
    public String type = "";
    public String title = "";
    public int count;
    public int amount;
    public String tag;
    public String tab_name = "";
    public String tab_p = "";
    public int is_dy;
    public String subscribe_text = "";

    public List<ProductStockBean> list;
    public ParamText bottom_text;
    public int is_event = 1;
    public String event_img;
    public Param param;

    public boolean isEvent() {
        return is_event == 1;
    }
}
