/*
 * Butter Knife binding for DepartRanksActivity. The constructor looks up the title bar and the
 * four tab views by id and stores them in the activity's package-private fields. unbind clears
 * those fields and its reference to the activity, once only.
 */
package com.dalberix.dxw.lhb.ranksmodules;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

/**
 * Binds the views of DepartRanksActivity; every id is required.
 */
public class DepartRanksActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the check on it turns a second unbind into an exception.
     */
    private DepartRanksActivity target;

    @UiThread
    public DepartRanksActivity_ViewBinding(DepartRanksActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.tvStrength = Utils.findRequiredViewAsType(source, R.id.tv_depart_rank_strength, "field 'tvStrength'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_depart_rank_profit, "field 'tvProfit'", TextView.class);
        target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_depart_rank_active, "field 'tvActive'", TextView.class);
        target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tv_depart_rank_fresh, "field 'tvFresh'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DepartRanksActivity target = this.target;
        // A repeated unbind throws instead of clearing fields on an activity this binding no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the views are cleared.
        this.target = null;

        target.titleBar = null;
        target.tvStrength = null;
        target.tvProfit = null;
        target.tvActive = null;
        target.tvFresh = null;
    }
}
