/*
 * An indicator group naming the main and sub-chart indicator types it applies. is_default and
 * is_select are ints where only 1 means true, and setSelect writes 1 or 0 back.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.bean.NoProguard;

public class ZhibiaoGroupItem extends NoProguard{
    public String id;
    public String text;
    public String zhutu_zhibiao;
    public String futu_zhibiaos;
    public int is_default;
    public int is_select;

    public boolean isDefault() {
        return is_default == 1;
    }

    public boolean isSelect() {
        return is_select == 1;
    }

    public void setSelect(boolean select) {
        this.is_select = select ? 1 : 0;
    }
}
