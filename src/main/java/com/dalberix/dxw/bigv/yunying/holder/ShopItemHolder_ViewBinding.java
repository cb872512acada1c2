/*
 * Connects the ShopItemHolder fields to views in its row layout: the constructor looks up each id
 * in source and casts the view, and unbind clears the fields again. Subclass bindings such as
 * FloatShopItemHolder_ViewBinding call this constructor first and this unbind last.
 */
package com.dalberix.dxw.bigv.yunying.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ShopItemHolder_ViewBinding implements Unbinder {
    private ShopItemHolder target;

    /**
     * Each lookup throws if the id is absent or its view is not of the declared class, naming the
     * field in the message. A layout missing any of these nine views therefore fails at bind time,
     * not later during fillData.
     */
    @UiThread
    public ShopItemHolder_ViewBinding(ShopItemHolder target, View source) {
        this.target = target;
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin,  "field 'tvOrigin'", TextView.class);
        target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tvAfter'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get,  "field 'tvGet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivCover = null;
        target.ivAvatar = null;
        target.tvTips = null;
        target.tvLastTime = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvOrigin = null;
        target.tvAfter = null;
        target.tvGet = null;
    }
}
