/*
 * Titled list of SortTypeBean options. The list starts null.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SortTypeData extends NoProguard {
    public String title = "";
    public List<SortTypeBean> list;
}
