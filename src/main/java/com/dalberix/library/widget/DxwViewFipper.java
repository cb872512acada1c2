package com.dalberix.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that tells its Event how many times it has flipped forward so far (1 after the
 * first flip, 2 after the second …); removing all views starts the count again.
 */
public class DxwViewFipper extends ViewFlipper {

    public interface Event {
        void onShowView(int showPosition);
    }

    private Event mListener;
    private int mShowCount;

    public DxwViewFipper(Context context) {
        super(context);
    }

    public DxwViewFipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmListener(Event listener) {
        mListener = listener;
    }

    @Override
    public void showNext() {
        super.showNext();
        mShowCount++;
        if (mListener != null) {
            mListener.onShowView(mShowCount);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mShowCount = 0;
    }
}
