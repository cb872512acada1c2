/*
 * Holds an int has_new flag and a Param.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class ZhuLiInfo extends NoProguard {
    public int has_new;
    public Param param;
}
