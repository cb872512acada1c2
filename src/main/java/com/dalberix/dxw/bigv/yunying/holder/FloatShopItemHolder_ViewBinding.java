/*
 * Binds the close icon of a FloatShopItemHolder after the parent binding has filled the shared
 * ShopItemHolder views, and clears it on unbind.
 */
package com.dalberix.dxw.bigv.yunying.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FloatShopItemHolder_ViewBinding extends ShopItemHolder_ViewBinding {
    private FloatShopItemHolder target;

    @UiThread
    public FloatShopItemHolder_ViewBinding(FloatShopItemHolder target, View source) {
        super(target, source);
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clears its own field first and then lets the parent clear the inherited views; a second
        // call throws because target is already null.
        FloatShopItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;

        super.unbind();
    }
}
