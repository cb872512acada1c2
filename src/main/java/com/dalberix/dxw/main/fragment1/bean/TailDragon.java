/*
 * Titled block with an int current and a tab_list of AIDragonListItem entries; the title defaults
 * to empty.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TailDragon extends NoProguard {

    public String title = "";
    public int current;
    public List<AIDragonListItem> tab_list;

}
