/*
 * Binds rows with up to five columns over layout adapter_c5, showing only as many as the first
 * row's data holds. The first columnCount column views are sized, centered and filled using the
 * shared column styles, and the remaining ones are set GONE. updateListData swaps the list and
 * recounts the columns before redrawing.
 */
package com.dalberix.dxw.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.view.LLAsynColumn;

import java.util.ArrayList;
import java.util.List;

public class C5Adapter extends CAdapter {
	// 展示的列数，取自第一行数据
	private int columnCount = 0;

	public C5Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine) {
		super(context, modelList, showBottomLine, showLastLine);
		if (modelList != null && modelList.size() > 0) {
			// Taken only from the first row; every row is read with data.get(i) up to this count,
			// so each must hold at least this many entries.
			columnCount = modelList.get(0).data.size();
		}
	}

    @Override
	protected int setViewResource() {
		return R.layout.adapter_c5;
	}

	public void updateListData(List<ParamDataComplexBean<V12IcBean>> list) {
		super.modelList = list;
		// Reset before recounting so a null or empty list gives a count of zero.
		columnCount = 0;
		if (list != null && list.size() > 0) {
			columnCount = list.get(0).data.size();
		}
		notifyDataSetChanged();
	}

	@Override
    public View bindConvertView(int position, View convertView, ParamDataComplexBean<V12IcBean> data) {
    	super.bindConvertView(position, convertView, data);

    	// All five column views are collected in id order so a column index maps straight to its
    	// view.
    	List<LLAsynColumn> columns = new ArrayList<LLAsynColumn>();
		LLAsynColumn columnLayout1 = (LLAsynColumn)BaseAdapter.ViewHolder.get(convertView, R.id.ll_col_1);
		LLAsynColumn columnLayout2 = (LLAsynColumn)BaseAdapter.ViewHolder.get(convertView, R.id.ll_col_2);
		LLAsynColumn columnLayout3 = (LLAsynColumn)BaseAdapter.ViewHolder.get(convertView, R.id.ll_col_3);
		LLAsynColumn columnLayout4 = (LLAsynColumn)BaseAdapter.ViewHolder.get(convertView, R.id.ll_col_4);
		LLAsynColumn columnLayout5 = (LLAsynColumn)BaseAdapter.ViewHolder.get(convertView, R.id.ll_col_5);
		columns.add(columnLayout1);
		columns.add(columnLayout2);
		columns.add(columnLayout3);
		columns.add(columnLayout4);
		columns.add(columnLayout5);
		int i = 0;
		// Example: a first row with 3 entries shows columns 1 to 3 with weights ratioes[0] to
		// ratioes[2] and hides columns 4 and 5.
		while (i < columnCount) {
			LLAsynColumn columnLayout = columns.get(i);
			columnLayout.setVisibility(View.VISIBLE);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[i]);
			columnLayout.setLayoutParams(params);
			columnLayout.setGravity(Gravity.CENTER);

			// Unlike the other column adapters, this always uses the shared columnStyle list,
			// never a per-row style.
			columnLayout.setViewData(data.data.get(i), columnStyle != null && columnStyle.size() > i ? columnStyle.get(i) : null, i);
			i++;
		}
		// Unused columns are hidden on every bind, whatever state the view held before.
		while (i < 5) {
			LLAsynColumn columnLayout = columns.get(i);
			columnLayout.setVisibility(View.GONE);

			i++;
		}
    	View bottomLine = BaseAdapter.ViewHolder.get(convertView, R.id.bottom_line_c5);
    	bottomLine.setVisibility(View.GONE);
		showLine(bottomLine, showBottomLine, showLastLine, position, getCount());
       
        return convertView;
    }

}
