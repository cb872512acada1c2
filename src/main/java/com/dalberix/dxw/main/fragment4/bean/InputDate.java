/*
 * Start, end and current dates as strings, each starting empty.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 板块输入日期
 */
public class InputDate extends NoProguard {

    public String start_date = "";
    public String end_date = "";
    public String current_date = "";
}
