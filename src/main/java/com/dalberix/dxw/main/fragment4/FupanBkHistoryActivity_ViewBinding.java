/*
 * Butter Knife binding for the history activity: the constructor copies the title bar, refresh
 * layout and RecyclerView from the source view into the activity's fields, and unbind clears them.
 * One unbind is allowed; a second throws.
 */
package com.dalberix.dxw.main.fragment4;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of FupanBkHistoryActivity; every id is required.
 */
public class FupanBkHistoryActivity_ViewBinding implements Unbinder {
    private FupanBkHistoryActivity target;

    @UiThread
    public FupanBkHistoryActivity_ViewBinding(FupanBkHistoryActivity target, View source) {
        this.target = target;

        // Throws with the quoted field description when the id is missing or the view has another
        // type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_fupan_history, "field 'slParent'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_fupan_history, "field 'rvContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FupanBkHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail the check above.
        this.target = null;

        target.titleBar = null;
        target.slParent = null;
        target.rvContent = null;
    }
}
