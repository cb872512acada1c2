/*
 * Renders the rows of an expanded sub-table through C4Adapter; its only change is a 35dp minimum
 * height on each main row.
 */
package com.dalberix.dxw.lhb.zlcc.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.dalberix.dxw.base.adapter.C4Adapter;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class ZlccListItemAdapter extends C4Adapter {
	public ZlccListItemAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList){
		super(context, modelList);
	}
	
	public ZlccListItemAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine){
		super(context, modelList, showBottomLine);
	}

	public ZlccListItemAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine){
		super(context, modelList, showBottomLine, showLastLine);
	}

	/**
	 * 设置主行最小高度
	 * @param position
	 * @param model
	 * @param subLayout
	 * @param layout_item_main_left
	 */
	@Override
	protected void addBottomView(int position, ParamDataComplexBean<V12IcBean> model, LinearLayout subLayout, LinearLayout layout_item_main_left) {
		// Called for each row; leaves subLayout untouched, so nested rows get no sub-list of their
		// own.
		layout_item_main_left.setMinimumHeight(ScreenUtils.dip2px(context, 35));
	}
}
