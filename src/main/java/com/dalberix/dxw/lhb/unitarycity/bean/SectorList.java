/*
 * One sector entry with value, xiwei_id, name and color strings, all empty by default.
 */
package com.dalberix.dxw.lhb.unitarycity.bean;

import com.dalberix.library.bean.NoProguard;

public class SectorList extends NoProguard {
    public String value = "";
    public String xiwei_id = "";
    public String name = "";
    public String color = "";
}
