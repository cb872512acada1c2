/*
 * Titled list of FundItem entries with a Param named more. Every field starts null.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class FundData extends NoProguard {
    public String title;
    public List<FundItem> list;
    public Param more;
}
