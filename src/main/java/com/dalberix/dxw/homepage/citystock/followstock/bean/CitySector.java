/*
 * V12CBean with an added id string that defaults to empty.
 */
package com.dalberix.dxw.homepage.citystock.followstock.bean;

import com.dalberix.dxw.base.bean.V12CBean;

public class CitySector extends V12CBean{

    public String id = "";

}
