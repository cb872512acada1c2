/*
 * Pattern-signal reminder data: id and text start empty, while param, tab and subTab start null.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 形态信号提醒bean
 */

public class StockNotice extends NoProguard{
    public String id = "";
    public String text = "";
    public Param param;
    public String tab;
    public String subTab;
}
