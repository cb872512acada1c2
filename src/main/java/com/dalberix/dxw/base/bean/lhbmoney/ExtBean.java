package com.dalberix.dxw.base.bean.lhbmoney;

import com.dalberix.library.bean.NoProguard;

/**
 * Share platform and URL, both empty strings by default.
 */
public class ExtBean extends NoProguard{

	public String share_platform = "";
	public String share_url = "";
}
