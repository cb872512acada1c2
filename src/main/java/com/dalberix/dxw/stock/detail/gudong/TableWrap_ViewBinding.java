/*
 * Resolves the header strip and the row list of TableWrap from the inflated table layout and nulls
 * them in unbind. The target is cleared first, so a second unbind throws.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

/**
 * Binds the views of TableWrap; every id is required.
 */
public class TableWrap_ViewBinding implements Unbinder {
    private TableWrap target;

    @UiThread
    public TableWrap_ViewBinding(TableWrap target, View source) {
        this.target = target;

        // The header must be a ListLinearLayout, since TableWrap gives it an adapter. A missing id
        // or a view of another type throws with the field name.
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_gudong_table_header, "field 'llHeader'", ListLinearLayout.class);
        target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_gudong_table, "field 'rvTable'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TableWrap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHeader = null;
        target.rvTable = null;
    }
}
