/*
 * One index group: a title, the Param opened by its "more" link, and its tiles.
 */
package com.dalberix.dxw.index.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class IndexGroupItem extends NoProguard {
    public String title;
    public Param target;
    public List<IndexItem> list;
}
