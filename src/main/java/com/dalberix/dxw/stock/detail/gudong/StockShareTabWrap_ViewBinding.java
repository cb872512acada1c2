/*
 * Resolves the tab RecyclerView of StockShareTabWrap from the source view. unbind clears it
 * together with the stored target, and a second unbind throws.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;

/**
 * Binds the views of StockShareTabWrap; every id is required.
 */
public class StockShareTabWrap_ViewBinding implements Unbinder {
    private StockShareTabWrap target;

    @UiThread
    public StockShareTabWrap_ViewBinding(StockShareTabWrap target, View source) {
        this.target = target;

        // The lookup throws with the field name in its message if the id is missing or the view is
        // not a RecyclerView.
        target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_gudong_tabs, "field 'rvTabs'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StockShareTabWrap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTabs = null;
    }
}
