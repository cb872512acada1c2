/*
 * Holds the data of an event or subscription popup: titles, price with unit, tips, button text,
 * navigation params, gift list and event description. DxwEventAdvert carries it in
 * subscribe_popup. type selects one of two variants, TypeAI or TypeV.
 */
package com.dalberix.dxw.uc.start;

import com.dalberix.dxw.pay.bean.EventTypeDesc;
import com.dalberix.dxw.pay.bean.ProductGift;
import com.dalberix.dxw.uc.start.bean.BgTextBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextPair;

public class AdvertEventBean extends NoProguard {
    public static final int TypeAI = 1;
    public static final int TypeV = 2;

    public String name;
    public String title;
    public BgTextBean title_tips;
    public String price;
    public String unit;
    public TextPair subscribe_tips;
    public String button_text;
    public Param param;
    public int type;
    public String avatar;
    public Param header_param;
    public int last_time;
    public String last_time_desc;
    public ProductGift gift_list;
    public EventTypeDesc event_desc;

    /**
     * This is true only for TypeV (2). TypeAI (1) and any other value return false.
     */
    public boolean isTypeAuthor() {
        return type == TypeV;
    }
}
