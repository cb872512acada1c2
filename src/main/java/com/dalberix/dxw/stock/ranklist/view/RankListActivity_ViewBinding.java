/*
 * Connects RankListActivity's title bar and rank table fields to the content view and clears them
 * on unbind.
 */
package com.dalberix.dxw.stock.ranklist.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

/**
 * Binds the views of RankListActivity; every id is required.
 */
public class RankListActivity_ViewBinding implements Unbinder {
    private RankListActivity target;

    @UiThread
    public RankListActivity_ViewBinding(RankListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type, so the
        // layout must contain both views.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_rank_list, "field 'chContent'", NewCHLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankListActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.chContent = null;
    }
}
