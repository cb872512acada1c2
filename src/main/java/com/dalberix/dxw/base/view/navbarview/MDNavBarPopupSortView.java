/*
 * The popup of one nav bar filter: its options listed one per line. Tapping an option marks it as
 * the filter's current value and reports it as a NavBarSortModel.
 */
package com.dalberix.dxw.base.view.navbarview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.base.bean.FilterOptionBean;
import com.dalberix.dxw.base.bean.KVBean;
import com.dalberix.dxw.base.view.navbarview.impl.INavBarPopupView;
import com.dalberix.dxw.base.view.navbarview.impl.NavBarPopupSelectListener;
import com.dalberix.library.utils.ScreenUtils;

public class MDNavBarPopupSortView extends LinearLayout implements INavBarPopupView {

    private static final int COLOR_SELECTED = Color.parseColor("#2371e9");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    /**
     * The filter whose list gives the options. A tap overwrites its value field, so the bean
     * passed in records the choice.
     */
    private final FilterOptionBean mFilter;
    private NavBarPopupSelectListener mSelectListener;
    /**
     * Set by MDNavBarView to this popup's position in its list and passed back in onSelect.
     */
    private int mNavBarIndex;

    public MDNavBarPopupSortView(Context context, FilterOptionBean filter) {
        super(context);
        this.mFilter = filter;
        setOrientation(VERTICAL);
        buildOptions(context);
    }

    public void setOnNavBarPopupSelectListener(NavBarPopupSelectListener listener) {
        this.mSelectListener = listener;
    }

    private void buildOptions(Context context) {
        // Clears earlier rows so the children are exactly the option rows, which the click handler
        // relies on when it casts each child to TextView.
        removeAllViews();
        if (mFilter == null || mFilter.list == null) {
            return;
        }
        // Rows are 44 dp tall with 15 dp side padding, converted to pixels once before the loop.
        int height = ScreenUtils.dip2px(context, 44);
        int padding = ScreenUtils.dip2px(context, 15);
        for (final KVBean option : mFilter.list) {
            if (option == null) {
                continue;
            }
            final TextView item = new TextView(context);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, 0, padding, 0);
            // The value is the text shown; the key is what the filter is set to.
            item.setText(TextUtils.isEmpty(option.value) ? option.key : option.value);
            // The row whose key matches the filter's current value starts highlighted; with no
            // value set, no row is highlighted.
            item.setTextColor(isCurrent(option) ? COLOR_SELECTED : COLOR_NORMAL);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFilter.value = option;
                    // Every row is reset before the tapped one is highlighted, so exactly one row
                    // stays highlighted.
                    for (int i = 0; i < getChildCount(); i++) {
                        ((TextView) getChildAt(i)).setTextColor(COLOR_NORMAL);
                    }
                    item.setTextColor(COLOR_SELECTED);
                    if (mSelectListener != null) {
                        // The model carries the option's raw value, which may be empty even though
                        // the row then shows the key.
                        mSelectListener.onSelect(v, mNavBarIndex,
                                new NavBarSortModel(mFilter.key, option.key, option.value));
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }

    private boolean isCurrent(KVBean option) {
        // TextUtils.equals treats two null keys as equal, so a value without a key matches an
        // option without a key.
        return mFilter.value != null && TextUtils.equals(mFilter.value.key, option.key);
    }

    @Override
    public View getNavBarPopupView() {
        return this;
    }

    @Override
    public void setNavBarIndex(int index) {
        this.mNavBarIndex = index;
    }
}
