/*
 * One welfare entry as FuliAdapter binds it; the title and button fields each carry text plus two
 * colors for a gradient, and the adapter reads both without null checks.
 */
package com.dalberix.dxw.account.welfare.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextWithColor2Bean;

/**
 * gift:新手福利
 */
public class WelfareItem extends NoProguard {
    /**
     * 描述
     */
    public String text;
    /**
     * 背景图
     */
    public String background_img;

    /**
     * price_desc
     */
    public String price_desc;
    /**
     * unit
     */
    public String unit;

    /**
     * color:数值颜色
     */
    public String color;
    /**
     * 类型
     */
    public int param_type;


    /**
     * 参数
     */
    public Param param;

    public TextWithColor2Bean title;
    public TextWithColor2Bean button;


}
