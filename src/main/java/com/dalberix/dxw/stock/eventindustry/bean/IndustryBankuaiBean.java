/*
 * Maps one bankuai entry of an industry event: name and percent text plus nested logic, bankuai,
 * param and stock_list objects, each read by the matching bean in this package.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class IndustryBankuaiBean extends NoProguard {

	@SerializedName("name")
	public String name;
	@SerializedName("percent")
	public String percent;
	@SerializedName("logic")
	public BankuaiLogicBean logic;
	@SerializedName("bankuai")
	public BankuaiBean bankuai;
	@SerializedName("param")
	public BankuaiParamBean param;
	@SerializedName("stock_list")
	public BankuaiStockListBean stockList;
	
}
