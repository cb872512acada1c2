/*
 * Picks a column adapter by counting the entries in the first row's data. Two, three and four
 * columns get the matching fixed-column adapters; five get StockBlockGeguAdapter in the current
 * path or C5Adapter in getAdapterOld; any other count falls back to three columns. A null or empty
 * list yields null rather than an adapter. The overloads fill in defaults and funnel into the
 * five-argument getAdapter.
 */
package com.dalberix.dxw.base.adapter;

import android.content.Context;

import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.stock.adapter.StockBlockGeguAdapter;

import java.util.List;

public class CAdapterAdapter {
	public static CAdapter getAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList) {
		// The bottom line is off by default.
		return getAdapter(context, modelList, false);
	}
	
	/**
	 * 根据矩阵列数，生成对应的列数的框加
	 */
	public static CAdapter getAdapterOld(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean isBold, boolean cw60, boolean showBottomLine) {
		
		if (modelList != null && modelList.size() > 0) {
			int count = modelList.get(0).data.size();
			
			switch (count) {
			case 2:
				return new C2Adapter(context, modelList, isBold, cw60);
			case 3:
				return new C3Adapter(context, modelList, isBold, cw60);
			case 4:
				return new C4Adapter(context, modelList, isBold, cw60);
			case 5:
				return new C5Adapter(context, modelList, isBold, cw60);
			default:
				// Counts of 1, or of 6 and more, fall back to the three-column layout.
				return new C3Adapter(context, modelList, isBold, cw60);
			}

		}
		return null;
	}
	
	public static CAdapter getAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine) {
		return getAdapter(context, modelList, showBottomLine, true);
	}

	public static CAdapter getAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine) {
		return getAdapter(context, modelList, showBottomLine, showLastLine, true);
	}
	/**
	 * 根据矩阵列数，生成对应的列数的框加
	 */
	public static CAdapter getAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine, boolean isNotLimitShowStock) {
		
		if (modelList != null && modelList.size() > 0) {
			// Only the first row is inspected; all rows are expected to match its column count.
			int count = modelList.get(0).data.size();
			
			switch (count) {
			case 2:
				return new C2Adapter(context, modelList, showBottomLine, showLastLine);
			case 3:
				return new C3Adapter(context, modelList, showBottomLine, showLastLine);
			case 4:
				return new C4Adapter(context, modelList, showBottomLine, showLastLine);
			case 5:
				// Five columns use StockBlockGeguAdapter, which also takes isNotLimitShowStock.
				return new StockBlockGeguAdapter(context, modelList, showBottomLine, showLastLine, isNotLimitShowStock);
			default:
				return new C3Adapter(context, modelList, showBottomLine, showLastLine);
			}

		}
		return null;
	}

}
