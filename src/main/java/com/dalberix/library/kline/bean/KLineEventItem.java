/*
 * A plain holder for one event entry: tag text and tag color, name, percent, zt_desc, color, a
 * Param and a list of stock strings.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class KLineEventItem extends NoProguard {
    public String tag;
    public String name;
    public String tag_color;
    public String percent;
    public String zt_desc;
    public String color;
    public Param param;
    public List<String> stocks;
}
