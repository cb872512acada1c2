/*
 * Connects InvestCalendarActivity's three bound fields to views found in the source view at
 * construction, and sets them back to null on unbind.
 */
package com.dalberix.dxw.event.invest;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

/**
 * Binds the views of InvestCalendarActivity; every id is required.
 */
public class InvestCalendarActivity_ViewBinding implements Unbinder {
    private InvestCalendarActivity target;

    @UiThread
    public InvestCalendarActivity_ViewBinding(InvestCalendarActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the view is missing or not of the given type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.rvDates = Utils.findRequiredViewAsType(source, R.id.rv_invest_dates, "field 'rvDates'", RecyclerView.class);
        target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_invest_events, "field 'rvEvents'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InvestCalendarActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding holds no reference to the
        // activity afterwards.
        this.target = null;

        target.titleBar = null;
        target.rvDates = null;
        target.rvEvents = null;
    }
}
