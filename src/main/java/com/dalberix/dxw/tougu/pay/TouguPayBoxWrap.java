package com.dalberix.dxw.tougu.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.community.pay.wrap.TouguSubscribeWrap;
import com.dalberix.library.bean.Param;
import com.dalberix.library.image.ImageLoaderUtil;

/**
 * 投顾订阅框: the advisor subscribe box (layout_tougu_subscribe) used inside the common subscribe
 * wrap. Its links open their params; the consult button asks for login first.
 */
public class TouguPayBoxWrap extends TouguSubscribeWrap {

    private TouguPayBoxWrap(Context context, View view) {
        super(context, view);
    }

    /**
     * A new box each call, inflated without a parent; the caller adds its view.
     */
    public static TouguPayBoxWrap getInstance(Context context) {
        View view = View.inflate(context, R.layout.layout_tougu_subscribe, null);
        return new TouguPayBoxWrap(context, view);
    }

    @Override
    protected void displayImage(ImageView ivIcon, String icon) {
        ImageLoaderUtil.displayImage(ivIcon, icon);
    }

    @Override
    protected void switchByParam(Param param) {
        ActivitySwitchCenter.switchByParam(param);
    }

    @Override
    protected void zixunStock(Param param) {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
        } else {
            ActivitySwitchCenter.switchByParam(param);
        }
    }
}
