/*
 * Base holder that stores a bean together with its position, list size and an extra object, then
 * calls the fillData hook so subclasses can render it. Every setData overload funnels into the
 * four-argument form, which overwrites all four fields before it checks the bean. The context and
 * inflater are taken from the item view at construction.
 */
package com.dalberix.dxw.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 抽象的ItemView
 *
 */
public class CommonHolder<T> extends BaseHolder{

    protected LayoutInflater mInflater;
    protected Context mContext;
    protected T mBean;
    /**
     * A value of -1 means no position or size was supplied, and isFirstPosition and isLastPosition
     * then return false.
     */
    protected int mPosition = -1;
    protected int mTotalSize = -1;
    protected Object mOjb;

    public CommonHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mInflater = LayoutInflater.from(mContext);
    }

    protected void fillData(){
    }


    protected boolean isFirstPosition() {
        return mPosition == 0;
    }

    protected boolean isLastPosition() {

        // Example: position 4 with totalSize 5 returns true, while the default of -1 for either
        // value returns false.
        if (mPosition < 0 || mTotalSize <= 0) {
            return false;
        }

        return mPosition == mTotalSize - 1;
    }

    public void setData(T bean) {
        setData(bean, -1, -1, null);
    }

    public void setData(T bean, int position) {
        setData(bean, position, -1, null);
    }

    public void setData(T bean, int position, int totalSize) {
        setData(bean, position, totalSize, null);
    }

    public void setData(T bean,int position,Object ojb){
        setData(bean,position,-1,ojb);
    }

    public void setData(T bean, int position, int totalSize,Object ojb) {
        mPosition = position;
        mTotalSize = totalSize;
        mBean = bean;
        mOjb = ojb;
        // The fields are overwritten even for a null bean, so the previous bean is cleared without
        // fillData running.
        if(null != mBean){
            fillData();
        }
    }

    public T getData() {
        return mBean;
    }
}
