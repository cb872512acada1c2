/*
 * Holds one block entry: name, percent and text strings that start empty, plus f_list, tags and
 * param, which start null.
 */
package com.dalberix.dxw.stock.block.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TagBean;

import java.util.List;

public class BlockItemBean extends NoProguard {
    public String name = "";
    public String percent = "";
    public String text = "";
    public List<RelativeItemBean> f_list;
    public List<TagBean> tags;
    public Param param;
}
