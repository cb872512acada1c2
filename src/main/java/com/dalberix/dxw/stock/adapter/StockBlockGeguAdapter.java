/*
 * Binds one five-column row of a detail list on top of CAdapter's own binding. Each LLAsynColumn
 * cell gets zero width and a weight from ratioes; the first cell is left-aligned and the rest
 * right-aligned. The bottom divider is set through showLine, and the cells are filled pairwise
 * from the bean's data and the columnStyle list. The fifth cell can be highlighted, depending on
 * the flag given at construction, and on click shows a tips dialog with its exp text.
 * addBottomView is called last as an empty hook that lets subclasses add views under the row.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.adapter.CAdapter;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.view.LLAsynColumn;
import com.dalberix.dxw.common.DialogUtils;

import java.util.List;

/**
 * 个股详情，板块
 */
public class StockBlockGeguAdapter extends CAdapter {
	public StockBlockGeguAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList) {
		super(context, modelList);
	}
	public StockBlockGeguAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList,
	                             boolean centerTag) {
		super(context, modelList, centerTag);
	}
	public StockBlockGeguAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList,
	                             boolean centerTag, boolean isOneRowColumn) {
		super(context, modelList, centerTag, isOneRowColumn);
	}

	/**
	 * 最后一列是否可高亮显示
	 */
	private boolean highlightEnabled;

	public StockBlockGeguAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList,
								 boolean centerTag, boolean isOneRowColumn, boolean highlightEnabled) {
		super(context, modelList, centerTag, isOneRowColumn);
		this.highlightEnabled = highlightEnabled;
	}

	@Override
	public View bindConvertView(int position, View convertView,final ParamDataComplexBean<V12IcBean> bean) {
		super.bindConvertView(position, convertView, bean);
		LLAsynColumn llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_1);
		// Width 0 with a weight makes the LinearLayout split the row width in proportion to
		// ratioes, which must hold at least five entries. For example, ratioes of 2,1,1,1,1 give
		// the first column 2/6 of the row.
		llAsynColumn.setLayoutParams(new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, ratioes[0]));
		llAsynColumn.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);

		llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_2);
		llAsynColumn.setLayoutParams(new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, ratioes[1]));
		llAsynColumn.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);

		llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_3);
		llAsynColumn.setLayoutParams(new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, ratioes[2]));
		llAsynColumn.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);

		llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_4);
		llAsynColumn.setLayoutParams(new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, ratioes[3]));
		llAsynColumn.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);

		llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_5);
		llAsynColumn.setLayoutParams(new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, ratioes[4]));
		llAsynColumn.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);

		View lineView = convertView.findViewById(R.id.bottom_line_c5);
		// The divider is hidden first so a recycled row drops its earlier visibility, and showLine
		// then decides from the two flags and the position within getCount().
		lineView.setVisibility(View.GONE);
		showLine(lineView, showBottomLine, showLastLine, position, getCount());

		// Cells are filled only when both the row data and the column styles have at least five
		// entries; otherwise this method resets only their layout and alignment.
		if (bean.data != null && bean.data.size() >= 5
				&& columnStyle != null && columnStyle.size() >= 5) {

			llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_1);
			llAsynColumn.setViewData(bean.data.get(0), columnStyle.get(0), 0);
			llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_2);
			llAsynColumn.setViewData(bean.data.get(1), columnStyle.get(1), 1);
			llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_3);
			llAsynColumn.setViewData(bean.data.get(2), columnStyle.get(2), 2);
			llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_4);
			llAsynColumn.setViewData(bean.data.get(3), columnStyle.get(3), 3);

			llAsynColumn = (LLAsynColumn) convertView.findViewById(R.id.ll_col_5);
			llAsynColumn.setViewData(bean.data.get(4), columnStyle.get(4), 4, highlightEnabled);
			// The listener is replaced on every bind and captures this row's bean. It acts only
			// when the fifth item's exp is non-empty, and it casts context to BaseActivity, so the
			// adapter needs an activity context of that type.
			llAsynColumn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty( bean.data.get(4).exp)){
						DialogUtils.showTipsDialog(context,"主营", bean.data.get(4).exp);
						((BaseActivity) context).reportClickEvent("zhuying_detail");
					}


				}
			});
		}

		LinearLayout mainLayout = (LinearLayout) convertView.findViewById(R.id.item_main_c5);

		LinearLayout bottomLayout = (LinearLayout) convertView.findViewById(R.id.item_addview_c5);
		addBottomView(position, bean, bottomLayout, mainLayout);

		return convertView;
	}

	/**
	 * Empty by default; subclasses override it to append views to layout, the item_addview_c5
	 * container, with the row's main layout passed as layoutParent.
	 */
	protected void addBottomView(int position, ParamDataComplexBean<V12IcBean> bean, LinearLayout layout, LinearLayout layoutParent){

	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_c5;
	}
}
