/*
 * Header box data: name, zdf, click Param, desc, param_text, tag, and a separate header_param for
 * the box itself.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 板块信息and连板样式
 */
public class FupanBkData extends NoProguard {
    public String name;
    public String zdf;
    public Param param;

    public String desc;
    public String param_text;
    public String tag;
    public Param header_param; // 板块信息点击参数
}
