/*
 * Carries a history result: a url, empty by default, plus info and SubHisBean lists that stay null
 * until set.
 */
package com.dalberix.dxw.homepage.citystock.history.bean;

import com.dalberix.dxw.base.bean.NVCDescBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CityHisBean extends NoProguard {
    public String url = "";
    public List<NVCDescBean> info = null;
    public List<SubHisBean> list = null;
}
