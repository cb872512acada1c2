/*
 * The pull-to-refresh header shared by XListView and XScrollView. Its visible height follows the
 * finger (0 when hidden); the content inside keeps a fixed height and shows the hint for the state,
 * the last refresh time and, while refreshing, a spinner.
 */
package com.dalberix.dxw.base.view.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalberix.library.utils.ScreenUtils;

class XListViewHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private final LinearLayout mContainer;
    private final LinearLayout mContent;
    private final TextView mHintView;
    private final TextView mTimeView;
    private final ProgressBar mProgressBar;
    private final int mContentHeight;
    /**
     * Starts at -1, a value no state uses, so the constructor's setState(STATE_NORMAL) gets past
     * the equality check in setState and the hint text is set.
     */
    private int mState = -1;

    XListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 60dp, the fixed height of the content and also the pull height past which letting go
        // starts a refresh.
        mContentHeight = ScreenUtils.dip2px(context, 60);

        // The container is what grows and shrinks; its content stays at the bottom of it.
        mContainer = new LinearLayout(context);
        mContainer.setGravity(Gravity.BOTTOM);
        // A height of 0 means the header takes no space until the owner calls setVisibleHeight.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        mContent = new LinearLayout(context);
        mContent.setOrientation(HORIZONTAL);
        mContent.setGravity(Gravity.CENTER);
        // The content keeps this height whatever the container's height is. A shorter container
        // shows only its lower part, and a taller one leaves empty space above it.
        mContainer.addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, mContentHeight));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int barSize = ScreenUtils.dip2px(context, 20);
        LayoutParams barParams = new LayoutParams(barSize, barSize);
        barParams.rightMargin = ScreenUtils.dip2px(context, 10);
        mContent.addView(mProgressBar, barParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mContent.addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mHintView = new TextView(context);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHintView.setTextColor(Color.parseColor("#949daa"));
        texts.addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTimeView = new TextView(context);
        mTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mTimeView.setTextColor(Color.parseColor("#949daa"));
        // The time line stays hidden until setRefreshTime gets a non-empty string.
        mTimeView.setVisibility(GONE);
        texts.addView(mTimeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(STATE_NORMAL);
    }

    void setState(int state) {
        // The owner calls setState on every move event while pulling, so a repeated state returns
        // here without setting the text again.
        if (state == mState) {
            return;
        }
        // An unknown value falls to the default and shows the resting hint, but mState still
        // records that unknown value.
        switch (state) {
            case STATE_READY:
                mHintView.setText("松开刷新数据");
                mProgressBar.setVisibility(GONE);
                break;
            case STATE_REFRESHING:
                mHintView.setText("正在加载...");
                mProgressBar.setVisibility(VISIBLE);
                break;
            case STATE_NORMAL:
            default:
                mHintView.setText("下拉刷新");
                mProgressBar.setVisibility(GONE);
                break;
        }
        mState = state;
    }

    int getState() {
        return mState;
    }

    void setRefreshTime(String time) {
        // Both null and "" hide the line; any other text gets the prefix and shows it.
        if (TextUtils.isEmpty(time)) {
            mTimeView.setVisibility(GONE);
        } else {
            mTimeView.setText("最后更新：" + time);
            mTimeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows or hides the content; a hidden header keeps height 0 but may still be stretched empty.
     */
    void setContentVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the content's slot in the layout, so the header looks
        // and behaves the same whether or not the content is drawn.
        mContent.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    void setVisibleHeight(int height) {
        // An upward drag larger than the current height would go negative; for example, 30 + (-50)
        // = -20 is stored as 0.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        // setLayoutParams requests a new layout, so it is called only when the height actually
        // changes.
        if (lp.height != height) {
            lp.height = height;
            mContainer.setLayoutParams(lp);
        }
    }

    int getVisibleHeight() {
        // This is the requested layout height, not a measured one. It is never negative because it
        // starts at 0 and setVisibleHeight clamps it.
        return mContainer.getLayoutParams().height;
    }

    /**
     * Height the header must be pulled to before letting go starts a refresh.
     */
    int getContentHeight() {
        return mContentHeight;
    }

    View getContentView() {
        return mContent;
    }
}
