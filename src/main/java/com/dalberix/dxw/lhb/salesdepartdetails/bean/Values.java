/*
 * Wraps one value string, empty by default; same shape as OrderValues.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 买卖顺序数值
 */
public class Values extends NoProguard {
	public String value = "";

}
