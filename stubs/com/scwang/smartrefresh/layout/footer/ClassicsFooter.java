// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: a footer row whose text follows the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Shown by SmartRefreshLayout below its content while more data loads.
 */
public class ClassicsFooter extends LinearLayout {

    /** How long the finish text stays before the footer slides away, in ms. */
    private static final int FINISH_DELAY = 400;

    protected TextView mTitleText;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setText("上拉加载更多");
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called by SmartRefreshLayout when loading starts. */
    public void onStartLoading() {
        mTitleText.setText("正在加载...");
    }

    /**
     * Called by SmartRefreshLayout when loading ends; returns how long (ms) the footer stays.
     */
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? "加载完成" : "加载失败");
        return FINISH_DELAY;
    }

    /** Called by SmartRefreshLayout once the footer is hidden again. */
    public void onReset() {
        mTitleText.setText("上拉加载更多");
    }
}
