/*
 * Renders the outer rows through C3Adapter and lets each main row expand into a nested table built
 * from its sub_items. A click updates selectedPos and lastSelectedPos, sets the isShow flags on
 * the models and calls notifyDataSetChanged. addBottomView then builds a sub-list only at those
 * two positions, and only when isShow is set. The activity calls setDefPos on pull-to-refresh to
 * collapse the open row.
 */
package com.dalberix.dxw.lhb.zlcc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.adapter.C3Adapter;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.view.TitleSortView;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class ZlccListAdapter extends C3Adapter {
	/**
	 * Both positions start at 0; only rows at these two positions are checked for a sub-list.
	 */
	private int selectedPos = 0;//当前点击位置
	private int lastSelectedPos = 0;//上次点击位置

	public ZlccListAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList){
		super(context, modelList);
	}
	
	public ZlccListAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine){
		super(context, modelList, showBottomLine);
	}

	public ZlccListAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine){
		super(context, modelList, showBottomLine, showLastLine);
	}
	
	/**
	 * Hides the row at lastSelectedPos while the old models still exist, then points the selection
	 * back at row 0.
	 */
	public void setDefPos(){
		if(getCount() > 0){
			modelList.get(lastSelectedPos).isShow = false;
		};
		selectedPos = 0;  
	}

	/**
	 * 主行设置边距和展开/收起点击；当前或上次点击的行显示子列表
	 * @param position
	 * @param model
	 * @param subLayout
	 * @param layout_item_main_left
	 */
	@Override
	protected void addBottomView(final int position, final ParamDataComplexBean<V12IcBean> model, LinearLayout subLayout,
								 LinearLayout layout_item_main_left) {
		layout_item_main_left.setPadding(ScreenUtils.dip2px(context, 12),ScreenUtils.dip2px(context, 10),
				ScreenUtils.dip2px(context, 12),ScreenUtils.dip2px(context, 10));
		layout_item_main_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Selection 0, click row 3: last becomes 0 and selected becomes 3, so row 0 closes
				// and row 3 opens. Clicking row 3 again toggles it closed.
				lastSelectedPos = selectedPos;
				selectedPos = position;

				if(lastSelectedPos != selectedPos){
					modelList.get(lastSelectedPos).isShow = false;
					modelList.get(selectedPos).isShow = true;
				}else{
					modelList.get(lastSelectedPos).isShow = !modelList.get(lastSelectedPos).isShow;
				}
				notifyDataSetChanged();

			}
		});


		// Every other row has its sub layout emptied and hidden, so it never shows a leftover
		// sub-list.
		if(position != selectedPos && position != lastSelectedPos){
			subLayout.removeAllViews();
			subLayout.setVisibility(View.GONE);
			return;
		}

		renderSubList(position, model, subLayout);
	}

	private void renderSubList(int position, final ParamDataComplexBean<V12IcBean> model, LinearLayout subLayout) {
		subLayout.removeAllViews();
		// Needs non-empty headList and list and the isShow flag; otherwise the sub layout is
		// hidden.
		if(model.sub_items != null && model.sub_items.headList != null && model.sub_items.list != null &&
				model.sub_items.headList.size() > 0 && model.sub_items.list.size() > 0 && model.isShow){

			LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View childView = li.inflate(R.layout.adapter_zlcc_list_item, null, false);


			TitleSortView titleSortView = (TitleSortView) childView.findViewById(R.id.sort_title_zlcc_list_item);
			ListView listView = (ListView) childView.findViewById(R.id.lv_zlcc_list_item);

			// A null listener is passed, so the nested header does not sort.
			titleSortView.setAdapterData(model.sub_items.headList, null, false, R.drawable.bg_common_adapter_sub);
			listView.setAdapter(new ZlccListItemAdapter(context, model.sub_items.list, false, false));

			subLayout.addView(childView);
			subLayout.setVisibility(View.VISIBLE);
		}else{
			subLayout.removeAllViews();
			subLayout.setVisibility(View.GONE);
		}
	}

}
