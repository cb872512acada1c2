/*
 * Butter Knife binding for ResearchReportActivity. The constructor looks up six views in source
 * and writes them into the activity's package-private fields. unbind clears those fields once and
 * drops its reference to the activity.
 */
package com.dalberix.dxw.homepage.report;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

/**
 * Binds the views of ResearchReportActivity; every id is required.
 */
public class ResearchReportActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check on this field makes a second unbind fail instead of passing
     * silently.
     */
    private ResearchReportActivity target;

    @UiThread
    public ResearchReportActivity_ViewBinding(ResearchReportActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.tvPrevDay = Utils.findRequiredViewAsType(source, R.id.tv_research_prev_day, "field 'tvPrevDay'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_research_day, "field 'tvDay'", TextView.class);
        target.tvNextDay = Utils.findRequiredViewAsType(source, R.id.tv_research_next_day, "field 'tvNextDay'", TextView.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_research_subscribe, "field 'tvSubscribe'", TextView.class);
        target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_research_list, "field 'chContent'", NewCHLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResearchReportActivity target = this.target;
        // A repeated unbind throws rather than writing nulls into an activity that is no longer
        // held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops referencing the activity even if a later
        // step fails.
        this.target = null;

        target.titleBar = null;
        target.tvPrevDay = null;
        target.tvDay = null;
        target.tvNextDay = null;
        target.tvSubscribe = null;
        target.chContent = null;
    }
}
