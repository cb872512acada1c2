/*
 * Selectable list entry; only is_select equal to 1 counts as selected.
 */
package com.dalberix.dxw.player.bean;

import com.dalberix.library.bean.NoProguard;

public class SpeedItem extends NoProguard {
    public float v;
    public String t;
    public int is_select;

    public boolean isSelect() {
        return is_select == 1;
    }

}
