/*
 * One group that pairs a SameCityHead with its SameCityListItem rows; both start null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SameCityList extends NoProguard {
    public SameCityHead head = null;
    public List<SameCityListItem> list = null;
}
