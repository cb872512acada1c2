/*
 * Injects the five views into KingRegionActivity's fields on construction and clears them in
 * unbind; it keeps the target only so that unbind can reach it.
 */
package com.dalberix.dxw.homepage.kingregion.view;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.library.widget.UnScrollListView;

/**
 * Binds the views of KingRegionActivity; every id is required.
 */
public class KingRegionActivity_ViewBinding implements Unbinder {
    private KingRegionActivity target;

    @UiThread
    public KingRegionActivity_ViewBinding(KingRegionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named class; the quoted
        // field name goes into that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_king_region, "field 'lvRegion'", UnScrollListView.class);
        target.lvProductGroup = Utils.findRequiredViewAsType(source, R.id.lv_king_product_group, "field 'lvProductGroup'", UnScrollListView.class);
        target.tvPaidTitle = Utils.findRequiredViewAsType(source, R.id.tv_king_paid_title, "field 'tvPaidTitle'", TextView.class);
        target.rvPaid = Utils.findRequiredViewAsType(source, R.id.rv_king_paid, "field 'rvPaid'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KingRegionActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.titleBar = null;
        target.lvRegion = null;
        target.lvProductGroup = null;
        target.tvPaidTitle = null;
        target.rvPaid = null;
    }
}
