package com.dalberix.library.swipeback;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that closes when its page is dragged right from the left edge (see
 * SwipeBackLayout). On by default; setSwipeBackEnable(false) turns it off, e.g. for the root page.
 */
public abstract class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;
    private boolean mSwipeBackEnable = true;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mSwipeBackLayout == null) {
            mSwipeBackLayout = new SwipeBackLayout(this);
            mSwipeBackLayout.setEnableGesture(mSwipeBackEnable);
            mSwipeBackLayout.attachToActivity(this);
        }
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }
}
