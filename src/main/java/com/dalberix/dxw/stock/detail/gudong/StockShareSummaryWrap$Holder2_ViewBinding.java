/*
 * Resolves the key, value and description text views of one Holder2 cell from the given view and
 * releases them on unbind. After unbind the holder's fields are null, and a second unbind throws.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;

/**
 * Binds the views of StockShareSummaryWrap.Holder2; every id is required.
 */
public class StockShareSummaryWrap$Holder2_ViewBinding implements Unbinder {
    private StockShareSummaryWrap.Holder2 target;

    @UiThread
    public StockShareSummaryWrap$Holder2_ViewBinding(StockShareSummaryWrap.Holder2 target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, raises an exception whose message names
        // the field.
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StockShareSummaryWrap.Holder2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKey = null;
        target.tvValue = null;
        target.tvDesc = null;
    }
}
