/*
 * Extends FupanItem with tag, title, desc, ti_cai text and its Param, three position indexes and
 * two display flags.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.Param;

public class StockFupanItem extends FupanItem {

    public String tag;
    public String title;
    public String desc;
    /**
     * FupanData.process reads this field; any non-empty value marks the enclosing ban group as
     * having ti_cai.
     */
    public String ti_cai;
    public Param ti_cai_param;
    public int group_index; // 同级、下标
    public int ban_index;
    public int inner_index; // 内部下标
    public boolean isShowArrow;
    public boolean isShowBottomLine;
}
