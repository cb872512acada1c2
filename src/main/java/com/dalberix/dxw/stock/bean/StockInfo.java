/*
 * A StockBase extended with private quote fields, such as prices, change, date, ctime and total
 * share, reached through getters and setters. getCode, getName, setCode and setName read and write
 * the inherited code and name fields. So the classification methods of StockBase see codes set
 * here.
 */
package com.dalberix.dxw.stock.bean;

/**
 * 股票信息.
 * 
 *
 */

public class StockInfo extends StockBase {
	private String id;
	private long date;
	private long ctime;
	private float pre_close;
	private float open;
	private float price;
	private float high;
	private float low;
	private float p_change;
	private float price_change;
	private double totalShare;
    public int is_tp            = 0;
    public float turnover = 0f;        // 换手率

	public String getCode() {
		return code;
	}

	public long getCtime() {
		return ctime;
	}

	public long getDate() {
		return date;
	}

	public float getHigh() {
		return high;
	}

	/**
	 * Maps a null id to an empty string, so this getter never returns null, unlike getCode and
	 * getName.
	 */
	public String getId() {
		return id == null ? "" : id;
	}

	public float getLow() {
		return low;
	}

	public String getName() {
		return name;
	}

	public float getOpen() {
		return open;
	}

	public float getP_change() {
		return p_change;
	}

	public float getPre_close() {
		return pre_close;
	}

	public float getPrice() {
		return price;
	}

	public float getPrice_change() {
		return price_change;
	}

	public double getTotalShare() {
		return totalShare;
	}

	/**
	 * Writes the inherited field that isStock, isFund and the other predicates read.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setHigh(float high) {
		this.high = high;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLow(float low) {
		this.low = low;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen(float open) {
		this.open = open;
	}

	public void setP_change(float p_change) {
		this.p_change = p_change;
	}

	public void setPre_close(float pre_close) {
		this.pre_close = pre_close;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setPrice_change(float price_change) {
		this.price_change = price_change;
	}

	public void setTotalShare(double totalShare) {
		this.totalShare = totalShare;
	}

	/**
	 * Returns only the code, so any string form of this object shows the code, or null if the code
	 * was set to null.
	 */
	@Override
	public String toString() {
		return code;
	}

}
