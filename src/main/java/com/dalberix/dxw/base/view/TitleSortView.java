/*
 * The header row of a sortable table: one label per OrderTitleBean, sized by the bean's ratio.
 * A column with an orderKey can be sorted: tapping it sorts descending first (ascending when its
 * order says "asc"), then flips, clears the other columns' order and reports the column through
 * iSorted.doSorted with currentOrder set to "desc" or "asc". A column with options opens the
 * owner's picker through iSorted.openDialog instead. The sorted column shows an arrow after its
 * label, and other sortable columns a double arrow.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.interfaces.iSorted;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TitleSortView extends LinearLayout {

    public static final String ORDER_DESC = "desc";
    public static final String ORDER_ASC = "asc";

    private static final int COLOR_NORMAL = Color.parseColor("#949daa");
    private static final int COLOR_SORTED = Color.parseColor("#2371e9");

    private List<OrderTitleBean> mTitles = new ArrayList<>();
    private iSorted mSortListener;
    private boolean mSortEnabled = true;

    public TitleSortView(Context context) {
        super(context);
        init();
    }

    public TitleSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setAdapterData(List<OrderTitleBean> titles, iSorted sortListener) {
        setAdapterData(titles, sortListener, true, 0);
    }

    /**
     * @param sortEnabled false shows plain labels: no arrows, no taps
     * @param bgResId     background of the row, 0 to keep the current one
     */
    public void setAdapterData(List<OrderTitleBean> titles, iSorted sortListener, boolean sortEnabled, int bgResId) {
        mTitles = titles == null ? new ArrayList<OrderTitleBean>() : titles;
        mSortListener = sortListener;
        mSortEnabled = sortEnabled;
        if (bgResId != 0) {
            setBackgroundResource(bgResId);
        }
        buildCells();
    }

    private void buildCells() {
        removeAllViews();
        Context context = getContext();
        int padding = ScreenUtils.dip2px(context, 12);
        for (int i = 0; i < mTitles.size(); i++) {
            final OrderTitleBean bean = mTitles.get(i);
            TextView cell = new TextView(context);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cell.setSingleLine(true);
            cell.setGravity((i == 0 ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
            cell.setPadding(i == 0 ? padding : 0, 0, i == mTitles.size() - 1 ? padding : 0, 0);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, parseWeight(bean.ratio));
            addView(cell, params);
            renderCell(cell, bean);

            if (!mSortEnabled) {
                continue;
            }
            if (hasOptions(bean)) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSortListener != null) {
                            mSortListener.openDialog(bean);
                        }
                    }
                });
            } else if (isSortable(bean)) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSortClick(bean);
                    }
                });
            }
        }
    }

    private void onSortClick(OrderTitleBean bean) {
        String next;
        if (ORDER_DESC.equals(bean.currentOrder)) {
            next = ORDER_ASC;
        } else if (ORDER_ASC.equals(bean.currentOrder)) {
            next = ORDER_DESC;
        } else {
            next = ORDER_ASC.equals(bean.order) ? ORDER_ASC : ORDER_DESC;
        }
        // Only one column is sorted at a time.
        for (OrderTitleBean other : mTitles) {
            if (other != bean && isSortable(other)) {
                other.currentOrder = "";
            }
        }
        bean.currentOrder = next;
        for (int i = 0; i < getChildCount() && i < mTitles.size(); i++) {
            renderCell((TextView) getChildAt(i), mTitles.get(i));
        }
        if (mSortListener != null) {
            mSortListener.doSorted(bean);
        }
    }

    private void renderCell(TextView cell, OrderTitleBean bean) {
        String text = bean.listTitle == null ? "" : bean.listTitle;
        boolean sorted = false;
        if (mSortEnabled) {
            if (hasOptions(bean)) {
                text = text + " ▾";
            } else if (isSortable(bean)) {
                if (ORDER_DESC.equals(bean.currentOrder)) {
                    text = text + " ↓";
                    sorted = true;
                } else if (ORDER_ASC.equals(bean.currentOrder)) {
                    text = text + " ↑";
                    sorted = true;
                } else {
                    text = text + " ⇅";
                }
            }
        }
        cell.setText(text);
        cell.setTextColor(sorted ? COLOR_SORTED : COLOR_NORMAL);
    }

    private boolean hasOptions(OrderTitleBean bean) {
        return bean.option != null && !bean.option.isEmpty();
    }

    private boolean isSortable(OrderTitleBean bean) {
        return !TextUtils.isEmpty(bean.orderKey) && !hasOptions(bean);
    }

    /**
     * The ratio is the column's share of the row; an empty or unreadable ratio counts as 1.
     */
    private float parseWeight(String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            return 1f;
        }
        try {
            float weight = Float.parseFloat(ratio);
            return weight > 0 ? weight : 1f;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 1f;
        }
    }
}
