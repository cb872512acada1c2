/*
 * Chart data for multi-day minute series, where each list entry pairs a string key with that key's
 * minute summaries.
 */
package com.dalberix.dxw.stock.bean;

import android.util.Pair;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class StockFiveDataMinuteInfo extends NoProguard {

	public String chart_type = "";
	public float preClose = 0f;
	public List<Pair<String, ArrayList<StockMinuteSummary>>> list;
	public List<List<Integer>> time_inter= null;
}
