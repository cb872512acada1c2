/*
 * Pairs one Head, which carries a date, with its SameCityInfoList rows; both start null.
 */
package com.dalberix.dxw.lhb.unitarycity.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SameCityInfo extends NoProguard {
    public Head head = null;
    public List<SameCityInfoList> list = null;
}
