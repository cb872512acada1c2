/*
 * Draws three signed cash-flow values as vertical bars. setData measures the free height of
 * topBar, takes entries 4 to 6 of the list and the maximum from the CashFlowInterface, and hands
 * each entry to setBarData. setBarData sizes one bar in proportion to that maximum. A positive
 * value shows the first bar and text passed in, while zero or a negative value shows the second
 * pair.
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

import java.util.List;

/**
* 实体买卖数据图
*/
public class StockPanKouDataChart1 extends LinearLayout {

	private LinearLayout mainBar;

	// 用于测量柱子可用的最大高度
	private RelativeLayout topBar;

	// 买卖数据
	private View barT1, barT2, barT3, barB1, barB2, barB3; // 数据柱

	private TextView txtBarT1, txtBarT2, txtBarT3, txtBarB1, txtBarB2, txtBarB3; // 数值文字

	public StockPanKouDataChart1(Context context) {
		super(context);
		this.initViews(context);
	}

	public StockPanKouDataChart1(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public StockPanKouDataChart1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}

	/**
	 * All three constructors end here. The layout is inflated without a parent, so its root layout
	 * attributes are ignored, and it is then added as a child of this view.
	 */
	private void initViews(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_pankou_cuntom_bar, null);

		mainBar = (LinearLayout) view.findViewById(R.id.layout_main_bar);
		topBar = (RelativeLayout) view.findViewById(R.id.layout_top_bar);

		barT1 = view.findViewById(R.id.bar_t1);
		barT2 = view.findViewById(R.id.bar_t2);
		barT3 = view.findViewById(R.id.bar_t3);
		barB1 = view.findViewById(R.id.bar_b1);
		barB2 = view.findViewById(R.id.bar_b2);
		barB3 = view.findViewById(R.id.bar_b3);

		txtBarT1 = (TextView) view.findViewById(R.id.txt_bar_t1);
		txtBarT2 = (TextView) view.findViewById(R.id.txt_bar_t2);
		txtBarT3 = (TextView) view.findViewById(R.id.txt_bar_t3);
		txtBarB1 = (TextView) view.findViewById(R.id.txt_bar_b1);
		txtBarB2 = (TextView) view.findViewById(R.id.txt_bar_b2);
		txtBarB3 = (TextView) view.findViewById(R.id.txt_bar_b3);

		addView(view);

	}

	// 正值显示第一组柱子和文字，否则显示第二组
	private void setBarData(CashflowInfoBean seq, float maxData, float topBarHeight, View bar, TextView txt, View bar2, TextView txt2) {
		// All four views are hidden first. A null entry therefore leaves the slot empty, and a
		// value that changes sign never leaves the old bar showing.
		bar.setVisibility(View.GONE);
		txt.setVisibility(View.GONE);
		bar2.setVisibility(View.GONE);
		txt2.setVisibility(View.GONE);
		if (seq != null) {
			if (NumberUtils.getStringFloat(seq.v) > 0) {
				bar.setVisibility(View.VISIBLE);
				txt.setVisibility(View.VISIBLE);
			} else {
				bar = bar2;
				txt = txt2;
				bar.setVisibility(View.VISIBLE);
				txt.setVisibility(View.VISIBLE);
			}
			// The height scales the absolute value against maxData. With v "50" or "-50", maxData
			// 200 and topBarHeight 120, the bar is 50 / 200 * 120 = 30 pixels, truncated to int
			// below. The bar's parent must be a RelativeLayout for the cast to hold.
			float barHeight = Math.abs(NumberUtils.getStringFloat(seq.v)) / maxData * topBarHeight;
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bar.getLayoutParams();
			lp.height = (int) barHeight;
			bar.setLayoutParams(lp);
			txt.setText(seq.v);
		}
	}

	/**
	 * 设置数据
	 * 
	 * @param cashFlow
	 */
	public void setData(CashFlowInterface cashFlow) {

		// Measuring with UNSPECIFIED specs gives topBar's natural height even before a layout pass
		// has run. That height is the most a bar may take.
		int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		topBar.measure(w, h);
		float topBarHeight = topBar.getMeasuredHeight();
		if (cashFlow != null) {
			List cashList = cashFlow.getCashFlowList();
			// Indexes 4, 5 and 6 are read below, so a list of fewer than seven entries skips the
			// update and keeps the bars last shown.
			if (cashList == null || cashList.size() < 7) {
				return;
			}
			// 最大值
			float maxData = cashFlow.getMaxV();
			// A zero maximum would divide by zero in setBarData.
			if (0 == maxData) {
				return;
			}
			// The text views are passed crosswise: txtBarB goes with the top bar and txtBarT with
			// the bottom bar.
			setBarData((CashflowInfoBean) cashList.get(4), maxData, topBarHeight, barT1, txtBarB1, barB1, txtBarT1);
			setBarData((CashflowInfoBean) cashList.get(5), maxData, topBarHeight, barT2, txtBarB2, barB2, txtBarT2);
			setBarData((CashflowInfoBean) cashList.get(6), maxData, topBarHeight, barT3, txtBarB3, barB3, txtBarT3);

		}
	}

}
