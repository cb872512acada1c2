/*
 * Binds the two TextViews of HubiAdapter.Holder and releases them. The constructor looks up
 * tv_hubi_count and tv_hubi_desc in the item view and stores them on the holder.
 * Utils.findRequiredViewAsType fails if either view is missing or has another type. unbind clears
 * both fields and drops the held holder.
 */
package com.dalberix.dxw.uc.balance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HubiAdapter$Holder_ViewBinding implements Unbinder {
    private HubiAdapter.Holder holder;

    @UiThread
    public HubiAdapter$Holder_ViewBinding(HubiAdapter.Holder holder, View source) {
        this.holder = holder;

        holder.tvHubiCount = Utils.findRequiredViewAsType(source, R.id.tv_hubi_count, "field 'tvHubiCount'", TextView.class);
        holder.tvHubiDesc = Utils.findRequiredViewAsType(source, R.id.tv_hubi_desc, "field 'tvHubiDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HubiAdapter.Holder holder = this.holder;
        // A second unbind throws, because the first call nulls this.holder.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvHubiCount = null;
        holder.tvHubiDesc = null;
    }
}
