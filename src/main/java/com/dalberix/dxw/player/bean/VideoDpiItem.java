/*
 * Selectable entry whose selection flag round-trips through setSelect and isSelect as 1 or 0.
 */
package com.dalberix.dxw.player.bean;

import com.dalberix.library.bean.NoProguard;

public class VideoDpiItem extends NoProguard {
    public String lable;
    public String value;
    public int is_select;

    public boolean isSelect() {
        return is_select == 1;
    }

    public void setSelect(boolean select) {
        this.is_select = select ? 1 : 0;
    }

}
