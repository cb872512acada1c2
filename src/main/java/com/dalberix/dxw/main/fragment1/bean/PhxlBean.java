/*
 * A titled list of PhxlSubBean. The title defaults to empty and the list to null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class PhxlBean extends NoProguard {
    public List<PhxlSubBean> list;
    public String title = "";
}
