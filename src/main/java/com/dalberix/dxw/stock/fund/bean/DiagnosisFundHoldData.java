/*
 * Plain holder pairing text and day_title with a list of key-value entries.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class DiagnosisFundHoldData extends NoProguard {
    public String text;
    public String day_title;
    public List<SimpleKeyValue> list;
}
