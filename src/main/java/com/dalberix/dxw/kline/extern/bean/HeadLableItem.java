package com.dalberix.dxw.kline.extern.bean;

import com.dalberix.library.bean.NoProguard;

public class HeadLableItem extends NoProguard {
    /**
     * These numbers are the reverse of ChartPointItem's, where TypeLine is 0 and TypeBar is 1.
     */
    public final static int TypeBar = 0;
    public final static int TypeLine = 1;

    public int type;
    public String name;
    public String color;
}
