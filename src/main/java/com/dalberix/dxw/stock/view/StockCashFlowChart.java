/*
 * A compound LinearLayout that inflates three bar slots, each with an upper and a lower bar and
 * text, and sizes them from three cash-flow values. setData first measures the upper bar area to
 * get the full bar height. It then binds the first three entries, each scaled against getMaxV, so
 * the largest absolute value fills that height.
 */
package com.dalberix.dxw.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.bean.CashflowInfoBean;
import com.dalberix.dxw.stock.historyminute.bean.CashFlowInterface;
import com.dalberix.library.utils.NumberUtils;

public class StockCashFlowChart extends LinearLayout{
	private RelativeLayout topBarLayout;
	private LinearLayout mainBar;
	private View topBar1,topBar2,topBar3,bottomBar1,bottomBar2,bottomBar3;
	private TextView topText1,bottomText1,topText2,bottomText2,topText3,bottomText3;
	public StockCashFlowChart(Context context) {
		super(context);
		initView(context);
	}

	public StockCashFlowChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public StockCashFlowChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context con) {
		// Inflated without a parent and then added as the only child of this layout.
		View view = LayoutInflater.from(con).inflate(R.layout.layout_pankou_cuntom_bar, null);
		mainBar = view.findViewById(R.id.layout_main_bar);

		topBarLayout = view.findViewById(R.id.layout_top_bar);

		topBar1 = view.findViewById(R.id.bar_t1);
		topBar2 = view.findViewById(R.id.bar_t2);
		topBar3 = view.findViewById(R.id.bar_t3);

		bottomBar1 = view.findViewById(R.id.bar_b1);
		bottomBar2 = view.findViewById(R.id.bar_b2);
		bottomBar3 = view.findViewById(R.id.bar_b3);

		topText1 = view.findViewById(R.id.txt_bar_t1);
		topText2 = view.findViewById(R.id.txt_bar_t2);
		topText3 = view.findViewById(R.id.txt_bar_t3);

		bottomText1 = view.findViewById(R.id.txt_bar_b1);
		bottomText2 = view.findViewById(R.id.txt_bar_b2);		
		bottomText3 = view.findViewById(R.id.txt_bar_b3);

		addView(view);

	}

	// a positive value shows the positive bar and text, otherwise the negative ones
	private void bindBar(CashflowInfoBean bean, float max, float area,
			View positiveBar, TextView positiveText, 
			View negativeBar, TextView negativeText) {
		// All four views are hidden first, so a null entry leaves its slot blank.
		positiveBar.setVisibility(View.GONE);
		positiveText.setVisibility(View.GONE);
		negativeBar.setVisibility(View.GONE);
		negativeText.setVisibility(View.GONE);
		if (null == bean) {
			return;
		}
		View bar;
		TextView text;
		if (NumberUtils.getStringFloat(bean.v) > 0) {
			bar = positiveBar;
			text = positiveText;
		} else {
			bar = negativeBar;
			text = negativeText;
		}
		bar.setVisibility(View.VISIBLE);
		text.setVisibility(View.VISIBLE);
		// Height is |v| / max * area. For example, v = -30, max = 60 and an area of 120 px give a
		// 60 px bar on the negative side. A value of 0 takes the negative branch with height 0.
		float height = Math.abs(
				NumberUtils.getStringFloat(bean.v))/ max*area;
		// The cast requires the bars to sit inside a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)bar.getLayoutParams();
		params.height = (int)(height);
		bar.setLayoutParams(params);
		// The text shows the raw string value, not the parsed number.
		text.setText(bean.v);
	}

	public void setData(CashFlowInterface cashFlow) {
		// Measuring with UNSPECIFIED gives the natural height of the upper bar area even before
		// layout, and that height is used as the full bar height.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		topBarLayout.measure(w, h);
		float height = topBarLayout.getMeasuredHeight();
		// Fewer than three entries, or a maximum of 0, returns before any bar is touched. A zero
		// maximum would otherwise be divided by.
		if (null == cashFlow || cashFlow.getCashFlowList() == null || 
				cashFlow.getCashFlowList().size() < 3 || 0 == cashFlow.getMaxV()) {
			return;
		}
		// Positive values use the upper bar with the lower row's text view, and negative values
		// use the lower bar with the upper row's text view.
		bindBar(cashFlow.getCashFlowList().get(0), 
				cashFlow.getMaxV(), height, topBar1, bottomText1, bottomBar1, topText1);	
		bindBar(cashFlow.getCashFlowList().get(1), 
				cashFlow.getMaxV(), height, topBar2, bottomText2, bottomBar2, topText2);

		bindBar(cashFlow.getCashFlowList().get(2), 
				cashFlow.getMaxV(), height, topBar3, bottomText3, bottomBar3, topText3);

	}	

}
