/*
 * A nav bar title: the filter's name followed by an arrow that points up while the filter's popup
 * is open. Selected titles use the highlight colour.
 */
package com.dalberix.dxw.base.view.navbarview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.base.view.navbarview.impl.INavBarItemView;

public class MDNavBarItemTitleView extends LinearLayout implements INavBarItemView {

    /**
     * Title and arrow always share one colour: this one while selected, COLOR_NORMAL otherwise.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#2371e9");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final TextView mTitleView;
    private final TextView mArrowView;

    public MDNavBarItemTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleView.setSingleLine(true);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mArrowView = new TextView(context);
        mArrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mArrowView.setText(" ▼");
        addView(mArrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Sets the starting colour from the current selected state.
        updateColor();
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateColor();
    }

    private void updateColor() {
        // The null check covers a setSelected call that runs before this constructor has created
        // mTitleView.
        if (mTitleView == null) {
            return;
        }
        int color = isSelected() ? COLOR_SELECTED : COLOR_NORMAL;
        mTitleView.setTextColor(color);
        mArrowView.setTextColor(color);
    }

    @Override
    public View getNavBarItemView() {
        return this;
    }

    @Override
    public void showNavBarItemIcon(boolean show) {
        // MDNavBarView calls this on open and on dismiss. The arrow flips and the selected state
        // follows it, so an open title is highlighted and a closed one goes back to the normal
        // colour, whatever its state was before.
        mArrowView.setText(show ? " ▲" : " ▼");
        setSelected(show);
    }
}
