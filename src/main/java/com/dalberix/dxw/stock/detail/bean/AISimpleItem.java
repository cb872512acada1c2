/*
 * Plain entry of three string fields, t, v and color, each empty until filled.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.library.bean.NoProguard;

public class AISimpleItem extends NoProguard {
    public int getColor(){
        return 0;
    }

    public String t = "";
    public String v = "";
    public String color = "";
}
