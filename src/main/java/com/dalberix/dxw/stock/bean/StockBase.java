/*
 * Holds a security's code and name plus extra string fields and a string map, and carries them
 * between Android components as a Parcelable. Static predicates classify a code string by its
 * prefix and by whether it is exactly six digits. The instance versions pass the stored code to
 * them. writeToParcel and the Parcel constructor must keep one field order: code, name, eventId,
 * checked_tab, subID, the isOptionAdded byte, then the map.
 */
package com.dalberix.dxw.stock.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

/**
 * 基本个股类
 */
public class StockBase extends NoProguard implements Parcelable {
	public static final String SUB_ID_KEY				= "sub_id";
	public static final String EVENT_ID                 = "event_id";
	public static final String CHECKED_TAB              = "check_tab";
	public static final String STOCK_INDEX              = "stock_index";
	public static final String STOCK_CODE              = "stock_code";
	public static final String STOCK_NAME               = "stock_name";
	public static final int STOCK_DEAL_MINUTES 	= 242;	//一天的分钟数.
	public static final int STOCK_FIVE_DAY_MINUTE_CHART_NUM_PER_DAY = 60; // 五日分时图每个数据条
	public String code                          = "";
	public String name                          = "";
	public String eventId                       = "";
	public String checked_tab                   = "";
	public String subID                         = "";
	public HashMap<String, String> param        = null;
	public boolean isOptionAdded;
	public StockBase() {
	}
	
	public StockBase(String stock_code, String stock_name) {
		code = stock_code;
		name = stock_name;
	}

	public String getStockCode() {
		return code;
		
	}

	public String getStockName() {
		return name;
		
	}
	
	public boolean isStock(){
		return isStock(code);
	}
	
	public boolean isBonds() {
		return isBonds(code);
		
	}
	
	public boolean isGN() {
		return isGN(code);
		
	}

	public boolean isFund() {
		return isFund(code);
		
	}

	public boolean isIndex() {
		return isIndex(code);
		
	}
	
	/**
	 * Accepts GN, gn, HY or hy prefixes, so every code isHY accepts also passes here. For example
	 * "HY001" passes both, while "hy001" passes only this one, because isHY checks the uppercase
	 * prefix alone.
	 */
	public static boolean isGN(String code) {
		if (TextUtils.isEmpty(code)) {
			return false;
		}
		// 存在同时有gn和hy开头代码的可能
		return code.startsWith("GN") || code.startsWith("gn")
				|| code.startsWith("HY") || code.startsWith("hy");
	}
	
	// 行业代码
	public static boolean isHY(String code){
		if (TextUtils.isEmpty(code)) {
			return false;
		}
		if (code.startsWith("HY")) {
			return true;
		}
		return false;
	}

	/**
	 * Needs exactly six digits and one of the four prefixes. For example "510300" is true, but
	 * "sh510300" fails the digit check.
	 */
	public static boolean isFund(String code) {
		if(TextUtils.isEmpty(code)){
			return false;
		}
		return isNumbers(code) && (code.startsWith("159") || code.startsWith("51")
				|| code.startsWith("56") || code.startsWith("58"));
	}

	/**
	 * Six digits starting with 1 that do not match a fund prefix. So "113001" is a bond, while
	 * "159915" counts as a fund and is not.
	 */
	public static boolean isBonds(String code) {
		if (TextUtils.isEmpty(code)){
			return false;
		}
		return isNumbers(code) && code.startsWith("1") && !isFund(code);
		
	}
	
	/**
	 * Checks only the lowercase sh or sz prefix, with no length or digit rule. "sh000001" is true,
	 * while "SH000001" and "000001" are false.
	 */
	public static boolean isIndex(String code){
		if(TextUtils.isEmpty(code)){
			return false;
		}
		return code.startsWith("sh")
				|| code.startsWith("sz");
	}
	
	/**
	 * Six digits not starting with 1 and not a fund. So "600000" is true, "510300" is false as a
	 * fund, and null or empty is false.
	 */
	public static boolean isStock(String code){
		if(TextUtils.isEmpty(code)){
			return false;
		}
		return isNumbers(code) && !code.startsWith("1") && !isFund(code);
	}
	
	private static boolean isNumbers(String code) {
		if (TextUtils.isEmpty(code)) {
			return false;
		}

		// The anchors require the whole string to be digits, so "60000" and "6000001" both fail.
		return code.matches("^\\d{6}$");
	}

	public String getSubID() {
		return subID;
	}

	public String getEventId() {
		return eventId;
	}

	public void setSubID(String subID) {
		this.subID = subID;
	}

	public String getCheckedTab() {
		return checked_tab;
	}

	public void setParam(HashMap<String, String> param) {
		this.param = param;
	}
	
	public HashMap<String, String> getParam() {
		return param;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null map is replaced by an empty one, so the reader always gets a map back. The
		// replacement also stays on this object.
		if (param == null) {
			param = new HashMap<>();
		}else {
			MapUtils.removeNullValue(param);
		}
		// This order must match the reads in the Parcel constructor, or every later field is read
		// into the wrong slot.
		dest.writeString(code);
		dest.writeString(name);

		dest.writeString(eventId);
		dest.writeString(checked_tab);
		dest.writeString(subID);
		// The boolean is stored as one byte, and the reader treats any nonzero byte as true.
		dest.writeByte((byte) (isOptionAdded ? 1 : 0));
		dest.writeSerializable(param);
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances through the protected Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<StockBase> CREATOR =
			new Parcelable.Creator<StockBase>() {

		@Override
		public StockBase createFromParcel(Parcel source) {
			return new StockBase(source);
		}

		@Override
		public StockBase[] newArray(int size) {
			return new StockBase[size];
		}
	};
	protected StockBase(Parcel in) {
		code = in.readString();
		name= in.readString();
		eventId = in.readString();
		checked_tab = in.readString();
		subID = in.readString();
		isOptionAdded = in.readByte() != 0;
		// The cast is unchecked; the value is whatever map writeToParcel serialized, which is
		// never null after that method's replacement step.
		param = (HashMap<String, String>) in.readSerializable();
	}

}
