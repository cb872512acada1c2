/*
 * Pairs a CityHeadBean head with its list of CitySector entries; both default to null.
 */
package com.dalberix.dxw.homepage.citystock.followstock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CityStockSubBean extends NoProguard{

    public CityHeadBean head = null;

    public List<CitySector> sector = null;

}
