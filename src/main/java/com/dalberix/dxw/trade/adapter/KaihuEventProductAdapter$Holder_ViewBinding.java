/*
 * Fills and clears the view fields of a KaihuEventProductAdapter.Holder. The constructor finds
 * each of the four views under the given root by id and casts it to its declared type. unbind
 * nulls these fields once.
 */
package com.dalberix.dxw.trade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class KaihuEventProductAdapter$Holder_ViewBinding implements Unbinder {
    private KaihuEventProductAdapter.Holder target;

    @UiThread
    public KaihuEventProductAdapter$Holder_ViewBinding(KaihuEventProductAdapter.Holder holder, View view) {
        this.target = holder;
        // findRequiredViewAsType throws if an id is missing or the view has another class. The
        // quoted field name appears in that error.
        holder.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        holder.tvProductPrice = Utils.findRequiredViewAsType(view, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        holder.tvProductDesc = Utils.findRequiredViewAsType(view, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
        holder.ivProductImage = Utils.findRequiredViewAsType(view, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        KaihuEventProductAdapter.Holder holder = this.target;
        // A null target means unbind already ran, so a second call skips the clearing and reaches
        // the exception.
        if (holder != null) {
            this.target = null;
            holder.tvProductName = null;
            holder.tvProductPrice = null;
            holder.tvProductDesc = null;
            holder.ivProductImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
