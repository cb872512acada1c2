/*
 * Binds rows with two columns over layout adapter_c2. The base class first parses the column
 * ratios and styles; this class then sizes the two column views by weight, sets the separator
 * line, fills each column from the row's data and style, and hands both row containers to
 * addBottomView.
 */
package com.dalberix.dxw.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.view.LLAsynColumn;

import java.util.List;

public class C2Adapter extends CAdapter {
	
    public C2Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList) {
        super(context, modelList);
    }
    
    public C2Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine) {
        super(context, modelList, showBottomLine);
    }
    
    public C2Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine) {
        super(context, modelList, showBottomLine, showLastLine);
    }

    @Override
	protected int setViewResource() {
		return R.layout.adapter_c2;
	}
    
    /**
     * Empty hook, called last in each bind with the extra container and the main row, for
     * subclasses to add content below a row.
     */
    protected void addBottomView(int position, ParamDataComplexBean<V12IcBean> data, LinearLayout vAdd, LinearLayout main) {
    	
    }

    @Override
    public View bindConvertView(int position, View convertView, ParamDataComplexBean<V12IcBean> data) {
    	// Must run first: it fills ratioes and columnStyle from the first row carrying a ratio
    	// string, and the weights below index into them.
    	super.bindConvertView(position, convertView, data);
    	
    	LLAsynColumn columnLayout1 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_1);
    	// A width of 0 with a weight splits the row by ratio; for example "3:2" gives the first
    	// column 3/5 of the width.
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[0]);
    	columnLayout1.setLayoutParams(params);
    	
    	LLAsynColumn columnLayout2 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_2);
    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[1]);
    	columnLayout2.setLayoutParams(params);
    	
    	View bottomLine = convertView.findViewById(R.id.bottom_line_c2);
    	bottomLine.setVisibility(View.GONE);
		// Hidden first, then showLine decides from the two flags and whether this is the last row.
		showLine(bottomLine, showBottomLine, showLastLine, position, getCount());

		setLLAsynColumnStyle(0, data, columnLayout1);
		setLLAsynColumnStyle(1, data, columnLayout2);
    	
    	LinearLayout vMain = (LinearLayout) convertView.findViewById(R.id.item_main_c2);
    	LinearLayout vAdd = (LinearLayout) convertView.findViewById(R.id.item_addview_c2);
    	addBottomView(position, data, vAdd, vMain);
       
        return convertView;
    }

}
