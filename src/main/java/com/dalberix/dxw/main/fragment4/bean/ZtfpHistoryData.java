/*
 * Titled list of FupanDabanGroupItem groups. Both fields start null.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ZtfpHistoryData extends NoProguard {
    public String title;
    public List<FupanDabanGroupItem> list;
}
