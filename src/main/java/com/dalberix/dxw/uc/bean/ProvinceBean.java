/*
 * Holds a province or state name together with the list of its cities.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ProvinceBean extends NoProguard {
    public String state;
    public List<CityBean> cities;

    @Override
    public String toString() {
        // The cities list prints each entry through CityBean.toString, and a null list prints as
        // null.
        return "ProvinceBean{" +
                "state='" + state + '\'' +
                ", cities=" + cities +
                '}';
    }
}
