/*
 * Holds styled text pairs, a stock's code and name, content and view_desc strings, and two Param
 * values.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class KLineHotBacktraceData extends NoProguard {
    public List<TextPairStyleItem> infos;
    public String code;
    public String name;
    public String content;
    public String view_desc;

    public Param view_param;
    public Param content_param;
}
