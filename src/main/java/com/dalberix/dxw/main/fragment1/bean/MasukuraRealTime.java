/*
 * A titled block of MasukuraItem rows with a more label and a string map. HomeInfo and HomeData
 * each hold one.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class MasukuraRealTime extends NoProguard {
    public String title = "";
    public String more = "";
    public List<MasukuraItem> list;
    public HashMap<String, String> param;
}
