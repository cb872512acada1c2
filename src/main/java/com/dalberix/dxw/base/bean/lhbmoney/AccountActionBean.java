package com.dalberix.dxw.base.bean.lhbmoney;

import com.dalberix.library.bean.NoProguard;

/**
 * add_amount is a string, empty by default; parse it before doing arithmetic.
 */
public class AccountActionBean extends NoProguard{

	public String add_amount = "";
}
