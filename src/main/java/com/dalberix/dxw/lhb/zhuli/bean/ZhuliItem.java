/*
 * One row in a day group: code, name, color, tag, text and value strings plus a Param, all null
 * until filled.
 */
package com.dalberix.dxw.lhb.zhuli.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class ZhuliItem extends NoProguard{
    public String code;
    public String name;
    public String color;
    public String tag;
    public String text;
    public String value;
    public Param param;
}
