/*
 * One risk event as rendered by RiskEventHolder. table_list feeds the nested table, and big_title
 * and title are HTML strings shown as the heading and the body.
 */
package com.dalberix.dxw.event.risk.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

/**
 * 风险事件
 */
public class RiskEventItem extends NoProguard {

    public String date;
    public String type_text;
    public String type_color;
    public List<MarketForbiddenItem> table_list;

    public String title;
    public String big_title;

    public Param param;
}
