/*
 * Groups a title with a list of NVBean entries and string tags; both lists default to null.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.dxw.base.bean.NVBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 营业部营业历史
 */
public class YYBInfo extends NoProguard {
	public String title = "";
    public List<NVBean> list = null;
    public List<String> tags = null;

}
