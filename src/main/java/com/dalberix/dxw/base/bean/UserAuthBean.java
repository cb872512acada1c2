/*
 * Holds identity, phone and bank details as strings and turns the three status strings and the
 * user flag into boolean checks.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.utils.StrUtils;

public class UserAuthBean extends NoProguard{

	public String rname_auth_status = "";//实名认证状态 0 未完成 1 已完成
	public String bank_card_status = "";//资金账户状态 0 未完成 1 已完成
	public String draw_pwd_set = "";//提款密码设置状态 0 未设置 1 已设置
	public String name = "";
	public String id_number = "";
	public String bank_name = "";
	public String bank_account = "";
	public String bank_mobile = "";
	public String mobile = "";
	public String bank_url = "";
	public String bank_location = "";
	public String is_yongqianbao_user = "";//是否是用钱宝用户 0表示不是，1表示是
	
	public String getBankMsg(){
		// Joins the bank name and account, so "Bank" with "1234" gives "Bank(1234)", and a null
		// field shows as the text null.
		return bank_name + "(" + bank_account + ")";
	}
	
	/**
	 * Any value above 0 counts as done, but the string must be numeric, because parseInt throws
	 * NumberFormatException on the empty default.
	 */
	public boolean hadBankBind(){
		return Integer.parseInt(bank_card_status) > 0;
	}
	
	public boolean hadRealNameVarify(){
		return Integer.parseInt(rname_auth_status) > 0;
	}
	
	public boolean hadDrawPwd(){
		return Integer.parseInt(draw_pwd_set) > 0;
	}

	/**
	 * 是否是用钱宝用户
	 */
	public boolean isVipUser() {
		// A value StrUtils reports as blank gives false, and the check never parses the string, so
		// only an exact "1" is true while "2" or " 1" are false.
		if (StrUtils.isBlank(is_yongqianbao_user)) {
			return false;
		}
		if (is_yongqianbao_user.equals("1")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 设置用钱宝用户状态
	 */
	public void setVipUser(String isVip) {
		this.is_yongqianbao_user = isVip;
	}
}
