/*
 * Gives the event subscribe box its layout and app hooks. Images load through ImageLoaderUtil, and
 * param clicks route through ActivitySwitchCenter, each after the base class's own handling.
 */
package com.dalberix.dxw.common.wrap;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.pay.wrap.EventSubscribeBoxWrap;
import com.dalberix.library.bean.Param;
import com.dalberix.library.image.ImageLoaderUtil;

public class EventSubscribeWrap extends EventSubscribeBoxWrap {

    public EventSubscribeWrap(Activity activity, View itemView) {
        super(activity, itemView);
    }

    public static EventSubscribeWrap getInstance(BaseActivity activity) {
        // The layout is inflated without a parent, so the caller has to attach it.
        View itemView = View.inflate(activity, R.layout.layout_important_event, null);
        return new EventSubscribeWrap(activity, itemView);
    }

    @Override
    protected void loadImage(ImageView imageView, String url) {
        // The base handling runs before the app image loader.
        super.loadImage(imageView, url);
        ImageLoaderUtil.displayImage(imageView, url);

    }

    @Override
    protected void switchByParam(Param param) {
        super.switchByParam(param);
        ActivitySwitchCenter.switchByParam(param);
    }
}
