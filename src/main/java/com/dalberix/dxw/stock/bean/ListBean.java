/*
 * One table cell, filled by Gson, carrying text, style, jump parameters and optional nested data
 * such as text_extra, chart_data and other_price. Its int flags are read through helper methods
 * that treat only the value 1 as true, and revertSelect toggles the selection flag in place.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.HashMap;
import java.util.List;

public class ListBean extends NoProguard {

    public String text = "";		// 单个股票名称,有时显示板块名称
    public String code;
    /**
     * A nested cell of the same type; it is null when absent.
     */
    public ListBean text_extra;
    public String text_bg;			// 背景
    public ButtonStyle tag;
    public List<String> icons;			// 样式集合
    public int font_size;
    public String icon_top_right;
    public int color;
    public Param mnjy_param;
    public Param icon_target;
    public String ext_text;



    public String type;
    public List<String> next_tags;

    public String delete_tips;


    public HashMap<String, String> param;

    public int currrent;

    public int is_zx;
    public int is_yd;

    public StockListGroupInfo group;
    public String remark;

    public String attr_tag = "";
    public String avatar = "";

    public boolean showSelectedBg = false;
    public int bold = 0;        // 1: 加粗，0: 不加粗

    // 分时数据
    public FenshiDrawPartBean chart_data;
    public List<KeyValueText> other_price;

    // 固定列下方显示
    public String fixed_ext = "";
    public String fixed_summary = "";
    public boolean fiexed_fold = true;      // 默认为折叠，即只显示2行

    // 固定列件下方显示文字
    public String rank;

    public boolean isNew() {
        return is_new == 1;
    }

    public int is_new;

    public boolean isSelect() {
        return currrent == 1;
    }

    public boolean isYidong() {
        return is_yd == 1;
    }

    /**
     * Any value other than 1 counts as unselected, so 2 becomes 1 and 1 becomes 0.
     */
    public void revertSelect()
    {
        currrent = isSelect() ? 0 : 1;
    }


    public String width;

    /**
     * When is_new and is_yd are both 0 this gives false; if either equals 1 it gives true.
     */
    public boolean showYidongTag()
    {
        return isNew() || isYidong();
    }

    /**
     * Returns the int color as decimal text, for example "0" when the JSON gives no color.
     */
    public String getColor() {
        return "" + color;
    }
}
