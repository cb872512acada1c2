/*
 * A titled block of HomeItemList rows with a more label and a string parameter map. HomeInfo keeps
 * one in its chance field.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class ChanceDataBean extends NoProguard {
    public String title = "";
    public String more = "";
    public List<HomeItemList> list;
    public HashMap<String, String> param;
}
