/*
 * Holds two text fields that default to empty strings, plus a list of AgreementItem entries.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.dxw.pay.bean.AgreementItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class AgreenmentData extends NoProguard{
	public String t1 = "";
	public String t2 = "";
	public List<AgreementItem> agreement;
}
