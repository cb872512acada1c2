/*
 * Base for splash ad wrappers that live inside a given content view.
 */
package com.dalberix.dxw.sns.advert;

import android.view.View;

import butterknife.ButterKnife;

import com.dalberix.dxw.base.BaseActivity;

public class BaseSplashAdvertWrap {
    protected BaseActivity mContext;

    public BaseSplashAdvertWrap(BaseActivity activity, View contentView){
        mContext = activity;
        // Binds the ButterKnife-annotated fields of the runtime subclass to views inside
        // contentView.
        ButterKnife.bind(this,contentView);
    }

    public void show() {
    }
}
