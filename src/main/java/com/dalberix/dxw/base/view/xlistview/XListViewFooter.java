/*
 * The load-more footer shared by XListView and XScrollView: a hint that reads according to the
 * state, a spinner while loading, and a bottom margin that grows while the list is pulled up past
 * its end.
 */
package com.dalberix.dxw.base.view.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalberix.library.utils.ScreenUtils;

class XListViewFooter extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    private final LinearLayout mContent;
    private final TextView mHintView;
    private final ProgressBar mProgressBar;
    private int mState = STATE_NORMAL;
    private String mNormalHint = "查看更多";

    XListViewFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);

        mContent = new LinearLayout(context);
        mContent.setOrientation(HORIZONTAL);
        mContent.setGravity(Gravity.CENTER);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 50));
        addView(mContent, contentParams);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int barSize = ScreenUtils.dip2px(context, 20);
        LayoutParams barParams = new LayoutParams(barSize, barSize);
        barParams.rightMargin = ScreenUtils.dip2px(context, 10);
        mContent.addView(mProgressBar, barParams);

        mHintView = new TextView(context);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHintView.setTextColor(Color.parseColor("#949daa"));
        mContent.addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        applyState();
    }

    void setState(int state) {
        mState = state;
        applyState();
    }

    int getState() {
        return mState;
    }

    /**
     * The wording of the resting state: "查看更多" for a list that loads by tap or by reaching the
     * end, "上拉加载更多" for one that loads by pulling.
     */
    void setNormalHint(String hint) {
        mNormalHint = hint;
        applyState();
    }

    private void applyState() {
        switch (mState) {
            case STATE_READY:
                mHintView.setText("松开载入更多");
                mProgressBar.setVisibility(GONE);
                break;
            case STATE_LOADING:
                mHintView.setText("正在加载...");
                mProgressBar.setVisibility(VISIBLE);
                break;
            case STATE_NORMAL:
            default:
                mHintView.setText(mNormalHint);
                mProgressBar.setVisibility(GONE);
                break;
        }
    }

    void setBottomMargin(int margin) {
        if (margin < 0) {
            margin = 0;
        }
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        if (lp.bottomMargin != margin) {
            lp.bottomMargin = margin;
            mContent.setLayoutParams(lp);
        }
    }

    int getBottomMargin() {
        return ((LayoutParams) mContent.getLayoutParams()).bottomMargin;
    }

    /**
     * Collapses the footer to nothing (a list with nothing more to load) or shows it again.
     */
    void hide() {
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        lp.height = 0;
        mContent.setLayoutParams(lp);
        mContent.setVisibility(GONE);
    }

    void show() {
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        lp.height = ScreenUtils.dip2px(getContext(), 50);
        mContent.setLayoutParams(lp);
        mContent.setVisibility(VISIBLE);
    }

    boolean isContentShown() {
        return mContent.getVisibility() == VISIBLE;
    }

    void setContentClickListener(OnClickListener listener) {
        mContent.setOnClickListener(listener);
    }
}
