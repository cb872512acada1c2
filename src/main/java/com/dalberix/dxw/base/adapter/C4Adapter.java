/*
 * Binds rows with four columns over layout adapter_c4. After the base class parses column ratios
 * and styles, each column gets a weighted zero width and vertically centered gravity, left-aligned
 * for the first column and right-aligned for the other three. The separator line is then set, each
 * column is filled from the row's data and style, and addBottomView receives the row containers.
 */
package com.dalberix.dxw.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.view.LLAsynColumn;

import java.util.List;

public class C4Adapter extends CAdapter {
    
	public C4Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList) {
        // The two-argument form goes through this class's three-argument constructor, which leaves
        // the last-line flag true in the base class.
        this(context, modelList, false);
    }
    
    public C4Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine) {
        super(context, modelList, showBottomLine);
    }
    
    public C4Adapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine) {
        super(context, modelList, showBottomLine, showLastLine);
    }

    @Override
	protected int setViewResource() {
		return R.layout.adapter_c4;
	}
    
    /**
     * Empty hook for subclasses, run once per bind after the columns are filled.
     */
    protected void addBottomView(int position, ParamDataComplexBean<V12IcBean> data, LinearLayout vAdd, LinearLayout main) {
    }

    @Override
    public View bindConvertView(int position, View convertView, ParamDataComplexBean<V12IcBean> data) {
    	// Fills ratioes and columnStyle from the first row carrying a ratio string; the weights
    	// below read four entries from it.
    	super.bindConvertView(position, convertView, data);
    	
    	LLAsynColumn columnLayout1 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_1);
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[0]);
    	columnLayout1.setLayoutParams(params);
    	// Gravity is set on every bind, so each row gets the same alignment whatever the view held
    	// before.
    	columnLayout1.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
    	
    	LLAsynColumn columnLayout2 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_2);
    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[1]);
    	columnLayout2.setLayoutParams(params);
    	columnLayout2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
    	
    	LLAsynColumn columnLayout3 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_3);
    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[2]);
    	columnLayout3.setLayoutParams(params);
    	columnLayout3.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
    	
    	LLAsynColumn columnLayout4 = (LLAsynColumn) convertView.findViewById(R.id.ll_col_4);
    	// Example: ratio "4:2:2:2" gives this last column 2/10 of the row width.
    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, ratioes[3]);
    	columnLayout4.setLayoutParams(params);
    	columnLayout4.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
    	
    	View bottomLine = convertView.findViewById(R.id.bottom_line_c4);
    	bottomLine.setVisibility(View.GONE);
		// With the bottom line on and the last-line flag off, the row at getCount() - 1 keeps the
		// line hidden.
		showLine(bottomLine, showBottomLine, showLastLine, position, getCount());

		setLLAsynColumnStyle(0, data, columnLayout1);
		setLLAsynColumnStyle(1, data, columnLayout2);
		setLLAsynColumnStyle(2, data, columnLayout3);
		setLLAsynColumnStyle(3, data, columnLayout4);
    	
    	LinearLayout vMain = (LinearLayout) convertView.findViewById(R.id.item_main_c4);
    	LinearLayout vAdd = (LinearLayout) convertView.findViewById(R.id.item_addview_c4);
    	addBottomView(position, data, vAdd, vMain);
       
        return convertView;
    }

}
