/*
 * Pairs a TextWithColorBean event description with a list of EventProductBean entries, and has no
 * behavior.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextWithColorBean;

import java.util.List;

public class KaihuEventDxwData extends NoProguard {

    public TextWithColorBean event_desc;
    public List<EventProductBean> list;

}
