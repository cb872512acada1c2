/*
 * A response callback that saves the data's cookie through CookieHelper when the result reports
 * success. Overrides of onRender must call super for the cookie to be saved.
 */
package com.dalberix.dxw.common.cookie;

import androidx.annotation.CallSuper;

import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.bean.ResBean;

/**
 * 描述: 请求成功后保存cookie的回调
 */

public class CookieResponse<T extends CookieBaseData> implements ResCallback.ResponseSuccess<T> {

    @CallSuper
    @Override
    public void onRender(int action, ResBean<T> res) {
        if (!res.isSuccess()) {
            return;
        }

        //保存cookie
        CookieHelper.savaCookie(res.getData());
    }
}
