/*
 * Connects RankListSettingActivity's title bar and filter list fields to the content view and
 * clears them on unbind.
 */
package com.dalberix.dxw.stock.ranklist.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

/**
 * Binds the views of RankListSettingActivity; every id is required.
 */
public class RankListSettingActivity_ViewBinding implements Unbinder {
    private RankListSettingActivity target;

    @UiThread
    public RankListSettingActivity_ViewBinding(RankListSettingActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        // findRequiredViewAsType throws when an id is absent or of another type, naming the field
        // in the error.
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_rank_list_filter, "field 'rvFilter'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankListSettingActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvFilter = null;
    }
}
