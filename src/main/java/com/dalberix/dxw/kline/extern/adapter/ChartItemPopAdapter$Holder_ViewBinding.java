/*
 * Binds a ChartItemPopAdapter.Holder to the views of one list row and clears them again on unbind.
 * The icon and the key text must be present in the row layout.
 */
package com.dalberix.dxw.kline.extern.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ChartItemPopAdapter$Holder_ViewBinding implements Unbinder {
    private ChartItemPopAdapter.Holder target;

    @UiThread
    public ChartItemPopAdapter$Holder_ViewBinding(ChartItemPopAdapter.Holder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        // Unlike the other two views, this lookup may return null when the layout has no tv_value,
        // which is why Holder marks tvValue @Nullable and the adapter checks for it.
        target.tvValue = Utils.findOptionalViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartItemPopAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvKey = null;
        target.tvValue = null;
    }
}
