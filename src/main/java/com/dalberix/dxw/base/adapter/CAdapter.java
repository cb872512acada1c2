/*
 * Base for the fixed-column row adapters. It holds the bottom-line flags, turns the first row's
 * colon-separated ratio string into column weights and keeps that row's style list as the default
 * column styles. Subclasses call bindConvertView first, then use ratioes, columnStyle, showLine
 * and setLLAsynColumnStyle to lay out and fill their column views.
 */
package com.dalberix.dxw.base.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.bean.ColumnStyleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.view.LLAsynColumn;
import com.dalberix.library.utils.StrUtils;

import java.util.List;

public class CAdapter extends BaseAdapter<ParamDataComplexBean<V12IcBean>> {
	protected boolean showBottomLine = false;
	/**
	 * Only matters when showBottomLine is true; false hides the line under the final row.
	 */
	protected boolean showLastLine = true;
	protected Integer[] ratioes = null;
	protected ParamDataComplexBean<V12IcBean> columConfig = null;
	protected List<ColumnStyleBean> columnStyle = null;//对应二维数组中样式

    public CAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList) {
        this(context, modelList, false);
    }
    
    /**
     * 加载并设置每个字段
     */
    public void setLLAsynColumnStyle(int i, ParamDataComplexBean<V12IcBean> data, LLAsynColumn columnLayout) {
		if (data != null && columnLayout != null) {
			if (data.style != null && data.style.size() > i) {
				// A row's own style at index i wins; otherwise the style saved from the first
				// parsed row is used, if it has one at index i.
				columnLayout.setViewData(data.data.get(i), data.style.get(i), i);
			} else {
				columnLayout.setViewData(data.data.get(i), columnStyle != null && columnStyle.size() > i ? columnStyle.get(i) : null, i);
			}
		}
	}

	@Override
	protected int setViewResource() {
		return 0;
	}

    public CAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine) {
    	this(context, modelList, showBottomLine, true);
    }
    
    protected void showLine(View bottomLine, boolean showBottomLine, boolean showLastLine, int pos, int count) {
    	if (showBottomLine) {
    		bottomLine.setVisibility(View.VISIBLE);
    		// Example: with 5 rows, showBottomLine true and showLastLine false, rows 0 to 3 show
    		// the line and row 4 hides it.
    		if (!showLastLine && pos == count - 1) {
    			bottomLine.setVisibility(View.GONE);
    		}
    	} else {
    		bottomLine.setVisibility(View.GONE);
    	}
    }
    
    public CAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> modelList, boolean showBottomLine, boolean showLastLine) {
        super(context, modelList);
        this.showBottomLine = showBottomLine;
        this.showLastLine = showLastLine;
    }

    @Override
    public View bindConvertView(int position, View convertView, ParamDataComplexBean<V12IcBean> data) {
        // 首次绑定时解析列宽比例和列样式
    	if (ratioes == null && data != null && !StrUtils.isBlank(data.ratio)) {
    		String[] array = data.ratio.split(":");
    		ratioes = new Integer[array.length];
            for (int i=0; i<array.length; i++) {
            	// Example: "2:1:1" gives {2, 1, 1}; a non-numeric part throws
            	// NumberFormatException.
            	ratioes[i] = Integer.parseInt(array[i]);
            }
            // The style list is kept by reference from that first row.
            columnStyle = data.style;
    	}
       
        return convertView;
    }
    

}
