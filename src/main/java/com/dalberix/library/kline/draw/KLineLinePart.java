/*
 * Draws line series inside the content rectangle against three value ranges: the inherited left
 * range, a separate right range, and a separate range for the optional diejia series. setData
 * builds a paint, a last-y holder and a top label for each series, in the order left list, right
 * list, then diejia, and later methods look these up by that same position. So setData has to run
 * before any drawing. startDrawPoint seeds the last y of each series and the last x; each
 * drawPoint call then joins that stored point to the current one and moves the stored point
 * forward. drawPointIterator walks one series list and passes each visible series to a cached
 * callback, so one walk serves line drawing, point marks and mark tips.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.KLineLineData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.component.KLineGridPart;
import com.dalberix.library.kline.component.KLineIndicatorPart;
import com.dalberix.library.kline.component.KLineItemMarkPart;
import com.dalberix.library.kline.component.KLineRectLabelPart;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.kline.wrap.ValueWrap;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc	线性图
 */
public class KLineLinePart<T extends KLineLineData> extends KLineBaseDrawPart<T> {
	
    /**
     * Each callback is created on first use and then reused. It reads the data field when it is
     * applied, so it keeps working after setData swaps the data.
     */
    private PointCallback linePointCallback, pointMarkCallback, indicatorMarkCallback;
	/**
	 * Gets one series, the column index and x, whether the series uses the right range, and the
	 * last-y holder and paint at the same list position.
	 */
	private interface PointCallback {
		void apply(KLineBaseItem item, int xIndex, int x, boolean isRight, ValueWrap<Integer> valueWrap, Paint paint, Canvas canvas);
	}


	/**
	 * Range of right_line_list from getMinMax, used only by getRightPointY. The left range is the
	 * inherited minValue/maxValue.
	 */
	protected float 					rightMaxValue, 	rightMinValue;
	/**
	 * Range of the diejia series alone, computed in updateMinAndMaxValue or set from outside
	 * through updateMinMaxValueDiejia.
	 */
	protected float 					maxValueDiejia, 	minValueDiejia;

	protected KLineGridPart				gridPart;		//绘制网格
	protected KLineRectLabelPart		rectLabelPart;	//绘制顶部矩形背景Label
	protected KLineIndicatorPart 		highlightPart;	//绘制高亮矩线
	protected KLineItemMarkPart			markPart;

	/**
	 * One label per series: left series first, then right, then diejia. updateTopLables finds each
	 * one by this offset.
	 */
	protected List<LableItem> lablesTop = new ArrayList<>();	//顶部Label
	/**
	 * Index i here belongs to left_line_list.get(i), and the same holds for yLastListLeft. The
	 * right lists pair the same way with right_line_list.
	 */
	protected List<Paint> paintListLeft		= new ArrayList<>();
	protected List<Paint> paintListRight	= new ArrayList<>();
	protected List<ValueWrap<Integer>> yLastListLeft 	= new ArrayList<>();
	protected List<ValueWrap<Integer>> yLastListRight 	= new ArrayList<>();

	protected Paint painDiejia;													//跌价垂直独立坐标轴用画笔
	/**
	 * X of the previous column, where the next segment of every series starts.
	 */
	protected int xLast;
	protected ValueWrap<Integer> yLastDiejia = new ValueWrap<>();			//跌价垂直独立坐标轴用点的坐标


	public KLineLinePart(View parent, View hostView, Rect contentRect, float itemWidth) {
		// Defaults to a 16dp left padding and no right padding.
		this(parent, hostView, contentRect, itemWidth, ScreenUtils.dip2px(parent.getContext(), 16), 0);
	}

	public KLineLinePart(View parent, View hostView, Rect totalRect, float itemWidth, int paddingLeft, int paddingRight) {
		super(parent, hostView, totalRect, itemWidth, paddingLeft, paddingRight);
		gridPart 		= new KLineGridPart(parent.getContext(), 1, 4, contentRect);
		rectLabelPart   = new KLineRectLabelPart(parent.getContext(), tabRect, lablesTop, 0);
		highlightPart   = new KLineIndicatorPart(parent.getContext(), contentRect);
		markPart 		= new KLineItemMarkPart(parent.getContext(), contentRect, itemWidth);
 	}

	/**
	 * painDiejia is only replaced when a diejia series exists; otherwise the earlier paint stays.
	 */
	private void loadPaints() {
		paintListLeft.clear();
		addPaints(paintListLeft, data.left_line_list);

		paintListRight.clear();
		addPaints(paintListRight, data.right_line_list);

		if(data.line_diejia != null) {
			painDiejia = getPain(data.line_diejia);
		}
	}

	private void addPaints(List<Paint> paintList, List<KLineBaseItem> data) {
		// A null or empty series list adds no paints.
		if(data == null || data.size() == 0) {
			return ;
		}
		for(int i = 0; i < data.size(); ++i) {
			paintList.add(getPain(data.get(i)));
		}
	}

	/**
	 * Sizes come from getLineLeftCount and getLineRightCount. They must be at least the list
	 * sizes, because drawPointIterator and setYLastValues fetch holder i for every series i.
	 */
	private void resetYLastLists() {
		yLastListLeft.clear();
		fillYLastList(yLastListLeft, data.getLineLeftCount());
		yLastListRight.clear();
		fillYLastList(yLastListRight, data.getLineRightCount());
	}

	private void fillYLastList(List<ValueWrap<Integer>> yLastList, int count) {
		for (int i = 0; i < count; ++i) {
			yLastList.add(new ValueWrap<Integer>());
		}

	}


	public List<LableItem> getLablesTop() {
		return lablesTop;
	}

	public float getDiejiaMaxValue() {
		return maxValueDiejia;
	}

	public float getDiejiaMinValue() {
		return minValueDiejia;
	}

	@Override
	public void updateMinAndMaxValue() {
		// These sentinels mean "no range". With no lines the method returns here, and the right
		// and diejia ranges keep their previous values.
		minValue = Float.MAX_VALUE;
		maxValue = -Float.MAX_VALUE;
		if(data.getLineCount() == 0) {
			return ;
		}

		FloatPair minmax = getMinMax(data.left_line_list);
		minValue = minmax.p1;
		maxValue = minmax.p2;

		minmax = getMinMax(data.right_line_list);
		rightMinValue = minmax.p1;
		rightMaxValue = minmax.p2;

		// The single series is wrapped in a one-item list so getMinMaxReal can give it its own
		// range, apart from the left axis.
		if(data.line_diejia != null) {
            List<KLineBaseItem> temp = new ArrayList<>();
            temp.add(data.line_diejia);
            minmax = getMinMaxReal(temp);
            minValueDiejia = minmax.p1;
            maxValueDiejia = minmax.p2;
        }
	}

    /**
     * 更新跌价独立坐标轴的 max、min value。
     * @param minValue
     * @param maxValue
     */
    public void updateMinMaxValueDiejia(float minValue, float maxValue) {
        // The next updateMinAndMaxValue overwrites these again whenever a diejia series exists.
        minValueDiejia = minValue;
        maxValueDiejia = maxValue;
    }


	@Override
	protected float getMinMaxOffsetPercent() {
		return 0.05f;
	}

	@Override
	protected void updateTopLables() {
		super.updateTopLables();
		// -1 means no selected column, so each series shows the value at getTopDataIndexForShown.
		updateTopLables(-1);
	}

	/**
	 * A selectIndex of 0 or more makes every series show that column. Example: with 2 left and 1
	 * right series, the right label is at index 2 and the diejia label at index 3. A colour is
	 * written only when hasColor holds; otherwise the label keeps the series colour set in
	 * initTopLables.
	 */
	public void updateTopLables(int selectIndex) {
		if(data.getLineCount() == 0) {
			return ;
		}

		rectLabelPart.setOffsetX(tabOffSetX);
		int offset = 0;
		int dataIndex;
		if(data.getLineLeftCount() > 0) {
			for(int i = 0; i < data.left_line_list.size(); ++i) {
				dataIndex = (selectIndex >= 0) ? selectIndex
						: getTopDataIndexForShown(data.left_line_list.get(i));

				lablesTop.get(offset + i).lable = KLineUtils.getValueDesc(data.left_line_list.get(i), dataIndex);
				if(data.left_line_list.get(i).hasColor(dataIndex)) {
					lablesTop.get(offset + i).color = KLineUtils.getColor(parentView.getContext(), data.left_line_list.get(i), dataIndex);
				}
			}
		}

		// The offset moves by the count, which must equal the left list size so the right labels
		// line up.
		offset += data.getLineLeftCount();
		if(data.getLineRightCount() > 0) {
			for(int i = 0; i < data.right_line_list.size(); ++i) {
				dataIndex = (selectIndex >= 0) ? selectIndex
						: getTopDataIndexForShown(data.right_line_list.get(i));
				lablesTop.get(offset + i).lable = KLineUtils.getValueDesc(data.right_line_list.get(i), dataIndex);
				if(data.right_line_list.get(i).hasColor(dataIndex)) {
					lablesTop.get(offset + i).color = KLineUtils.getColor(parentView.getContext(), data.right_line_list.get(i), dataIndex);
				}
			}
		}

		offset += data.getLineRightCount();
		if(data.line_diejia != null) {
            dataIndex = (selectIndex >= 0) ? selectIndex
                    : getTopDataIndexForShown(data.line_diejia);
            lablesTop.get(offset).lable = KLineUtils.getValueDesc(data.line_diejia, dataIndex);
            if(data.line_diejia.hasColor(dataIndex)) {
                lablesTop.get(offset).color = KLineUtils.getColor(parentView.getContext(), data.line_diejia, dataIndex);
            }
        }

	}

	/**
	 * Every label starts with empty text and the series colour, and it can be flagged not to draw.
	 * The order matches updateTopLables.
	 */
	protected void initTopLables() {
		lablesTop.clear();

		if(data.getLineLeftCount() > 0) {
			for (int i = 0; i < data.left_line_list.size(); ++i) {
				LableItem lable = new LableItem("", KLineUtils.parseColor(data.left_line_list.get(i).color));
				lable.setNotDraw(data.left_line_list.get(i).isNotDrawLable());
				lablesTop.add(lable);
			}
		}

		if(data.getLineRightCount() > 0) {
			for (int i = 0; i < data.right_line_list.size(); ++i) {
				LableItem lable = new LableItem("", KLineUtils.parseColor(data.right_line_list.get(i).color));
				lable.setNotDraw(data.right_line_list.get(i).isNotDrawLable());
				lablesTop.add(lable);
			}
		}

        if(data.line_diejia != null) {
            LableItem lable = new LableItem("", KLineUtils.parseColor(data.line_diejia.color));
            lable.setNotDraw(data.line_diejia.isNotDrawLable());
            lablesTop.add(lable);
        }

	}


	@Override
	public void setData(T data) {
		super.setData(data);
		// With no lines the method returns before rebuilding, so paints, holders and labels from
		// the previous data stay in place.
		if(data.getLineCount() == 0) {
			return ;
		}
		// All three lists are rebuilt from the same data, which keeps their positions aligned.
		loadPaints();
		resetYLastLists();
		initTopLables();
	}
	
	@Override
	public void updateItemWidth(float itemWidth) {
		super.updateItemWidth(itemWidth);
        markPart.setItemWidth(itemWidth);
	}
	
	@Override
	public void updateTotalRect(Rect totalRect) {
		// The child parts are updated after super, so they get contentRect and tabRect as they
		// stand after the base update.
		super.updateTotalRect(totalRect);
		gridPart.setContentRect(contentRect);
		rectLabelPart.setContentRect(tabRect);
        highlightPart.setContentRect(contentRect);
        markPart.setContentRect(contentRect);
	}

	
	@Override
	public void beforeDrawPoint(Canvas canvas) {
		super.beforeDrawPoint(canvas);
		// Column lines are left out when the data is unsupported.
		gridPart.setDrawColumn(isDrawColumn());
		gridPart.draw(canvas);
		rectLabelPart.draw(canvas);
	}

	@Override
	public void drawPoint(Canvas canvas, int xIndex, int x) {
		if(data.getLineCount() == 0) {
			return ;
		}
        // The diejia series is drawn first, so the left and right lines are painted over it.
        if(data.line_diejia != null) {
            drawLinePoint(data.line_diejia, xIndex, x, false, true, yLastDiejia, painDiejia, canvas);
        }

		if(linePointCallback == null) {
            linePointCallback = new PointCallback() {
                @Override
                public void apply(KLineBaseItem item, int xIndex, int x, boolean isRight, ValueWrap<Integer> lastValue, Paint paint, Canvas canvas) {
                    drawLinePoint(item, xIndex, x, isRight, false, lastValue, paint, canvas);
                }
            };
        }
        drawPointIterator(canvas, xIndex, x, data.left_line_list, yLastListLeft, paintListLeft, false, linePointCallback);
		drawPointIterator(canvas, xIndex, x, data.right_line_list, yLastListRight, paintListRight, true, linePointCallback);

		// xLast is set only after all series are drawn, so every series at this column starts its
		// segment from the same previous x.
		xLast = x;
	}


    protected void drawPointIterator(Canvas canvas, int xIndex, int x, List<KLineBaseItem> data,
                                     List<ValueWrap<Integer>> yLastList, List<Paint> paintList, boolean isRightYAxis,
                                     PointCallback callback) {
        // A hidden series is skipped but keeps its index i, so paints and holders stay paired. Its
        // last y is not updated while it is hidden.
        if(data == null || data.size() == 0) {
            return ;
        }
        for(int i = 0; i < data.size(); ++i) {
            if(!data.get(i).isDraw()) {
                continue;
            }

            callback.apply(data.get(i), xIndex, x, isRightYAxis, yLastList.get(i), paintList.get(i), canvas);
        }
    }

    @Override
    public void endDrawPoint(Canvas canvas, int xIndex, int x) {

    }

    @Override
	public void afterAllPointsFinish(Canvas canvas) {
		super.afterAllPointsFinish(canvas);
		// Unsupported data shows display_text as the empty-state tip.
		if(data.isUnSupport()){
			markPart.drawEmtpyTips(canvas, data.display_text);
		}
	}

	@Override
	public void drawPointMark(Canvas canvas, int xIndex, int x) {
		super.drawPointMark(canvas, xIndex, x);
		if(data.getLineCount() == 0) {
			return ;
		}

		// The selected column is highlighted before the per-series marks are drawn.
		if(data.isSelected(xIndex)) {
			markPart.drawSelected(canvas, x);
		}

		if(pointMarkCallback == null) {
            pointMarkCallback = new PointCallback() {
                @Override
                public void apply(KLineBaseItem item, int xIndex, int x, boolean isRight,
                                  ValueWrap<Integer> lastValue, Paint paint, Canvas canvas) {
                    // The y for the value is passed as both the top and bottom of the mark.
                    float value = item.data.get(xIndex).floatValue();
                    int y = isRight ? getRightPointY(value) : getPointY(value);
                    KLineUtils.drawMark(parentView.getContext(), item.mark_list,
                            xIndex, x, y, y, canvas, markPart);
                }
            };
        }

        drawPointIterator(canvas, xIndex, x, data.left_line_list, yLastListLeft, paintListLeft,
                false, pointMarkCallback);
        drawPointIterator(canvas, xIndex, x, data.right_line_list, yLastListRight, paintListRight,
                true, pointMarkCallback);
	}

	@Override
	public void drawIndicatorMark(Canvas canvas, int xIndex, Point point, boolean selected) {
		super.drawIndicatorMark(canvas, xIndex, point, selected);
		if(data.getLineCount() == 0) {
			return ;
		}

		if(indicatorMarkCallback == null) {
            indicatorMarkCallback = new PointCallback() {
                @Override
                public void apply(KLineBaseItem item, int xIndex, int x, boolean isRight,
                                  ValueWrap<Integer> lastValue, Paint paint, Canvas canvas) {
                    KLineUtils.drawMarkTips(parentView.getContext(), item.mark_list, xIndex, canvas, markPart);
                }
            };
        }

        // x is passed as 0 because this callback only uses the index.
        drawPointIterator(canvas, xIndex, 0, data.left_line_list,
                yLastListLeft, paintListLeft, false, indicatorMarkCallback);
        drawPointIterator(canvas, xIndex, 0, data.right_line_list,
                yLastListRight, paintListRight, true, indicatorMarkCallback);
	}


	@Override
	public void startDrawPoint(Canvas canvas, int xIndex, int x) {
		if(data.getLineCount() == 0) {
			return ;
		}

		// Seeds each series' last y at the starting column, so the first segment does not start
		// from a y left over from an earlier pass.
		setYLastValues(yLastListLeft, data.left_line_list, xIndex, false);
		setYLastValues(yLastListRight, data.right_line_list, xIndex, true);
        if(data.line_diejia != null) {
            yLastDiejia.value = getPointYDiejia(data.line_diejia.data.get(xIndex));
        }
		xLast = x;
	}

	private void setYLastValues(List<ValueWrap<Integer>> yLastList, List<KLineBaseItem> data,
                                int xIndex, boolean isRight) {
		if(data == null || data.size() == 0) {
			return ;
		}
		float value;
		for(int i = 0; i < data.size(); ++i) {
			value = data.get(i).data.get(xIndex);
			yLastList.get(i).value = isRight ? getRightPointY(value) : getPointY(value);
		}
	}

	/**
	 * Cases, using the value at xIndex-1 (or at 0 itself when xIndex is 0): both missing does
	 * nothing; previous missing and current present only moves yLast, with no line; previous
	 * present and current missing returns and keeps the old yLast; both present draws a segment.
	 * Example for values [5, none, 7]: index 1 returns, and index 2 only sets yLast to the y of 7.
	 */
	protected void drawLinePoint(KLineBaseItem data, int xIndex, int x, boolean isRightYAxis, boolean isDiejia,
								 ValueWrap<Integer> yLast, Paint paint, Canvas canvas) {
		// 前一个点无数据
		float valueLast = data.data.get((xIndex == 0) ? 0 : xIndex - 1);
		float value = data.data.get(xIndex);
		int y;
		// Missing values are found by exact equality with Constants.Data.sValueNone.
		if(valueLast == Constants.Data.sValueNone) {
			if(value == Constants.Data.sValueNone) {
				return ;
			}
			// 前一个点无数据，前以后有。只调度不绘制
			yLast.value = isRightYAxis ? getRightPointY(value) : (isDiejia ? getPointYDiejia(value) : getPointY(value));
		}
		else if(value == Constants.Data.sValueNone) {
			return ;	// 前一个点有数据，当前点无数据。
		}
		else {
			// If isRightYAxis is set it wins over isDiejia when picking the range.
			y = isRightYAxis ? getRightPointY(value) : (isDiejia ? getPointYDiejia(value) : getPointY(value));	// 正常
			canvas.drawLine(xLast, yLast.value, x, y, paint);
			// The hook runs only when a segment was actually drawn.
			onDrawPoint(xIndex, x, y);
			yLast.value = y;
		}
	}

	protected void onDrawPoint(int xIndex, int x, int y) {
	}

	protected Paint getPain(KLineBaseItem item) {
		// Each series gets an antialiased 1dp stroke in its parsed colour.
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(KLineUtils.dip2px(parentView.getContext(), 1));
        paint.setColor(KLineUtils.parseColor(item.color));
		return paint;
	}


	/**
	 * Returns the first visible left series, or null when none are visible.
	 */
	protected KLineBaseItem getLeftDrawItem() {
		for(int i = 0; i < data.getLineLeftCount(); ++i) {
			KLineBaseItem item = data.left_line_list.get(i);
			if(item.isDraw()) {
				return item;
			}
		}
		return null;
	}

	@Override
	public void drawIndicator(Canvas canvas, int xIndex, Point pt, boolean drawTop) {
		super.drawIndicator(canvas, xIndex, pt, drawTop);
		if(data.getLineCount() == 0) {
			return ;
		}
		KLineBaseItem data 	= getLeftDrawItem();
		// The text is null when there is no left range or no visible left series. Otherwise it is
		// pt.y turned back into a value on the left scale.
		String text = isNoneMinMaxValue() || data == null ? null
				: KLineUtils.getValueDesc(data, getValueY(pt.y), false);


		highlightPart.draw(canvas, pt.x, pt.y, null, text, drawTop);

	}

	protected int getPointYDiejia(float value) {
		return KLineUtils.getPointY(contentRect, minValueDiejia,  maxValueDiejia, value);
	}

	protected int getRightPointY(float value) {
		return KLineUtils.getPointY(contentRect, rightMinValue,  rightMaxValue, value);
	}

	protected boolean isDrawColumn() {
		return !data.isUnSupport();
	}

	protected boolean isRightNoneMinMaxValue() {
		// True when the right range still holds the Float.MAX_VALUE / -Float.MAX_VALUE pair, the
		// same sentinels that mean "no range" for the left range.
		return rightMaxValue == -Float.MAX_VALUE && rightMinValue == Float.MAX_VALUE;
	}

}
