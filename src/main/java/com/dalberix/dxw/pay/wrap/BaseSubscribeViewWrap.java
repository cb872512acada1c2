/*
 * Base for wrappers that own one item view and a subscribe click listener; subclasses set
 * mItemView and override setData, whose default ignores the data.
 */
package com.dalberix.dxw.pay.wrap;

import android.view.View;

import com.dalberix.dxw.pay.bean.PayBoxData;

public class BaseSubscribeViewWrap {
    protected View mItemView;
    protected View.OnClickListener mSubscribeListener;

    public View getView() {
        return mItemView;
    }

    public void setData(PayBoxData payBoxData) {

    }

    public void setSubscribeListener(View.OnClickListener l) {
        this.mSubscribeListener = l;
    }

    public void hideView() {
        if (mItemView != null) mItemView.setVisibility(View.GONE);
    }

    public void showView() {
        if (mItemView != null) mItemView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike hideView, INVISIBLE keeps the view's layout space; all three visibility methods do
     * nothing while mItemView is null.
     */
    public void invisibleView() {
        if (mItemView != null) mItemView.setVisibility(View.INVISIBLE);
    }
}
