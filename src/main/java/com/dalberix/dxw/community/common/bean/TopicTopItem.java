/*
 * Describes a pinned entry: its text defaults to empty, its line value defaults to 1, and it
 * carries a param.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class TopicTopItem extends NoProguard {
    public String text = "";
    public int line = 1;
    public Param param;
}
