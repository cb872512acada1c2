/*
 * One xiwei item of a group; it is Serializable like InfoData, which carries these in xiwei_list,
 * and its isAdd flag starts false.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.io.Serializable;

public class XiweiList extends NoProguard implements Serializable {
    public String xiwei_id = "";
    public String xiwei = "";

    public boolean isAdd = false;
}
