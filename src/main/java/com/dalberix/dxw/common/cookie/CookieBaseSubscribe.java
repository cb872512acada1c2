/*
 * A subscriber for responses whose data carries cookie fields. On a successful result it hands the
 * data to CookieHelper to be stored. Subclasses that override onSuccess must call super to keep
 * this.
 */
package com.dalberix.dxw.common.cookie;

import androidx.annotation.CallSuper;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.bean.ResBean;

/**
 * 描述: 请求成功后保存cookie的订阅
 */

public class CookieBaseSubscribe<T extends CookieBaseData> extends BaseSubscriber<ResBean<T>> {
    public CookieBaseSubscribe(IBaseView view, boolean autoCancel) {
        super(view, autoCancel);
    }

    @CallSuper
    @Override
    public void onSuccess(ResBean<T> res) {
        if (!res.isSuccess()) {
            return;
        }

        //保存cookie
        CookieHelper.savaCookie(res.getData());
    }
}
