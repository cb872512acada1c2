/*
 * Binds rows with three columns over layout adapter_c3, in the same order as the two-column
 * adapter: base parsing of ratios and styles, weighted widths, the separator line, per-column data
 * and style, then the addBottomView hook. The ratio string must carry at least three parts, since
 * ratioes[2] is read for every row.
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

public class C3Adapter extends CAdapter {
    public C3Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList) {
        super(context, modelList);
    }
    
    public C3Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine) {
        super(context, modelList, showBottomLine);
    }
    
    public C3Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine) {
        super(context, modelList, showBottomLine, showLastLine);
    }

    @Override
	protected int setViewResource() {
		return R.layout.adapter_c3;
	}
    
    /**
     * Empty hook for subclasses; it receives the extra and main row containers after the columns
     * are filled.
     */
    protected void addBottomView(int position, ParamDataComplexBean<V12IcBean> data, LinearLayout vAdd, LinearLayout main) {
    }

    @Override
    public View bindConvertView(int position, View convertView, ParamDataComplexBean<V12IcBean> data) {
    	// Parses ratioes and columnStyle on first use; the ratioes reads below depend on it having
    	// run.
    	super.bindConvertView(position, convertView, data);
    	
    	LLAsynColumn columnLayout1 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_1);
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[0]);
    	columnLayout1.setLayoutParams(params);
    	
    	LLAsynColumn columnLayout2 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_2);
    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[1]);
    	columnLayout2.setLayoutParams(params);
    	
    	LLAsynColumn columnLayout3 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_3);
    	// Example: ratio "2:1:1" gives weights 2, 1 and 1, so this third column takes a quarter of
    	// the row width.
    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[2]);
    	columnLayout3.setLayoutParams(params);
    	
    	View bottomLine = convertView.findViewById(R.id.bottom_line_c3);
    	bottomLine.setVisibility(View.GONE);
		showLine(bottomLine, showBottomLine, showLastLine, position, getCount());

		// Each column takes the row's own style at its index if present, else the style list saved
		// from the first parsed row.
		setLLAsynColumnStyle(0, data, columnLayout1);
		setLLAsynColumnStyle(1, data, columnLayout2);
		setLLAsynColumnStyle(2, data, columnLayout3);
		
    	LinearLayout vMain = (LinearLayout) convertView.findViewById(R.id.item_main_c3);
    	LinearLayout vAdd = (LinearLayout) convertView.findViewById(R.id.item_addview_c3);
    	// Called with the extra container vAdd first, then the main row vMain.
    	addBottomView(position, data, vAdd, vMain);
       
        return convertView;
    }

}
