/*
 * Pairs an int rank with a payload of any type T.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;

public class GudongRankData<T> extends NoProguard{
	public int rank;
	public T data;
}
